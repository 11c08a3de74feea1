// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
/**
 * No widgets: render draws nothing and all input methods return false, so Escape closes nothing.
 */
public abstract class Screen {
protected final Component f_96539_;protected Minecraft f_96541_;protected Font f_96547_;public int f_96543_,f_96544_;
protected Screen(Component c){f_96539_=c;}public Component m_96636_(){return f_96539_;}
public final void m_6575_(Minecraft mc,int w,int h){f_96541_=mc;f_96547_=mc.f_91062_;f_96543_=w;f_96544_=h;m_7856_();}protected void m_7856_(){}
public void m_88315_(GuiGraphics g,int x,int y,float t){}public boolean m_6375_(double x,double y,int b){return false;}
public boolean m_6050_(double x,double y,double d){return false;}public boolean m_7933_(int k,int s,int m){return false;}
public boolean m_5534_(char c,int m){return false;}public void m_7379_(){f_96541_.m_91152_(null);}public void m_7861_(){}
public boolean m_7043_(){return true;}}
