/*
 * Adds an enum selector for the result target to the X+ Autofish cloth-config screen. An injection
 * at the head of buildScreen stores the mod argument in a thread-local. The redirect that replaces
 * ConfigBuilder.build() then reads it, adds the entry to the existing category, builds the screen
 * and clears the thread-local. Both handlers must run in that order, within the same buildScreen
 * call and on the same thread.
 */
package cn.zenrevio.autofishforfishingoverhaul.mixin;

import cn.zenrevio.autofishforfishingoverhaul.compat.AutofishConfigExtension;
import cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget;

import com.wudji.xplusautofish.NeoForgedModXPlusAutofish;
import com.wudji.xplusautofish.gui.AutoFishConfigScreen;

import java.util.Locale;
import java.util.Objects;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The configuration screen for X+ Autofish owns the builder used to register its categories and fields.
 * This mixin adds an additional field within the same category right before the screen is built.
 */
@Mixin(AutoFishConfigScreen.class)
public abstract class AutoFishConfigScreenMixin {
    /**
     * A ThreadLocal is needed because the static handlers get no instance; it carries the mod from
     * the HEAD injection to the redirect.
     */
    @Unique
    private static final ThreadLocal<NeoForgedModXPlusAutofish> autofishforfishingoverhaul$mod = new ThreadLocal<>();

    @Inject(method = "buildScreen", at = @At("HEAD"))
    private static void autofishforfishingoverhaul$captureMod(NeoForgedModXPlusAutofish modAutofish, Screen parentScreen, CallbackInfoReturnable<Screen> cir) {
        // Captured here because the redirect only receives the builder, not the buildScreen
        // arguments.
        autofishforfishingoverhaul$mod.set(modAutofish);
    }

    /**
     * Hooking the final build call means the original categories already exist when the extra
     * entry is added.
     */
    @Redirect(method = "buildScreen", at = @At(value = "INVOKE", target = "Lme/shedaniel/clothconfig2/api/ConfigBuilder;build()Lnet/minecraft/client/gui/screens/Screen;"))
    private static Screen autofishforfishingoverhaul$addResultTargetEntry(ConfigBuilder builder) {
        try {
            // If the capture did not run, requireNonNull throws a NullPointerException instead of
            // continuing with no config.
            NeoForgedModXPlusAutofish mod = Objects.requireNonNull(autofishforfishingoverhaul$mod.get());
            AutofishConfigExtension config = (AutofishConfigExtension) mod.getConfig();
            // Add the entry to the category that AutoFishConfigScreen has already built.
            ConfigCategory category = builder.getOrCreateCategory(Component.translatable("options.autofish.config"));
            // The selector starts at the stored value, and reset restores SUCCESS, matching the
            // field's initial value. The name provider lowercases the constant name, so CRIT maps
            // to the key ending in "fishing_overhaul_result_target.crit". On save, the value is
            // written back through the extension interface.
            category.addEntry(builder.entryBuilder()
                    .startEnumSelector(
                            Component.translatable("option.autofishforfishingoverhaul.fishing_overhaul_result_target"),
                            FishingOverhaulResultTarget.class,
                            config.autofishforfishingoverhaul$getFishingOverhaulResultTarget())
                    .setEnumNameProvider(value ->
                            Component.translatable("option.autofishforfishingoverhaul.fishing_overhaul_result_target."
                                    + value.name().toLowerCase(Locale.ROOT)))
                    .setDefaultValue(FishingOverhaulResultTarget.SUCCESS)
                    .setTooltip(Component.translatable("option.autofishforfishingoverhaul.fishing_overhaul_result_target.tooltip"))
                    .setSaveConsumer(config::autofishforfishingoverhaul$setFishingOverhaulResultTarget)
                    .build());
            // The redirect replaces the original call, so it has to build and return the screen
            // itself.
            return builder.build();
        } finally {
            // Removed in finally so an exception cannot leave a stale mod instance on the thread
            // for the next buildScreen call.
            autofishforfishingoverhaul$mod.remove();
        }
    }
}
