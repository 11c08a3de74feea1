// Stand-in for Minecraft 1.20.1's MultiBufferSource.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
public interface MultiBufferSource {
VertexConsumer m_6299_(RenderType type);class BufferSource implements MultiBufferSource {
public final java.util.Map<RenderType,BufferBuilder> builders=new java.util.LinkedHashMap<>();
public VertexConsumer m_6299_(RenderType t){BufferBuilder b=builders.computeIfAbsent(t,k->new BufferBuilder(256));if(!b.m_85732_())b.m_166779_(VertexFormat.Mode.QUADS,null);return b;}
/**
 * endBatch only closes open builders; nothing gets drawn.
 */
public void m_109911_(){builders.values().forEach(b->{if(b.m_85732_())b.end();});}}}
