// Stand-in for Minecraft 1.20.1's BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;
import java.util.*;
import net.minecraft.world.level.block.entity.*;
public class BlockEntityRenderers {
private static final Map<BlockEntityType<?>,BlockEntityRendererProvider<?>> P=new HashMap<>();
public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> t,BlockEntityRendererProvider<T> p){P.put(t,p);}
/**
 * Returns a mutable map; provider exceptions pass through unwrapped.
 */
public static Map<BlockEntityType<?>,BlockEntityRenderer<?>> m_173598_(BlockEntityRendererProvider.Context c){Map<BlockEntityType<?>,BlockEntityRenderer<?>> m=new HashMap<>();P.forEach((t,p)->m.put(t,p.m_173570_(c)));return m;}
}
