/*
 * Runs X+ Autofish and the mod against a fake clock, then checks whether the minigame gets
 * clicked, and at which fish angle. All tests share the static config folder and whichever X+
 * Autofish instance was made last, so a setting that one test leaves behind stays unless the next
 * test sets its own. tick moves the clock 50 ms and runs one client tick, which turns an open
 * minigame's fish 7 degrees and posts the client tick event that runs the scheduler. play uses it
 * to run one minigame for 60 ticks and returns the click angle, or null.
 */
package cn.zenrevio.autofishforfishingoverhaul.client;

import static cn.zenrevio.autofishforfishingoverhaul.client.MinigameClickSelector.isInArc;
import static cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.zenrevio.autofishforfishingoverhaul.AutoFishForFishingOverhaul;
import cn.zenrevio.autofishforfishingoverhaul.compat.AutofishConfigExtension;
import cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget;
import com.wudji.xplusautofish.NeoForgedModXPlusAutofish;
import com.wudji.xplusautofish.gui.AutoFishConfigScreen;
import github.pitbox46.fishingoverhaul.MinigameScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.clothconfig2.api.EnumSelectorBuilder;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class AutoFishForFishingOverhaulTest {
    @TempDir
    static Path configDir;
    static long millis;

    @BeforeAll
    static void start() throws Exception {
        // Util.getMillis now returns millis exactly, so delays count in whole ticks: the 100 ms
        // reel delay is 2 ticks.
        Util.timeSource = () -> millis * 1_000_000L;
        ModLoader.load(AutoFishForFishingOverhaul.class, configDir);
    }

    static NeoForgedModXPlusAutofish autofish() {
        return NeoForgedModXPlusAutofish.getInstance();
    }

    static AutofishConfigExtension config() {
        // The cast holds only once Config has been woven with the mod's mixin, because the Config
        // class itself does not implement AutofishConfigExtension.
        return (AutofishConfigExtension) autofish().getConfig();
    }

    static void tick(int count) {
        for (int i = 0; i < count; i++) {
            millis += 50;
            Minecraft.getInstance().tick();
        }
    }

    /** Opens a minigame by a reel or by hand; returns the angle clicked at within 3 seconds. */
    static Float play(FishingOverhaulResultTarget target, boolean reel) {
        config().autofishforfishingoverhaul$setFishingOverhaulResultTarget(target);
        Minecraft client = Minecraft.getInstance();
        // catchChance 0.4 gives a 144-degree catch arc, 72 on each side of 90, which is [18, 162];
        // critChance 0.1 gives a 36-degree crit arc, [72, 108].
        MinigameScreen minigame = new MinigameScreen(0.4f, 0.1f);
        client.useRod = () -> client.setScreen(minigame);
        // A reel runs useRod when the clock reaches 100 ms, during the second tick, so the fish
        // first turns on the third tick; opened by hand, it turns on the first.
        if (reel) autofish().getAutofish().catchFish();
        else client.setScreen(minigame);
        // 60 ticks of 50 ms make the 3 seconds.
        tick(60);
        client.setScreen(null);
        tick(1);
        return minigame.clickedDegrees;
    }

    @Test
    void autofishCatchIsClickedInTheTargetZone() {
        float success = play(SUCCESS, true);
        // From 0 the fish turns 7 degrees a tick, so the first angle inside the catch arc is 21
        // and the first inside the crit arc is 77; the bound below 72 checks that a SUCCESS click
        // comes before the crit arc.
        assertTrue(success >= 18 && success < 72, "catch arc [18, 162], crit arc [72, 108]: " + success);
        float crit = play(CRIT, true);
        assertTrue(crit >= 72 && crit <= 108, "crit arc [72, 108]: " + crit);
    }

    @Test
    void noClickUnlessAnEnabledTargetWasArmedByAReel() {
        assertNull(play(OFF, true));
        assertNull(play(SUCCESS, false), "opened by hand after the reel's minigame took the arm");
        autofish().getConfig().setAutofishEnabled(false);
        assertNull(play(SUCCESS, true));
        autofish().getConfig().setAutofishEnabled(true);
        Minecraft.getInstance().useRod = () -> {};
        autofish().getAutofish().catchFish();
        // The reel fires at tick 2 but opens nothing; the remaining 101 ticks are 5050 ms, just
        // past 5 seconds.
        tick(103);
        assertNull(play(SUCCESS, false), "opened more than 5 seconds after the reel");
    }

    @Test
    void selectorArcs() {
        // isInArc(angle, fraction, centre): 0.6 of 360 is 216 degrees, 108 on each side of 270, so
        // the arc runs from 162 through 0 to 18.
        assertTrue(isInArc(10f, 0.6f, 270f), "arc [162, 18] wraps through 0");
        assertFalse(isInArc(90f, 0.6f, 270f));
        // -90 counts as 270, the centre.
        assertTrue(isInArc(-90f, 0.1f, 270f));
        // 0.25 spans 90 degrees, [45, 135], with both ends included; 44.9 falls just outside.
        assertTrue(isInArc(45f, 0.25f, 90f) && isInArc(135f, 0.25f, 90f));
        assertFalse(isInArc(44.9f, 0.25f, 90f));
        // 90 lies in the crit arc [72, 108], which SUCCESS avoids.
        assertFalse(MinigameClickSelector.shouldClick(SUCCESS, 90f, 0.4f, 0.1f));
    }

    @Test
    void configScreenChoosesTheTarget() {
        config().autofishforfishingoverhaul$setFishingOverhaulResultTarget(CRIT);
        ClothConfigScreen screen = (ClothConfigScreen) AutoFishConfigScreen.buildScreen(autofish(), null);
        // The X+ Autofish screen adds no entries of its own, so entry 0 of category 0 is the mod's
        // selector.
        EnumSelectorBuilder<?> entry = screen.categories.get(0).entries().get(0);
        assertEquals("Fishing Overhaul result target: Crit - Off: no click. Success: a catch zone, outside the crit zones. "
                + "Crit: a crit zone.", entry.toString());
        // select changes only the entry; the config keeps CRIT until save runs the save consumers
        // and writes the file.
        entry.select("OFF");
        screen.save();
        assertEquals(OFF, config().autofishforfishingoverhaul$getFishingOverhaulResultTarget());
        assertTrue(entry.toString().startsWith("Fishing Overhaul result target: Off"));
    }

    @Test
    void targetIsReadBackAtTheNextStart() throws Exception {
        config().autofishforfishingoverhaul$setFishingOverhaulResultTarget(CRIT);
        autofish().saveConfig();
        // The new instance rereads autofish.json and becomes getInstance, so config() reads what
        // was loaded.
        new NeoForgedModXPlusAutofish(configDir);
        assertEquals(CRIT, config().autofishforfishingoverhaul$getFishingOverhaulResultTarget());
        // The file has no target field, so loading must fall back to SUCCESS.
        Files.writeString(configDir.resolve("autofish.json"), "{\"autofishEnabled\": true}");
        new NeoForgedModXPlusAutofish(configDir);
        assertEquals(SUCCESS, config().autofishforfishingoverhaul$getFishingOverhaulResultTarget());
    }
}
