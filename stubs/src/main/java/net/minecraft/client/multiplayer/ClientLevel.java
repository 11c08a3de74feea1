// Stand-in for Minecraft 1.20.1's ClientLevel.
package net.minecraft.client.multiplayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import java.util.*;
import net.minecraft.world.entity.player.Player;
public class ClientLevel extends Level {
private final RegistryAccess ra;private final RecipeManager rm;
/**
 * Nothing in this class adds to the player list m_6907_ returns.
 */
private final List<Player> players=new ArrayList<>();
public ClientLevel(net.minecraft.resources.ResourceKey<Level> dim,RegistryAccess ra,RecipeManager rm){super(dim);this.ra=ra;this.rm=rm;}
public RegistryAccess m_9598_(){return ra;}public RecipeManager m_7465_(){return rm;}
public List<Player> m_6907_(){return players;}}
