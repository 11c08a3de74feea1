/*
 * Registers three tiers of railgun and ray receiver blocks, each with its own block-entity type,
 * plus solar sail and support beam items for nine payload grades, and adds them to the
 * dysoncubeproject creative tab. A block's tier field is an index into NAMES, SPEED and RECEIVE.
 * The per-tier lists are filled in that same order, so TYPES.get(tier) is that block's entity
 * type. speed, receiverMultiplier and scaledReceiverRate turn a block state into the factors the
 * mixins apply, and give the unscaled value for any other block.
 */
package dratevio.dyson;

import com.hrznstudio.titanium.module.DeferredRegistryHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.mob.dysoncubeproject.Config;
import org.mob.dysoncubeproject.block.custom.EMRailEjectorControllerBlock;
import org.mob.dysoncubeproject.block.custom.RayReceiverControllerBlock;
import org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity;
import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;
import org.mob.dysoncubeproject.item.custom.DysonComponentItem;

public final class DysonUpgrades {
    public static final String MOD = "borrowed_dawn_companion";
    public static final String[] NAMES = {"awakened", "neutronium", "cosmilite"};
    /**
     * PAYLOAD_NAMES and PAYLOAD are parallel arrays: grade i is worth PAYLOAD[i], doubling from 2
     * for iron up to 512 for cosmilite.
     */
    public static final String[] PAYLOAD_NAMES = {"iron", "gold", "diamond", "emerald", "draconium", "awakened", "nether_star", "neutronium", "cosmilite"};
    public static final int[] PAYLOAD = {2, 4, 8, 16, 32, 64, 128, 256, 512};
    /**
     * Per-tier factors use the same index as NAMES: awakened rails run at 2x and cosmilite rails
     * at 4x, while receivers scale 2x, 4x and 8x.
     */
    public static final int[] SPEED = {2, 3, 4};
    public static final int[] RECEIVE = {2, 4, 8};

    private static final DeferredRegistryHelper REGISTRY = new DeferredRegistryHelper(MOD);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD);
    public static final List<RegistryObject<Block>> RAILS = new ArrayList<>();
    public static final List<RegistryObject<BlockEntityType<EMRailEjectorBlockEntity>>> TYPES = new ArrayList<>();
    public static final List<RegistryObject<Block>> RECEIVERS = new ArrayList<>();
    public static final List<RegistryObject<BlockEntityType<RayReceiverBlockEntity>>> RECEIVER_TYPES = new ArrayList<>();

    public static void register() {
        // Tiers are registered in ascending order because the mixins and DysonClient read these
        // lists back by tier index. The tier is copied into a local so each supplier captures its
        // own value.
        for (int i = 0; i < NAMES.length; i++) {
            int tier = i;
            String name = NAMES[i];
            var entry = REGISTRY.registerBlockWithTile(name + "_em_railgun", () -> new TierRailBlock(tier), null);
            RAILS.add(entry.getLeft());
            TYPES.add(entry.getRight());
            var receiverEntry = REGISTRY.registerBlockWithTile(name + "_ray_receiver", () -> new TierReceiverBlock(tier), null);
            RECEIVERS.add(receiverEntry.getLeft());
            RECEIVER_TYPES.add(receiverEntry.getRight());
        }
        for (int i = 0; i < PAYLOAD_NAMES.length; i++) {
            int payload = i;
            String name = PAYLOAD_NAMES[i];
            // A solar sail carries its grade's payload in the first argument and 0 in the second,
            // and a support beam the reverse. For gold, at index 1, that payload is 4.
            ITEMS.register(name + "_solar_sail", () -> new DysonComponentItem(PAYLOAD[payload], 0));
            ITEMS.register(name + "_support_beam", () -> new DysonComponentItem(0, PAYLOAD[payload]));
        }
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaches the deferred item register to the mod bus, so register has to run while the mod
        // is being constructed, before the registry events fire.
        ITEMS.register(bus);
        bus.addListener(DysonUpgrades::creativeTab);
    }

    private static void creativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the dysoncubeproject tab receives these entries; every other tab is left as it is.
        if (!event.getTabKey().m_135782_().equals(new ResourceLocation("dysoncubeproject", "dcp_tab"))) return;
        for (String name : PAYLOAD_NAMES) {
            // Items are looked up by name inside the supplier, so the registry is read when the
            // tab is built rather than when this listener is added.
            event.accept(() -> (ItemLike) ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD, name + "_solar_sail")));
            event.accept(() -> (ItemLike) ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD, name + "_support_beam")));
        }
        // The railgun and receiver of each tier are added alternately, lowest tier first.
        for (int i = 0; i < NAMES.length; i++) {
            event.accept(RAILS.get(i));
            event.accept(RECEIVERS.get(i));
        }
    }

    public static int speed(BlockState state) {
        return state.m_60734_() instanceof TierRailBlock rail ? SPEED[rail.tier] : 1;
    }

    public static int receiverMultiplier(BlockState state) {
        return state.m_60734_() instanceof TierReceiverBlock receiver ? RECEIVE[receiver.tier] : 1;
    }

    /**
     * The product is taken as a long and clamped. An extract config of 1,000,000,000 with the 8x
     * multiplier gives Integer.MAX_VALUE rather than a negative overflowed rate.
     */
    public static int scaledReceiverRate(BlockState state) {
        long value = (long) Config.RAY_RECEIVER_EXTRACT_POWER * receiverMultiplier(state);
        return (int) Math.min(Integer.MAX_VALUE, value);
    }

    public static final class TierRailBlock extends EMRailEjectorControllerBlock {
        public final int tier;

        public TierRailBlock(int tier) {
            this.tier = tier;
        }

        @Override
        public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
            tooltip.add(Component.m_237113_(SPEED[tier] + "x launch speed; consumes " + SPEED[tier] + "x FE/t at equal ramp-up."));
            tooltip.add(Component.m_237113_("Requires daylight, clear sky and available sphere capacity."));
            // 2048 is the cosmilite payload of 512 times the cosmilite rail speed of 4.
            tooltip.add(Component.m_237113_("Cosmilite payload + Cosmilite railgun: up to 2048x standard output."));
        }
    }

    public static final class TierReceiverBlock extends RayReceiverControllerBlock {
        public final int tier;

        public TierReceiverBlock(int tier) {
            this.tier = tier;
        }

        @Override
        public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
            tooltip.add(Component.m_237113_(RECEIVE[tier] + "x sphere collection, FE output and buffer capacity."));
            tooltip.add(Component.m_237113_("Shares the sphere's available energy; does not multiply generation."));
            tooltip.add(Component.m_237113_("Requires daylight and clear sky. Empty before upgrading."));
        }
    }
}
