package dratevio.guide;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client commands QuestLinks sends players to: /bdguide [page] opens the Journal at that entry
 * (home when absent or unknown), /bdbuildguide the 3D build guide.
 */
@Mod.EventBusSubscriber(modid = "borrowed_dawn_companion", value = Dist.CLIENT)
public final class JournalCommands {
   @SubscribeEvent
   public static void register(RegisterClientCommandsEvent event) {
      event.getDispatcher().register(
         Commands.m_82127_("bdguide")
            .executes(context -> open(""))
            .then(Commands.m_82129_("page", StringArgumentType.greedyString()).executes(context -> open(StringArgumentType.getString(context, "page"))))
      );
      event.getDispatcher().register(Commands.m_82127_("bdbuildguide").executes(context -> {
         GuideClient.tutorial();
         return 1;
      }));
   }

   private static int open(String page) {
      Minecraft.m_91087_().m_91152_(new JournalScreen(page, false));
      return 1;
   }
}
