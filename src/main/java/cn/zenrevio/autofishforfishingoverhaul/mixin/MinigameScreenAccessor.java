/*
 * Exposes three private float fields of MinigameScreen as getters; the controller casts the screen
 * to this interface and passes the values to MinigameClickSelector.
 */
package cn.zenrevio.autofishforfishingoverhaul.mixin;

import github.pitbox46.fishingoverhaul.MinigameScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Read-only access to the minigame screen's existing animation state.
 */
@Mixin(MinigameScreen.class)
public interface MinigameScreenAccessor {
    @Accessor("fishDeg")
    float autofishforfishingoverhaul$getFishDegrees();

    @Accessor("catchChance")
    float autofishforfishingoverhaul$getCatchChance();

    @Accessor("critChance")
    float autofishforfishingoverhaul$getCritChance();
}
