// Stand-in for NeoForge loading the client's mods. main is the example: it chooses the result target
// (first argument, else SUCCESS) in the config screen, then plays an autofish catch and a hand-opened minigame.
package net.neoforged.fml;

import cn.zenrevio.autofishforfishingoverhaul.AutoFishForFishingOverhaul;
import com.google.gson.Gson;
import com.wudji.xplusautofish.NeoForgedModXPlusAutofish;
import com.wudji.xplusautofish.gui.AutoFishConfigScreen;
import github.pitbox46.fishingoverhaul.MinigameScreen;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

public class ModLoader {
    /** Starts X+ Autofish on the config folder, then the mod, its client subscribers and its English lang file. */
    public static void load(Class<?> modClass, Path configDir) throws Exception {
        new NeoForgedModXPlusAutofish(configDir);
        String modId = modClass.getAnnotation(Mod.class).value();
        // The mod gets a fresh bus on which nothing is posted, where NeoForge hands it the mod
        // event bus that carries lifecycle events.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer());
        Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Subscribers are found by walking class files under the mod package's folder, where
        // NeoForge uses its annotation scan of the whole mod file.
        try (Stream<Path> files = Files.walk(classes.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                Class<?> found = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'));
                EventBusSubscriber subscriber = found.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    NeoForge.EVENT_BUS.register(found);
                }
            }
        }
        // Only this mod's English file is loaded, where the game reads the chosen language from
        // every resource pack.
        try (InputStreamReader lang = new InputStreamReader(modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
        }
    }

    public static void main(String[] args) throws Exception {
        Path configDir = Path.of("target", "example-config");
        load(AutoFishForFishingOverhaul.class, configDir);
        NeoForgedModXPlusAutofish autofish = NeoForgedModXPlusAutofish.getInstance();
        ClothConfigScreen configScreen = (ClothConfigScreen) AutoFishConfigScreen.buildScreen(autofish, null);
        System.out.print(configScreen);
        configScreen.categories.get(0).entries().get(0).select(args.length > 0 ? args[0] : "SUCCESS");
        configScreen.save();
        System.out.println(Files.readString(configDir.resolve("autofish.json")));

        Minecraft client = Minecraft.getInstance();
        MinigameScreen reeled = new MinigameScreen(0.4f, 0.1f);
        client.useRod = () -> client.setScreen(reeled);
        autofish.getAutofish().catchFish();
        int ticks = 0;
        for (; reeled.clickedDegrees == null && ticks < 100; ticks++) tick(client);
        System.out.println("Autofish catch clicked at " + reeled.clickedDegrees
                + " degrees (null: no click); catch zones [18, 162] and [198, 342], crit zones [72, 108] and [252, 288]");

        MinigameScreen byHand = new MinigameScreen(0.4f, 0.1f);
        client.setScreen(byHand);
        for (int i = 0; i < ticks + 20; i++) tick(client);
        System.out.println("Hand-opened minigame: " + (byHand.clickedDegrees == null ? "not clicked" : "clicked"));
    }

    private static void tick(Minecraft client) throws InterruptedException {
        Thread.sleep(50);
        client.tick();
    }
}
