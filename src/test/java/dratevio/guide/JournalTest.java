/*
 * Drives the journal screen the way a player would. Commands open it, and clicks and frames are
 * sent at positions given on an 800 by 480 canvas, which the x and y helpers map to screen pixels.
 * The tests cover opening by command, search and filters, settings and bookmarks that survive a
 * reload from disk, the rendering of every step visual, page-turn drawing and the next-action
 * button. Each test closes the screen afterwards, and tests that change journal data put the old
 * values back.
 */
package dratevio.guide;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.vertex.Tesselator;
import host.Launch;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JournalTest {
   /**
    * Returns whatever screen the command left open, so a command that opens none fails the cast.
    */
   static JournalScreen open(String command) { Launch.boot(); Launch.chat(command); return (JournalScreen) Minecraft.m_91087_().f_91080_; }
   /**
    * The canvas keeps its shape with 4 pixels spare on each side. On an 808 by 588 window the
    * width gives 1 and the height about 1.2, so the scale is 1.
    */
   static float scale(JournalScreen s) { return Math.min((s.f_96543_ - 8f) / 800, (s.f_96544_ - 8f) / 480); }
   /**
    * The scaled canvas is centred, so at scale 1 on that window x(s, 0) is 4.
    */
   static double x(JournalScreen s, double cx) { return (s.f_96543_ - 800 * scale(s)) / 2 + cx * scale(s); }
   static double y(JournalScreen s, double cy) { return (s.f_96544_ - 480 * scale(s)) / 2 + cy * scale(s); }
   /** Draws a frame with the mouse at canvas position (cx, cy), as the game does every frame. */
   static GuiGraphics render(JournalScreen s, double cx, double cy) {
      Minecraft mc = Minecraft.m_91087_(); GuiGraphics g = new GuiGraphics(mc, mc.m_91269_().m_110104_());
      s.m_88315_(g, (int) Math.round(x(s, cx)), (int) Math.round(y(s, cy)), 0); g.m_280262_(); return g;
   }
   /**
    * A frame is drawn first so the screen sees the mouse there before the click, and the click
    * must then be handled.
    */
   static void click(JournalScreen s, double cx, double cy) { render(s, cx, cy); assertTrue(s.m_6375_(x(s, cx), y(s, cy), 0)); }
   /**
    * Reads a private field declared on the object's own class only, not on a superclass.
    */
   static Object field(Object o, String name) throws Exception { Field f = o.getClass().getDeclaredField(name); f.setAccessible(true); return f.get(o); }
   @AfterEach void close() { Minecraft.m_91087_().m_91152_(null); }

   @Test void j2OpensByCommand() {
      JournalScreen s = open("/bdguide forbidden/forge");
      assertEquals("entry", s.currentMode()); assertEquals("forbidden/forge", s.currentEntry());
      // An unknown page and a bare command both fall back to journey mode.
      assertEquals("journey", open("/bdguide no/such_page").currentMode());
      assertEquals("journey", open("/bdguide").currentMode());
      Launch.chat("/bdbuildguide");
      assertTrue(GuideClient.hasProjection()); GuideClient.clearProjection();
   }

   @Test void j3SearchBackAndSettingsKept() throws Exception {
      // The bookmark is cleared and the text size remembered first, so the reload checks below
      // start from a known state.
      JournalData data = JournalData.get(); data.bookmarks.remove("forbidden/forge"); int size = data.textSize;
      JournalScreen s = open("/bdguide");
      s.m_7933_(GLFW_KEY_SLASH, 0, 0);
      for (char c : "/forge".toCharArray()) s.m_5534_(c, 0);
      // After the slash key opens search, the typed slash does not end up in the query.
      assertEquals("search", s.currentMode()); assertEquals("forge", field(s, "query"));
      assertEquals(List.of("reference/forge_troubleshooting", "forbidden/forge"), s.testSearchResults("forge ritual"));
      // Filter tabs are 78 wide starting at x 428, and +36 lands near a tab's centre, so this
      // click hits the fourth tab and the next one the third.
      click(s, 428 + 3 * 78 + 36, 134);
      assertEquals(List.of("reference/forge_troubleshooting"), s.testSearchResults("forge"));
      click(s, 428 + 2 * 78 + 36, 134);
      assertEquals(List.of("quests/first_light/workbench"), s.testSearchResults("table"));
      s.m_7933_(GLFW_KEY_ESCAPE, 0, 0);
      // After Escape, each Backspace steps back one level: filter help, then all, then journey
      // mode.
      s.m_7933_(GLFW_KEY_BACKSPACE, 0, 0); assertEquals("help", s.currentFilter());
      s.m_7933_(GLFW_KEY_BACKSPACE, 0, 0); assertEquals("all", s.currentFilter());
      s.m_7933_(GLFW_KEY_BACKSPACE, 0, 0); assertEquals("journey", s.currentMode());

      s.testOpen("forbidden/forge");
      click(s, 461, 421); click(s, 619, 29);
      // Clearing the static instance makes JournalData.get() load again from what was saved.
      Field instance = JournalData.class.getDeclaredField("instance"); instance.setAccessible(true); instance.set(null, null);
      JournalData reloaded = JournalData.get();
      // Text size cycles through three values, so a size of 2 wraps to 0.
      assertTrue(reloaded.bookmarks.contains("forbidden/forge")); assertEquals((size + 1) % 3, reloaded.textSize); assertEquals("forbidden/forge", reloaded.lastEntry);
      reloaded.bookmarks.remove("forbidden/forge"); reloaded.textSize = size; reloaded.save();
   }

   @Test void j4EveryVisualRenders() {
      JournalScreen s = open("/bdguide");
      Set<String> visuals = new TreeSet<>();
      for (JsonObject entry : JournalData.get().entries.values()) {
         s.testOpen(JournalData.str(entry, "id"));
         var steps = entry.getAsJsonArray("steps_v2");
         for (int i = 0; i < steps.size(); i++) {
            JsonObject step = steps.get(i).getAsJsonObject();
            // Each step's visual and process layout are joined into one key, so every kind shown
            // gets collected.
            visuals.add(JournalData.str(step, "visual") + JournalData.str(step, "process_layout"));
            s.testSpread(i); GuiGraphics g = render(s, 0, 0);
            // The forge floor's first polished darkstone cell (row 0, column 3).
            if (JournalData.str(step, "visual").equals("forge")) assertEquals(-10131605, g.image().getRGB((int) x(s, 113), (int) y(s, 184)));
         }
      }
      assertEquals(Set.of("", "blueprint", "dyson_flow", "dyson_tiers", "flow", "forge", "fusion", "processlist", "processsplit", "recipe", "ritual"), visuals);
      s.testOpen("storage/chest_room"); click(s, 329, 351); render(s, 0, 0);
      s.testOpen("quests/first_light/workbench"); s.testStepList(); click(s, 213, 389); render(s, 0, 0);
      // auditAllPages must report at least three times the kinds found, which is 33 for the eleven
      // above.
      assertTrue(s.auditAllPages() >= 3 * visuals.size());
   }

   @Test void j6PageTurnDrawsBothSnapshots() throws Exception {
      // Animation is forced on so the turn is drawn; the old value is put back at the end.
      JournalData data = JournalData.get(); boolean motion = data.animation; data.animation = true;
      JournalScreen s = open("/bdguide basics/first_steps");
      render(s, 0, 0);
      int drawn = Tesselator.m_85913_().drawn;
      s.testTurn(0.25); render(s, 0, 0);
      // A quarter-way turn must add exactly 32 * 4 to the tesselator's drawn counter beyond the
      // plain frame.
      assertEquals(32 * 4, Tesselator.m_85913_().drawn - drawn);
      Object turn = field(s, "pageTurn");
      TextureTarget before = (TextureTarget) field(turn, "before"), after = (TextureTarget) field(turn, "after");
      // Both snapshots must have positive, different m_83975_ values, so the turn holds two
      // separate targets.
      assertTrue(before.m_83975_() > 0 && after.m_83975_() > 0 && before.m_83975_() != after.m_83975_());
      data.animation = motion;
   }

   @Test void nextActionOpensOneFollowUpElseTheList() {
      JournalScreen s = open("/bdguide basics/journal");
      // From basics/journal, the button at 703,421 opens start/route directly; pressed again from
      // there, it opens the list of follow-ups.
      click(s, 703, 421); assertEquals("start/route", s.currentEntry());
      click(s, 703, 421); assertEquals("next", s.currentMode());
      s.testOpen("dyson/sphere"); s.testSpread(1);
      click(s, 703, 421); assertEquals("next", s.currentMode());
      s.testOpen("dyson/cosmilite"); s.testOpen("dyson/sphere"); s.testSpread(1);
      // Once dyson/cosmilite has been opened, the same click on dyson/sphere goes straight to it
      // instead of showing the list.
      click(s, 703, 421); assertEquals("dyson/cosmilite", s.currentEntry());
   }
}
