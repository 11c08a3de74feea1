// Stand-in for Forge's ClientCommandHandler: a typed command (no '/') whose first word is a client command runs on the client.
package net.minecraftforge.client;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

public class ClientCommandHandler {
  private static final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
  public static void init() { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RegisterClientCommandsEvent(commands)); }

  public static boolean runCommand(String command) {
    try { commands.execute(command, new CommandSourceStack()); }
    catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
      if (e.getCursor() == 0) return false;
      net.minecraft.client.Minecraft.m_91087_().f_91074_.m_5661_(net.minecraft.network.chat.Component.m_237113_(e.getMessage()), false);
    }
    return true;
  }
}
