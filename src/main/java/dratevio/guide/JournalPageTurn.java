/*
 * Animates a GUI page turn by rendering the pages before and after the turn into two offscreen
 * textures, then drawing one of them as a bent, shaded ribbon of quads. prepare recaptures both
 * textures only when the caller's generation value changes. draw reuses them each frame with a
 * progress from 0 to 1, and close releases them so the next prepare rebuilds. Captures use an 800
 * by 480 coordinate space that draw relies on when mapping positions to texture coordinates.
 */
package dratevio.guide;

import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

final class JournalPageTurn implements AutoCloseable {
   private TextureTarget before;
   private TextureTarget after;
   /**
    * Reset to -1 by close; together with the null check on before, this forces a capture after
    * creation or release.
    */
   private long generation = -1L;

   void prepare(GuiGraphics graphics, long generation, Consumer<GuiGraphics> beforeDraw, Consumer<GuiGraphics> afterDraw) {
      if (this.generation != generation || this.before == null) {
         graphics.m_280262_();
         if (this.before == null) {
            // 1600 by 960 pixels is twice the 800 by 480 capture space, so each GUI unit covers
            // two pixels.
            this.before = new TextureTarget(1600, 960, true, false);
            this.after = new TextureTarget(1600, 960, true, false);
            this.before.m_83936_(9729);
            this.after.m_83936_(9729);
         }

         // Both sides are captured together so before and after always belong to the same
         // generation.
         this.capture(this.before, beforeDraw);
         this.capture(this.after, afterDraw);
         this.generation = generation;
      }
   }

   private void capture(TextureTarget target, Consumer<GuiGraphics> drawer) {
      Minecraft minecraft = Minecraft.m_91087_();
      // Projection, sorting and the model-view stack are saved here and restored in finally, so a
      // throwing drawer still leaves the screen's render state as it was.
      Matrix4f projection = new Matrix4f(RenderSystem.getProjectionMatrix());
      VertexSorting sorting = RenderSystem.getVertexSorting();
      PoseStack modelView = RenderSystem.getModelViewStack();
      modelView.m_85836_();
      modelView.m_166856_();
      RenderSystem.applyModelViewMatrix();

      try {
         target.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);
         target.m_83954_(false);
         target.m_83947_(true);
         // Ortho with a top-left origin, 800 by 480 units and a wide depth range, matching the
         // coordinates draw expects.
         RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0.0F, 800.0F, 480.0F, 0.0F, -2000.0F, 2000.0F), VertexSorting.f_276633_);
         // A separate GuiGraphics keeps the capture's batched draws apart from the caller's; its
         // m_280262_ runs before finally returns to the main target.
         GuiGraphics captured = new GuiGraphics(minecraft, minecraft.m_91269_().m_110104_());
         drawer.accept(captured);
         captured.m_280262_();
      } finally {
         modelView.m_85849_();
         RenderSystem.applyModelViewMatrix();
         RenderSystem.setProjectionMatrix(projection, sorting);
         minecraft.m_91385_().m_83947_(true);
         RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   void draw(GuiGraphics graphics, double progress, int direction) {
      graphics.m_280262_();
      // The texture swaps at the halfway point: the before capture below 0.5, the after capture
      // from 0.5 on.
      boolean beforeSide = progress < 0.5;
      // With direction > 0 the ribbon extends right of the spine at x=400 in the first half and
      // left in the second; otherwise the reverse.
      boolean stationaryIsBefore = direction > 0 ? beforeSide : !beforeSide;
      TextureTarget texture = beforeSide ? this.before : this.after;
      if (texture != null) {
         // unfurl is the ribbon's on-screen width: 356 at progress 0 and 1, about 252 at 0.25, 0
         // at 0.5; lift is 0 at the ends and 1 mid-turn.
         double unfurl = 356.0 * Math.abs(Math.cos(Math.PI * progress));
         double lift = Math.sin(Math.PI * progress);
         ShaderInstance shader = RenderSystem.getShader();
         int oldTexture = RenderSystem.getShaderTexture(0);
         RenderSystem.setShader(GameRenderer::m_172817_);
         RenderSystem.setShaderTexture(0, texture.m_83975_());
         RenderSystem.enableBlend();
         RenderSystem.defaultBlendFunc();
         RenderSystem.disableDepthTest();
         RenderSystem.disableCull();
         Matrix4f pose = graphics.m_280168_().m_85850_().m_252922_();

         try {
            // Draw the turning page as 32 vertical strips, bent and shaded by the turn progress.
            for(int i = 0; i < 32; ++i) {
               float fraction0 = i / 32.0F;
               float fraction1 = (i + 1) / 32.0F;
               // The ribbon is squeezed while u still spans the whole half-page, e.g. at progress
               // 0.25 the last strip ends at x≈651.7 yet samples u up to (400+356)/800 = 0.945.
               float ribbon0 = (float)(400.0 + (stationaryIsBefore ? 1 : -1) * unfurl * fraction0);
               float ribbon1 = (float)(400.0 + (stationaryIsBefore ? 1 : -1) * unfurl * fraction1);
               // Bend grows toward the outer edge, up to 13 units mid-turn; it raises the top and
               // lowers the bottom so the far edge looks taller.
               float bend0 = (float)(-13.0 * lift * Math.sin(fraction0 * Math.PI / 2.0));
               float bend1 = (float)(-13.0 * lift * Math.sin(fraction1 * Math.PI / 2.0));
               float u0 = (400.0F + (stationaryIsBefore ? 1 : -1) * 356 * fraction0) / 800.0F;
               float u1 = (400.0F + (stationaryIsBefore ? 1 : -1) * 356 * fraction1) / 800.0F;
               // Shade uses each strip's midpoint, darkening outer strips most: at lift 1 the last
               // strip gets about 1 - 0.22 * sin(0.98 * pi/2) ≈ 0.78.
               float shade = (float)(1.0 - 0.22 * lift * Math.sin((fraction0 + fraction1) * Math.PI / 4.0));
               RenderSystem.setShaderColor(shade, shade, shade, 1.0F);
               BufferBuilder quad = Tesselator.m_85913_().m_85915_();
               quad.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
               // v follows 1 - y/480 because OpenGL stores the captured texture bottom-up: y=59
               // maps to 0.877 and y=414 to 0.1375.
               quad.m_252986_(pose, ribbon0, 59.0F + bend0, 0.0F).m_7421_(u0, 0.8770833F).m_5752_();
               quad.m_252986_(pose, ribbon0, 414.0F - bend0, 0.0F).m_7421_(u0, 0.13749999F).m_5752_();
               quad.m_252986_(pose, ribbon1, 414.0F - bend1, 0.0F).m_7421_(u1, 0.13749999F).m_5752_();
               quad.m_252986_(pose, ribbon1, 59.0F + bend1, 0.0F).m_7421_(u1, 0.8770833F).m_5752_();
               Tesselator.m_85913_().m_85914_();
            }
         } finally {
            // Restores shader color, texture 0 and the previous shader, and re-enables culling and
            // depth testing even if drawing throws.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.setShaderTexture(0, oldTexture);
            RenderSystem.setShader(() -> shader);
            RenderSystem.enableCull();
            RenderSystem.enableDepthTest();
         }
      }
   }

   @Override
   public void close() {
      if (this.before != null) {
         // Releases both targets with m_83930_ and resets generation so the next prepare recreates
         // and recaptures them.
         this.before.m_83930_();
         this.after.m_83930_();
         this.before = null;
         this.after = null;
         this.generation = -1L;
      }
   }
}
