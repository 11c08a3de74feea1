// Stand-in for Forge's RegisterClientCommandsEvent: mods add client commands.
package net.minecraftforge.client.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

public class RegisterClientCommandsEvent extends net.minecraftforge.eventbus.api.Event {
  private final CommandDispatcher<CommandSourceStack> dispatcher;
  public RegisterClientCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
  public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
