package cn.zenrevio.autofishforfishingoverhaul.client;

import net.minecraft.Util;

/**
 * A temporary identity marker of whether a newly opened overhaul minigame screen should receive automatic clicks.
 * <p>
 * The marker is armed by an X+ Autofish reel action and stays valid for a limited time, during which the next
 * opened {@code MinigameScreen} instance claims it. Manual overhaul fishing does not arm the marker.
 */
public final class PendingAutofishMinigame {
    private static final long TIMEOUT_MILLIS = 5_000L;
    /**
     * Long.MIN_VALUE means disarmed, because any current time is greater than it.
     */
    private static long expiresAtMillis = Long.MIN_VALUE;

    private PendingAutofishMinigame() {
    }

    /**
     * Marks the next opened {@code MinigameScreen} as being opened by X+ Autofish.
     */
    public static void arm() {
        // Arming again restarts the window at 5 seconds from now. It does not stack.
        expiresAtMillis = Util.getMillis() + TIMEOUT_MILLIS;
    }

    /**
     * Consumes the marker for the currently opened screen.
     *
     * @return true if a scheduled X+ Autofish action armed the current screen.
     */
    public static boolean claim() {
        // The comparison is inclusive, so a claim at exactly the expiry time still counts.
        boolean armed = Util.getMillis() <= expiresAtMillis;
        // The marker is always disarmed, even when expired, so one arm marks at most one screen.
        expiresAtMillis = Long.MIN_VALUE;
        return armed;
    }

    /**
     * Clears a marker whose timeout passed before a minigame was opened.
     */
    public static void clearExpired() {
        if (Util.getMillis() > expiresAtMillis) {
            expiresAtMillis = Long.MIN_VALUE;
        }
    }
}
