/*
 * Client half of the reading pose. On each client tick's end phase it decides whether the local
 * player is reading, meaning the Journal screen is open while holding the guide, and reports that
 * through JournalNetwork requests. It also keeps the set of players the server reports as reading,
 * filled by receiveServer. render draws an open book in such a player's hand and returns true only
 * when it did.
 */
package dratevio.guide;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Reading pose, client half: requests, known readers, the open guide. */
@Mod.EventBusSubscriber(modid = "borrowed_dawn_companion", value = Dist.CLIENT)
public final class HeldJournal {
    /**
     * The stock enchanting-table book texture; the UVs below pick page regions on its 64 by 32
     * layout.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enchanting_table_book.png");
    /**
     * UUIDs of players the server reports as reading, consulted only by render.
     */
    private static final Set<UUID> READERS = new HashSet<>();
    /**
     * asked is the last state sent to the server, and askedAt is its System.nanoTime, used for the
     * resend interval.
     */
    private static boolean asked; private static long askedAt;

    /**
     * A stop for a player not in the set has no effect.
     */
    static void receiveServer(UUID player, boolean reading) { if (reading) READERS.add(player); else READERS.remove(player); }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // With no local player, everything resets, so the next session starts with nothing sent
        // and no stale readers.
        if (mc.f_91074_ == null) { asked = false; READERS.clear(); return; }
        boolean reading = mc.f_91080_ instanceof JournalScreen && JournalNetwork.holdsBook(mc.f_91074_);
        // The server drops readers silent for 30 s: reading is re-sent every 20 s, a stop once.
        if (reading ? !asked || System.nanoTime() - askedAt > 20_000_000_000L : asked) {
            JournalNetwork.CHANNEL.sendToServer(new JournalNetwork.Request(reading));
            // Recording the state sent is what makes a stop go out only once.
            asked = reading; askedAt = System.nanoTime();
        }
    }

    public static boolean render(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light) {
        // Hand contexts only.
        if (!context.name().endsWith("_HAND") || !READERS.contains(entity.m_20148_()) || !JournalNetwork.isBook(stack)) return false;
        // The push is paired with the pop below, so the translation and rotation don't leak into
        // later rendering.
        pose.m_85836_();
        // Held up, tilted towards the eyes, opened in a shallow V.
        pose.m_252880_(leftHand ? .05F : -.05F, .15F, 0);
        // A tilt of -0.5 rad, about 29 degrees, around x.
        pose.m_252781_(new Quaternionf().rotationX(-.5F));
        // The pose and normal matrices are read once, after the transforms, so every vertex below
        // uses the tilted frame.
        Matrix4f matrix = pose.m_85850_().m_252922_(); Matrix3f normal = pose.m_85850_().m_252943_();
        VertexConsumer out = buffers.m_6299_(RenderType.m_110446_(TEXTURE));
        // Two pages from the spine (x = 0) out, corners counter-clockwise to the reader; no overlay.
        for (int side = -1; side <= 1; side += 2) for (int i = 0; i < 4; i++) {
            // Side 1 takes corners 0 to 3 and side -1 takes 3 to 0, so the mirrored left page
            // keeps the same winding as the right one.
            int corner = side > 0 ? i : 3 - i;
            // Corners 1 and 2 are on the outer edge and 2 and 3 on top: 0 is spine-bottom, 1
            // outer-bottom, 2 outer-top, 3 spine-top.
            boolean outer = corner == 1 || corner == 2, top = corner > 1;
            // The outer edge sits at x = side * .3 and z = .08, and pages span y from -.2 to .2.
            // The normal (-side*.26, 0, .97) is the page's unit normal: .08/.31 ≈ .26 and .3/.31 ≈
            // .97.
            out.m_252986_(matrix, outer ? side * .3F : 0, top ? .2F : -.2F, outer ? .08F : 0).m_6122_(255, 255, 255, 255)
               .m_7421_((outer == side > 0 ? 29 : 24) / 64F, (top ? 10 : 18) / 32F).m_86008_(10 << 16).m_85969_(light)
               .m_252939_(normal, -side * .26F, 0, .97F).m_5752_();
        }
        // Every path that passed the check pops here, before returning true.
        pose.m_85849_();
        return true;
    }
}
