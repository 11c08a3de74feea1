// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
public abstract class Player extends LivingEntity {
  protected Player(Level level, String name) { super(level); f_19820_ = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
  public void m_5661_(Component message, boolean actionBar) {}
}
