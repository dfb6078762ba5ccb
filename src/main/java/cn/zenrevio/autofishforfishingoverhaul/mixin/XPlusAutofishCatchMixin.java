package cn.zenrevio.autofishforfishingoverhaul.mixin;

import cn.zenrevio.autofishforfishingoverhaul.client.PendingAutofishMinigame;

import com.wudji.xplusautofish.XPlusAutofish;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * X+ Autofish schedules its automated reel-in as a scheduler action.
 * Wrap that action callback to mark the resulting {@code MinigameScreen} as opened by autofish.
 */
@Mixin(XPlusAutofish.class)
public abstract class XPlusAutofishCatchMixin {
    /**
     * Index 2 is the Runnable, the third parameter of scheduleAction(ActionType, long, Runnable).
     */
    @ModifyArg(
            method = "catchFish",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/wudji/xplusautofish/scheduler/AutofishScheduler;scheduleAction(Lcom/wudji/xplusautofish/scheduler/ActionType;JLjava/lang/Runnable;)V"
            ),
            index = 2
    )
    private Runnable autofishforfishingoverhaul$markAutomaticReel(Runnable original) {
        return () -> {
            // Arm when the scheduled action runs, not when it is scheduled. This way the 5 second
            // window starts at the reel, right before the minigame can open.
            PendingAutofishMinigame.arm();
            original.run();
        };
    }
}
