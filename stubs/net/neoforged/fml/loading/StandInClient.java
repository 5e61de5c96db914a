// Stand-in for a NeoForge 1.21.1 client, and the project's start: it loads the mod by its
// META-INF/neoforge.mods.toml as the host does, runs one client tick a position of a scenario and
// draws one frame of the HUD, which GuiGraphics writes as lines.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.platform.Window;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class StandInClient {
    /**
     * Arguments: the scenario file, then the game directory (default run).
     */
    public static void main(String[] args) throws Exception {
        Properties scenario = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
            scenario.load(reader);
        }
        try {
            run(scenario, Path.of(args.length > 1 ? args[1] : "run"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        } catch (Refused e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    public static void run(Properties scenario, Path gameDir, PrintStream out) throws Exception {
        ClassLoader loader = StandInClient.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) throw new Refused("No META-INF/neoforge.mods.toml on the class path.");
        List<String> modIds = new ArrayList<>();
        for (Config mod : TomlFormat.instance().createParser().parse(modsToml).getOrElse("mods", List.<Config>of())) {
            modIds.add(mod.get("modId"));
        }
        // Like the host, every class beside the mods.toml is scanned for its annotations.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        // Every event goes through this one bus; NeoForge posts setup events on each mod's own bus
        // and tick and render events on NeoForge.EVENT_BUS.
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = null;
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!modIds.contains(mod.value())) throw new Refused("No [[mods]] entry in META-INF/neoforge.mods.toml has modId " + mod.value() + ".");
            container = new ModContainer(mod.value(), gameDir);
            // Only a constructor taking just a ModContainer is used; NeoForge also accepts
            // constructors that take the mod's IEventBus or the Dist.
            modClass.getConstructor(ModContainer.class).newInstance(container);
            for (Class<?> subscriber : classes) {
                EventBusSubscriber subscribed = subscriber.getAnnotation(EventBusSubscriber.class);
                if (subscribed != null && subscribed.modid().equals(mod.value()) && List.of(subscribed.value()).contains(Dist.CLIENT)) {
                    bus.register(subscriber);
                }
            }
        }
        bus.post(new FMLClientSetupEvent());

        Minecraft minecraft = new Minecraft();
        String[] window = scenario.getProperty("window", "960x540").trim().split("x");
        minecraft.window = new Window(Integer.parseInt(window[0]), Integer.parseInt(window[1]));
        minecraft.fps = Integer.parseInt(value(scenario, "fps"));
        minecraft.paused = Boolean.parseBoolean(value(scenario, "paused"));
        minecraft.options.hideGui = Boolean.parseBoolean(value(scenario, "hideGui"));
        minecraft.connection = new ClientPacketListener(out);
        for (String nanos : words(scenario, "tickNanos")) {
            minecraft.getDebugOverlay().getTickTimeLogger().logSample(Long.parseLong(nanos));
        }
        if (!Boolean.parseBoolean(value(scenario, "noPlayer"))) minecraft.player = player(scenario);
        LocalPlayer player = minecraft.player;

        for (String position : words(scenario, "positions")) {
            // A "-" is a tick out of any world: the player has left it, and joins one again at the next position.
            minecraft.player = position.equals("-") ? null : player;
            if (minecraft.player != null) {
                String[] xz = position.split(",");
                minecraft.player.position = new Vec3(Double.parseDouble(xz[0]), 0, Double.parseDouble(xz[1]));
            }
            // Only the Post event is posted; the game also fires ClientTickEvent.Pre at the start
            // of each tick.
            bus.post(new ClientTickEvent.Post());
        }
        // What the mod list's config button does; there is no mod list screen behind it here.
        if ("config".equals(scenario.getProperty("screen", "").trim())) {
            minecraft.screen = container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null);
            out.print(minecraft.screen);
        }
        // The game draws its HUD only in a world, so there is no frame without a player.
        if (minecraft.player != null) {
            GuiGraphics graphics = new GuiGraphics(out);
            // Just these two layers get an event; the game posts one for each GUI layer it
            // renders, every frame.
            bus.post(new RenderGuiLayerEvent.Post(ResourceLocation.withDefaultNamespace("hotbar"), graphics));
            bus.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.CHAT, graphics));
        }
    }

    private static LocalPlayer player(Properties scenario) {
        LocalPlayer player = new LocalPlayer();
        player.health = Float.parseFloat(value(scenario, "health"));
        player.absorptionAmount = Float.parseFloat(value(scenario, "absorption"));
        player.armorValue = Integer.parseInt(value(scenario, "armor"));
        player.experienceProgress = Float.parseFloat(value(scenario, "xpProgress"));
        player.xpNeededForNextLevel = Integer.parseInt(value(scenario, "xpNeeded"));
        player.totalExperience = Integer.parseInt(value(scenario, "xpTotal"));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            String[] stack = words(scenario, slot.name().toLowerCase());
            if (stack.length == 3) {
                player.equipment.put(slot, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(stack[0])), Integer.parseInt(stack[1]), Integer.parseInt(stack[2])));
            }
        }
        for (String key : scenario.stringPropertyNames()) {
            if (!key.startsWith("stat.")) continue;
            int dot = key.indexOf('.', "stat.".length());
            String kind = key.substring("stat.".length(), dot);
            ResourceLocation id = ResourceLocation.parse(key.substring(dot + 1));
            player.getStats().setValue(switch (kind) {
                case "MINED" -> Stats.BLOCK_MINED.get(BuiltInRegistries.BLOCK.get(id));
                case "KILLED" -> Stats.ENTITY_KILLED.get(BuiltInRegistries.ENTITY_TYPE.get(id));
                case "USED" -> Stats.ITEM_USED.get(BuiltInRegistries.ITEM.get(id));
                case "PICKED_UP" -> Stats.ITEM_PICKED_UP.get(BuiltInRegistries.ITEM.get(id));
                default -> throw new IllegalArgumentException("Unknown statistic kind in " + key);
            }, Integer.parseInt(value(scenario, key)));
        }
        return player;
    }

    /**
     * An absent key reads as 0, which is false for a flag.
     */
    private static String value(Properties scenario, String key) {
        return scenario.getProperty(key, "0").trim();
    }

    private static String[] words(Properties scenario, String key) {
        String value = scenario.getProperty(key, "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s+");
    }

    /**
     * The start refuses to load the mod.
     */
    public static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }
}
