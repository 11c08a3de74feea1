// Stand-in for the game's start as Forge runs it: FML loads the mods, then the client logs into its integrated server.
package host;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;

public final class Launch {
  public record Game(Minecraft client, MinecraftServer server, ServerPlayer player) {}
  private static final List<FMLJavaModLoadingContext> mods = new ArrayList<>();
  private static final Map<ResourceLocation, List<ItemStack>> tabs = new HashMap<>();
  private static Game game;

  public static synchronized Game boot() {
    if (game != null) return game;
    // Only these few vanilla blocks and items are registered in this stub; the game registers all
    // of vanilla's.
    for (String id : "air crafting_table chest furnace oak_planks cobblestone glass obsidian iron_ore gold_ore coal_ore".split(" ")) {
      Block block = id.equals("air") ? Blocks.f_50016_ : new Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_());
      ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
      ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
    }
    for (String id : "compass book stick iron_ingot gold_ingot diamond emerald nether_star paper leather redstone".split(" ")) ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    Map<String, List<Class<?>>> found = scan();
    for (Class<?> type : found.getOrDefault(Type.getDescriptor(Mod.class), List.of())) {
      String id = type.getAnnotation(Mod.class).value();
      var context = new FMLJavaModLoadingContext();
      mods.add(context);
      FMLJavaModLoadingContext.setActive(context);
      create(type);
      for (Class<?> sub : found.getOrDefault(Type.getDescriptor(Mod.EventBusSubscriber.class), List.of())) {
        var on = sub.getAnnotation(Mod.EventBusSubscriber.class);
        if ((on.modid().isEmpty() ? id : on.modid()).equals(id) && Arrays.asList(on.value()).contains(FMLLoader.getDist()))
          (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : net.minecraftforge.common.MinecraftForge.EVENT_BUS).register(sub);
      }
    }
    // RegisterEvent fires for just these four registries here; Forge fires it once for every
    // registry.
    for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENCHANTMENTS)) post(new RegisterEvent(registry));
    post(new FMLCommonSetupEvent());
    post(new FMLClientSetupEvent());
    Set<ResourceLocation> models = new LinkedHashSet<>();
    for (Block block : ForgeRegistries.BLOCKS.getValues()) { var id = ForgeRegistries.BLOCKS.getKey(block); models.add(new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_())); }
    post(new ModelEvent.RegisterAdditional(models));
    Map<ResourceLocation, BakedModel> baked = new HashMap<>();
    // A name without a model file bakes as the missing model, as the game's does.
    models.forEach(name -> baked.put(name, new BakedModel(Launch.class.getResource("/assets/" + name.m_135827_() + "/models/" + name.m_135815_() + ".json") == null ? new ResourceLocation("builtin/missing") : name)));
    post(new ModelEvent.BakingCompleted(baked));
    post(new EntityRenderersEvent.RegisterRenderers());
    for (String tab : "building_blocks functional_blocks redstone_blocks tools_and_utilities ingredients dysoncubeproject:dcp_tab".split(" ")) {
      var event = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_279569_, new ResourceLocation(tab)));
      post(event);
      tabs.put(new ResourceLocation(tab), event.getEntries());
    }
    // Only onRuntimeAvailable is called here; JEI first calls each plugin's registration methods.
    for (Class<?> plugin : found.getOrDefault(Type.getDescriptor(mezz.jei.api.JeiPlugin.class), List.of())) ((mezz.jei.api.IModPlugin) create(plugin)).onRuntimeAvailable(new mezz.jei.library.runtime.JeiRuntime());
    net.minecraftforge.client.ClientCommandHandler.init();
    var server = new MinecraftServer(new RegistryAccess.ImmutableRegistryAccess(List.of(new MappedRegistry<>(com.stal111.forbidden_arcanus.core.registry.FARegistries.RITUAL))));
    NonNullList<Ingredient> book = NonNullList.m_122779_();
    for (String id : "paper paper paper leather".split(" ")) book.add(Ingredient.m_43929_(item(id)));
    server.m_129894_().m_44024_(List.of(shaped("crafting_table 1 2 oak_planks ####"), shaped("chest 1 3 oak_planks #### ####"), shaped("furnace 1 3 cobblestone #### ####"), shaped("stick 4 1 oak_planks ##"),
      new ShapelessRecipe(new ResourceLocation("book"), "", CraftingBookCategory.MISC, new ItemStack(item("book")), book)));
    game = new Game(Minecraft.m_91087_(), server, login(server, "Dev"));
    RecipeManager sent = new RecipeManager();
    sent.m_44024_(server.m_129894_().m_44051_());
    game.client.f_91073_ = new net.minecraft.client.multiplayer.ClientLevel(net.minecraft.world.level.Level.f_46428_, server.m_206579_(), sent);
    game.client.f_91074_ = new net.minecraft.client.player.LocalPlayer(game.client.f_91073_, "Dev");
    return game;
  }

  public static synchronized ServerPlayer join(String name) {
    List<ServerPlayer> present = List.copyOf(boot().server.m_6846_().m_11314_());
    ServerPlayer joined = login(game.server, name);
    // Tracking starts between every pair at once, whatever the distance; in the game it starts
    // when players come into tracking range.
    for (ServerPlayer other : present) { forge(new PlayerEvent.StartTracking(other, joined)); forge(new PlayerEvent.StartTracking(joined, other)); }
    return joined;
  }

  public static void chat(String line) {
    Game g = boot();
    // Only client-side commands run in this stub; the game sends any other command to the server
    // to be dispatched.
    if (line.startsWith("/") && net.minecraftforge.client.ClientCommandHandler.runCommand(line.substring(1))) return;
    if (line.startsWith("/")) g.player.m_213846_(Component.m_237113_("Unknown or incomplete command, see below for error"));
    else for (ServerPlayer p : g.server.m_6846_().m_11314_()) p.m_213846_(Component.m_237113_("<Dev> " + line));
  }

  public static void tick() {
    Game g = boot();
    // One call runs a client tick then a server tick on this thread; in the game the integrated
    // server ticks on its own thread.
    for (var phase : TickEvent.Phase.values()) forge(new TickEvent.ClientTickEvent(phase));
    forge(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
    g.server.m_5705_(() -> true);
    forge(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
  }

  public static List<ItemStack> tab(ResourceLocation id) { return tabs.getOrDefault(id, List.of()); }

  public static void main(String[] args) throws Exception {
    Minecraft client = boot().client;
    for (String line : args) chat(line);
    if (client.f_91080_ == null) return;
    var graphics = new net.minecraft.client.gui.GuiGraphics(client, client.m_91269_().m_110104_());
    client.f_91080_.m_88315_(graphics, 0, 0, 0);
    graphics.m_280262_();
    javax.imageio.ImageIO.write(graphics.image(), "png", new java.io.File(System.getProperty("screen", "screen.png")));
    System.out.println(client.f_91080_.m_96636_().getString());
  }

  /**
   * No connection is made and no PlayerLoggedInEvent is posted here, unlike Forge's login.
   */
  private static ServerPlayer login(MinecraftServer server, String name) {
    ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
    server.m_129783_().m_8834_(player);
    server.m_6846_().m_11314_().add(player);
    return player;
  }

  private static void forge(Event event) { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event); }
  /**
   * Mods get each event in turn on this thread; FML dispatches its setup events to mods in
   * parallel.
   */
  private static void post(Event event) { for (var mod : mods) { FMLJavaModLoadingContext.setActive(mod); mod.getModEventBus().post(event); } }
  private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }
  private static Object create(Class<?> type) {
    try { return type.getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }

  private static Map<String, List<Class<?>>> scan() {
    Map<String, List<Class<?>>> found = new HashMap<>();
    for (var file : FMLLoader.getLoadingModList().getModFiles()) {
      String jar = file.root().getScheme().equals("jar") ? file.root().getSchemeSpecificPart().split("!/")[0] : null;
      try (FileSystem fs = jar == null ? null : FileSystems.newFileSystem(Path.of(java.net.URI.create(jar))); var paths = Files.walk(fs == null ? Path.of(file.root()) : fs.getPath("/"))) {
        for (Path p : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".class"))::iterator) {
          var node = new org.objectweb.asm.tree.ClassNode();
          new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
          if (node.visibleAnnotations != null) for (var a : node.visibleAnnotations)
            found.computeIfAbsent(a.desc, d -> new ArrayList<>()).add(Class.forName(Type.getObjectType(node.name).getClassName(), false, Launch.class.getClassLoader()));
        }
      } catch (Exception e) { throw new IllegalStateException("Scanning " + file.root(), e); }
    }
    return found;
  }

  private static Recipe<?> shaped(String spec) {
    // "result count width ingredient pattern": '#' takes the ingredient, ' ' stays empty.
    String[] s = spec.split(" ", 5);
    NonNullList<Ingredient> slots = NonNullList.m_122779_();
    for (char c : s[4].toCharArray()) slots.add(c == ' ' ? Ingredient.f_43901_ : Ingredient.m_43929_(item(s[3])));
    int width = Integer.parseInt(s[2]);
    return new ShapedRecipe(new ResourceLocation(s[0]), "", CraftingBookCategory.MISC, width, slots.size() / width, slots, new ItemStack(item(s[0]), Integer.parseInt(s[1])));
  }
}
