/*
 * Adds the result-target field to the X+ Autofish Config class and implements
 * AutofishConfigExtension, so other code can cast the config object to read or change the value.
 * The config screen's save consumer calls the setter.
 */
package cn.zenrevio.autofishforfishingoverhaul.mixin;

import cn.zenrevio.autofishforfishingoverhaul.compat.AutofishConfigExtension;
import cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget;

import com.google.gson.annotations.Expose;
import com.wudji.xplusautofish.config.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Extends the existing X+ Autofish configuration with one additional persisted field.
 */
@Mixin(Config.class)
public class XPlusAutofishConfigMixin implements AutofishConfigExtension {
    @Unique
    @Expose
    private FishingOverhaulResultTarget autofishforfishingoverhaul$fishingOverhaulResultTarget = FishingOverhaulResultTarget.SUCCESS;

    @Override
    public FishingOverhaulResultTarget autofishforfishingoverhaul$getFishingOverhaulResultTarget() {
        return autofishforfishingoverhaul$fishingOverhaulResultTarget;
    }

    @Override
    public void autofishforfishingoverhaul$setFishingOverhaulResultTarget(FishingOverhaulResultTarget target) {
        this.autofishforfishingoverhaul$fishingOverhaulResultTarget = target;
    }
}
