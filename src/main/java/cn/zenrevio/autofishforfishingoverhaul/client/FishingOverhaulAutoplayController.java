/*
 * Decides once per client tick whether to click the overhaul minigame screen that is currently
 * open. It tracks the screen instance it last saw and claims the PendingAutofishMinigame marker
 * once per new instance. It clicks at most once per screen, when MinigameClickSelector reports
 * that the fish angle lies in the window for the configured target. All three state fields reset
 * whenever no minigame screen is open.
 */
package cn.zenrevio.autofishforfishingoverhaul.client;

import cn.zenrevio.autofishforfishingoverhaul.AutoFishForFishingOverhaul;
import cn.zenrevio.autofishforfishingoverhaul.compat.AutofishConfigExtension;
import cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget;
import cn.zenrevio.autofishforfishingoverhaul.mixin.MinigameScreenAccessor;

import com.wudji.xplusautofish.NeoForgedModXPlusAutofish;

import github.pitbox46.fishingoverhaul.MinigameScreen;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * The client-side controller responsible for the fishing overhaul result target logic.
 */
@EventBusSubscriber(modid = AutoFishForFishingOverhaul.MODID, value = Dist.CLIENT)
public final class FishingOverhaulAutoplayController {
    /**
     * Compared by identity, so the marker is claimed only once for each opened screen instance.
     */
    private static MinigameScreen observedScreen;
    private static boolean observedScreenWasAutofish;
    /**
     * Set after the single click so later ticks never click the same screen again.
     */
    private static boolean clickedObservedScreen;

    /**
     * This class includes {@link EventBusSubscriber} to automatically register all methods
     * with @SubscribeEvent into {@code NeoForge.EVENT_BUS}
     */
    private FishingOverhaulAutoplayController() {
    }

    @SubscribeEvent
    public static void autofishforfishingoverhaul$onClientTick(ClientTickEvent.Post event) {
        // Runs before the screen check, so a marker armed without a minigame opening is dropped
        // once its timeout passes.
        PendingAutofishMinigame.clearExpired();
        Minecraft client = Minecraft.getInstance();
        if (!(client.screen instanceof MinigameScreen screen)) {
            // Clearing here makes the next minigame screen count as new, even if it opens right
            // after this one closes.
            observedScreen = null;
            observedScreenWasAutofish = false;
            clickedObservedScreen = false;
            return;
        }
        if (screen != observedScreen) {
            observedScreen = screen;
            // claim consumes the marker, so only the first screen opened within the timeout counts
            // as automated; a manually opened screen gets false.
            observedScreenWasAutofish = PendingAutofishMinigame.claim();
            clickedObservedScreen = false;
        }
        if (!observedScreenWasAutofish || clickedObservedScreen) return;
        NeoForgedModXPlusAutofish autofish = NeoForgedModXPlusAutofish.getInstance();
        // The config is read on every tick, so toggling autofish or the target takes effect while
        // a minigame is already running.
        if (autofish == null || !autofish.getConfig().isAutofishEnabled()) return;
        // This cast works because XPlusAutofishConfigMixin adds this interface to the config
        // class.
        AutofishConfigExtension autofishConfig = (AutofishConfigExtension) autofish.getConfig();
        FishingOverhaulResultTarget target = autofishConfig.autofishforfishingoverhaul$getFishingOverhaulResultTarget();
        if (target == FishingOverhaulResultTarget.OFF) return;
        MinigameScreenAccessor minigameState = (MinigameScreenAccessor) screen;
        if (MinigameClickSelector.shouldClick(
                target,
                minigameState.autofishforfishingoverhaul$getFishDegrees(),
                minigameState.autofishforfishingoverhaul$getCatchChance(),
                minigameState.autofishforfishingoverhaul$getCritChance())
        ) {
            // Marked before the click is sent, so exactly one click is attempted per screen.
            clickedObservedScreen = true;
            screen.mouseClicked(0, 0, 0);
        }
    }
}
