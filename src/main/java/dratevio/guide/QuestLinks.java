/*
 * Registers a parser with FTB Library's client text utilities that turns tags with a bd_guide or
 * bd_build attribute into aqua, underlined links that run a guide command when clicked.
 */
package dratevio.guide;

import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

final class QuestLinks {
   static void install() {
      ClientTextComponentUtils.addCustomParser((tag, attrs) -> {
         String command;
         String label;
         if (attrs.containsKey("bd_guide")) {
            String page = attrs.get("bd_guide");
            // Page names are limited to lowercase letters, digits, underscore, slash and hyphen;
            // any other name makes the parser return null.
            if (!page.matches("[a-z0-9_/-]+")) {
               return null;
            }

            command = "/bdguide " + page;
            label = attrs.getOrDefault("text", "Open Journal Walkthrough");
         } else {
            if (!attrs.containsKey("bd_build")) {
               return null;
            }

            command = "/bdbuildguide";
            label = attrs.getOrDefault("text", "View 3D Build Guide");
         }

         // The label is wrapped as "[ label ]", and hovering shows a fixed hint.
         return Component.m_237113_("[ " + label + " ]")
            .m_130948_(
               Style.f_131099_
                  .m_131140_(ChatFormatting.AQUA)
                  .m_131157_(ChatFormatting.UNDERLINE)
                  .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command))
                  .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Open the Borrowed Dawn guide")))
            );
      });
   }
}
