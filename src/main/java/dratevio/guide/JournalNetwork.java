/*
 * Tracks on the server which players are reading the field guide and mirrors that state to clients
 * that can see them. A client's Request goes through request, which records or clears the sender
 * in READING and broadcasts a Pose only when the state changes. tick drops stale or bookless
 * readers every 20 server ticks, leave forgets players who log out, and track brings players who
 * newly see a reader up to date. Clients pass each Pose to HeldJournal.receiveServer.
 */
package dratevio.guide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "borrowed_dawn_companion")
public final class JournalNetwork {
   /**
    * Protocol version "1"; acceptMissingOr on both sides also lets a peer that lacks this channel
    * connect.
    */
   public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
      new ResourceLocation("borrowed_dawn_companion", "journal_pose"), () -> "1",
      NetworkRegistry.acceptMissingOr("1"), NetworkRegistry.acceptMissingOr("1")
   );
   /**
    * Keyed by player UUID; an entry means the player counts as reading, and heartbeat is the
    * System.nanoTime of the last accepted true request.
    */
   private static final Map<UUID, JournalNetwork.Reading> READING = new HashMap<>();
   private static int ticks;

   /**
    * The ids 0 and 1 and each encoder's field order must match its decoder on both client and
    * server.
    */
   public static void register() {
      CHANNEL.registerMessage(
         0,
         JournalNetwork.Request.class,
         (packet, buffer) -> buffer.writeBoolean(packet.reading()),
         buffer -> new JournalNetwork.Request(buffer.readBoolean()),
         JournalNetwork::request,
         Optional.of(NetworkDirection.PLAY_TO_SERVER)
      );
      CHANNEL.registerMessage(
         1,
         JournalNetwork.Pose.class,
         (packet, buffer) -> {
            // The decoder reads the UUID back with m_130259_ before the boolean, so this write
            // order is fixed.
            buffer.m_130077_(packet.player());
            buffer.writeBoolean(packet.reading());
         },
         buffer -> new JournalNetwork.Pose(buffer.m_130259_(), buffer.readBoolean()),
         (packet, supplier) -> {
            NetworkEvent.Context context = supplier.get();
            // Queued onto the main thread; DistExecutor runs the HeldJournal call only on the
            // client dist.
            context.enqueueWork(
               () -> DistExecutor.unsafeRunWhenOn(
                  Dist.CLIENT, () -> () -> HeldJournal.receiveServer(packet.player(), packet.reading())
               )
            );
            context.setPacketHandled(true);
         },
         Optional.of(NetworkDirection.PLAY_TO_CLIENT)
      );
   }

   public static boolean isBook(ItemStack stack) {
      // True only when m_41619_ is false, m_41783_ is non-null and the string read under
      // "patchouli:book" equals the field guide id; calling equals on the literal tolerates a null
      // read.
      return !stack.m_41619_() && stack.m_41783_() != null && "borrowed_dawn_companion:field_guide".equals(stack.m_41783_().m_128461_("patchouli:book"));
   }

   public static boolean holdsBook(LivingEntity entity) {
      // Either of the two stacks from m_21205_ and m_21206_ carrying the guide is enough.
      return isBook(entity.m_21205_()) || isBook(entity.m_21206_());
   }

   private static void request(JournalNetwork.Request packet, Supplier<NetworkEvent.Context> supplier) {
      NetworkEvent.Context context = supplier.get();
      context.enqueueWork(() -> {
         ServerPlayer player = context.getSender();
         if (player != null) {
            // A true request from a player not holding the guide is handled as a stop request.
            boolean reading = packet.reading() && holdsBook(player);
            JournalNetwork.Reading previous = READING.get(player.m_20148_());
            if (reading) {
               READING.put(player.m_20148_(), new JournalNetwork.Reading(player, System.nanoTime()));
            } else {
               READING.remove(player.m_20148_());
            }

            // Parsed as (previous != null) != reading: not reading then true sends Pose(true),
            // reading then true only refreshes the heartbeat and sends nothing.
            if (previous != null != reading) {
               CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new JournalNetwork.Pose(player.m_20148_(), reading));
            }
         }
      });
      context.setPacketHandled(true);
   }

   @SubscribeEvent
   public static void tick(TickEvent.ServerTickEvent event) {
      // Sweeps once per 20 END-phase ticks, e.g. at ticks 20, 40 and 60.
      if (event.phase == TickEvent.Phase.END && ++ticks % 20 == 0) {
         Iterator<Map.Entry<UUID, JournalNetwork.Reading>> iterator = READING.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry<UUID, JournalNetwork.Reading> entry = iterator.next();
            JournalNetwork.Reading reading = entry.getValue();
            // Drop readers who put the book away or whose last request is older than 30 seconds.
            if (!holdsBook(reading.player()) || System.nanoTime() - reading.heartbeat() > 30000000000L) {
               // Viewers and the player are told first; removing through the iterator avoids a
               // ConcurrentModificationException during the loop.
               CHANNEL.send(
                  PacketDistributor.TRACKING_ENTITY_AND_SELF.with(reading::player), new JournalNetwork.Pose(entry.getKey(), false)
               );
               iterator.remove();
            }
         }
      }
   }

   @SubscribeEvent
   public static void leave(PlayerEvent.PlayerLoggedOutEvent event) {
      READING.remove(event.getEntity().m_20148_());
   }

   @SubscribeEvent
   public static void track(PlayerEvent.StartTracking event) {
      // A viewer who starts tracking a reader missed the earlier broadcast, so the current pose
      // goes to that viewer alone.
      if (event.getEntity() instanceof ServerPlayer viewer && READING.containsKey(event.getTarget().m_20148_())) {
         CHANNEL.send(PacketDistributor.PLAYER.with(() -> viewer), new JournalNetwork.Pose(event.getTarget().m_20148_(), true));
      }
   }

   /**
    * Keeps the ServerPlayer so the sweep can re-check held items and address packets without a
    * lookup.
    */
   private record Reading(ServerPlayer player, long heartbeat) {
   }

   public record Request(boolean reading) {
   }

   public record Pose(UUID player, boolean reading) {
   }
}
