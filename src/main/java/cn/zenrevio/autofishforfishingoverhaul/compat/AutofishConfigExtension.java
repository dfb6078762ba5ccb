package cn.zenrevio.autofishforfishingoverhaul.compat;

/**
 * Provides access to the overhaul result target stored next to the X+ Autofish configuration.
 */
public interface AutofishConfigExtension {
    /**
     * Implemented on the X+ Autofish Config by mixin. Callers cast the config to this interface.
     */
    FishingOverhaulResultTarget autofishforfishingoverhaul$getFishingOverhaulResultTarget();

    void autofishforfishingoverhaul$setFishingOverhaulResultTarget(FishingOverhaulResultTarget target);
}
