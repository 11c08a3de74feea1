// Stand-in for Minecraft 1.20.1's ItemRenderer: one quad coloured from the item id.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.item.*;
public class ItemRenderer {
public static int colour(ItemStack s){return 0xFF000000|String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(s.m_41720_())).hashCode();}
/**
 * Ignores display context, hand, level, overlay and seed; vertices get no normal.
 */
public void m_269491_(net.minecraft.world.entity.LivingEntity e,ItemStack s,ItemDisplayContext d,boolean left,PoseStack ps,net.minecraft.client.renderer.MultiBufferSource b,net.minecraft.world.level.Level l,int light,int o,int seed){
if(s.m_41619_())return;int c=colour(s);var m=ps.m_85850_().m_252922_();var vc=b.m_6299_(net.minecraft.client.renderer.RenderType.m_110451_());
for(int i=0;i<4;i++){int u=i/2,v=(i+1)/2%2;vc.m_252986_(m,u-.5F,v-.5F,0).m_6122_(c>>16&255,c>>8&255,c&255,255).m_7421_(u,v).m_85969_(light).m_5752_();}
}}
