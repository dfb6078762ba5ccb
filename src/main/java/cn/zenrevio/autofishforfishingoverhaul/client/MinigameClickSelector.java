package cn.zenrevio.autofishforfishingoverhaul.client;

import cn.zenrevio.autofishforfishingoverhaul.compat.FishingOverhaulResultTarget;

/**
 * The advanced click logic selection based on {@link FishingOverhaulResultTarget}.
 */
public final class MinigameClickSelector {
    private MinigameClickSelector() {
    }

    /**
     * @return true if the logical {@code fishDegrees} is within the target window
     */
    public static boolean shouldClick(
            FishingOverhaulResultTarget target,
            float fishDegrees,
            float catchChance,
            float critChance
    ) {
        if (target == FishingOverhaulResultTarget.OFF) return false;
        // Both targets need the crit test: CRIT returns it directly and SUCCESS excludes it.
        boolean inCritArea = isInEitherCatchArea(fishDegrees, critChance);
        if (target == FishingOverhaulResultTarget.CRIT) return inCritArea;
        // For SUCCESS, click inside a catch arc only where it is not also inside a crit arc.
        return isInEitherCatchArea(fishDegrees, catchChance) && !inCritArea;
    }

    /**
     * Check both the 90 and 270 degrees positions in the circle.
     *
     * @return true if the given value is inside either corresponding zone
     */
    static boolean isInEitherCatchArea(float fishDegrees, float chance) {
        return isInArc(fishDegrees, chance, 90f) || isInArc(fishDegrees, chance, 270f);
    }

    /**
     * Checks whether an angle falls within the inclusive arc around the given center.
     *
     * @param chance the size ratio of the target zone, the higher the value, the larger the zone
     * @return true if the normalized angle falls within the [center-180 * chance, center+180 * chance] range
     */
    static boolean isInArc(float degrees, float chance, float center) {
        float normalized = normalizeDegrees(degrees);
        // Each bound is normalized on its own. For center 90 and chance 0.25 this gives 45 and
        // 135.
        float lower = normalizeDegrees(center - 180f * chance);
        float upper = normalizeDegrees(center + 180f * chance);
        // If lower > upper, the arc wraps through 0. For center 270 and chance 0.6 the bounds are
        // 162 and 18, so OR is used.
        return lower <= upper ? normalized >= lower && normalized <= upper : normalized >= lower || normalized <= upper;
    }

    /**
     * Normalize any angle to the range [0, 360)
     */
    static float normalizeDegrees(float degrees) {
        // Java % keeps the sign of the dividend. So -30 % 360 is -30, and adding 360 gives 330.
        float normalized = degrees % 360f;
        return normalized >= 0f ? normalized : normalized + 360f;
    }
}
