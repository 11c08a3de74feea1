// Stand-in for Minecraft 1.20.1's GuiGraphics: draws into image().
package net.minecraft.client.gui;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import java.awt.image.BufferedImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
/**
 * Unlike Minecraft, draws with AWT into an 854×480 ARGB image; only the pose's 2D affine part
 * applies, items become flat 16×16 squares, and guiHeight is always 480.
 */
public class GuiGraphics {
private static final java.awt.Font MONO=new java.awt.Font("Monospaced",0,8);
private static final java.util.Map<net.minecraft.resources.ResourceLocation,BufferedImage> TEXTURES=new java.util.HashMap<>();
private static boolean awt=true;private final MultiBufferSource.BufferSource buffers;private final PoseStack pose=new PoseStack();
private final BufferedImage image=new BufferedImage(854,480,2);private final Graphics2D g=image.createGraphics();
public GuiGraphics(Minecraft mc,MultiBufferSource.BufferSource b){buffers=b;}public BufferedImage image(){return image;}
public PoseStack m_280168_(){return pose;}public int m_280206_(){return 480;}public void m_280262_(){buffers.m_109911_();}
public void m_280246_(float r,float gr,float b,float a){RenderSystem.setShaderColor(r,gr,b,a);}private Graphics2D at(int c){
var m=pose.m_85850_().m_252922_();
g.setTransform(new java.awt.geom.AffineTransform(m.m00(),m.m01(),m.m10(),m.m11(),m.m30(),m.m31()));g.setColor(new Color(c,true));return g;}
public void m_280509_(int x1,int y1,int x2,int y2,int c){at(c).fillRect(Math.min(x1,x2),Math.min(y1,y2),Math.abs(x2-x1),Math.abs(y2-y1));}
public void m_280480_(ItemStack s,int x,int y){if(!s.m_41619_())at(net.minecraft.client.renderer.entity.ItemRenderer.colour(s)).fillRect(x,y,16,16);}
public int m_280056_(Font f,String s,int x,int y,int c,boolean shadow){if((c&0xFC000000)==0)c|=0xFF000000;
if(shadow)glyphs(f,s,x+1,y+1,(c&0xFCFCFC)>>2|c&0xFF000000);glyphs(f,s,x,y,c);return x+f.m_92895_(s)+(shadow?1:0);}
private void glyphs(Font f,String s,int x,int y,int c){at(c);
// Glyphs use AWT's monospaced font until it throws once, then filled 5×7 boxes; the advance still
// follows the stub Font.
for(char ch:s.toCharArray()){if(ch!=' '){if(awt)try{g.setFont(MONO);g.drawString(""+ch,x,y+7);}catch(Throwable e){awt=false;}if(!awt)g.fillRect(x,y+1,5,7);}x+=f.m_92895_(""+ch);}}
public void m_280411_(net.minecraft.resources.ResourceLocation t,int x,int y,int w,int h,float u,float v,int uw,int vh,int tw,int th){
var src=TEXTURES.computeIfAbsent(t,k->{try(var in=GuiGraphics.class.getClassLoader().getResourceAsStream("assets/"+k.m_135827_()+"/"+k.m_135815_())){return javax.imageio.ImageIO.read(in);}catch(Exception e){return null;}});
if(src==null)return;try{double sx=src.getWidth()/(double)tw,sy=src.getHeight()/(double)th;
at(0).setComposite(AlphaComposite.getInstance(3,RenderSystem.getShaderColor()[3]));
g.drawImage(src,x,y,x+w,y+h,(int)(u*sx),(int)(v*sy),(int)((u+uw)*sx),(int)((v+vh)*sy),null);
}catch(Exception e){}finally{g.setComposite(AlphaComposite.SrcOver);}}}
