// Stand-in for Minecraft 1.20.1's Minecraft.
package net.minecraft.client;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
public class Minecraft {
private static final Minecraft I=new Minecraft();public net.minecraft.client.multiplayer.ClientLevel f_91073_;
public net.minecraft.client.player.LocalPlayer f_91074_;public Screen f_91080_;
public final Font f_91062_=new Font();
private final Window w=new Window();private final TextureTarget t=new TextureTarget(854,480,true,false);
private final RenderBuffers b=new RenderBuffers();private final ItemRenderer r=new ItemRenderer();public static Minecraft m_91087_(){return I;}
/**
 * Screens are sized a fixed 854×480, not the window's GUI-scaled size, and null just clears the
 * screen.
 */
public void m_91152_(Screen s){if(f_91080_!=null&&s!=f_91080_)f_91080_.m_7861_();f_91080_=s;if(s!=null)s.m_6575_(this,854,480);}
public Window m_91268_(){return w;}public TextureTarget m_91385_(){return t;}public RenderBuffers m_91269_(){return b;}public ItemRenderer m_91291_(){return r;}
}
