package cn.zenrevio.autofishforfishingoverhaul.compat;

/**
 * The result the automatic action aims for in the overhaul mini-game.
 */
public enum FishingOverhaulResultTarget {
    /**
     * Disables automatic clicks in the overhaul mini-game.
     */
    OFF,
    /**
     * Click the mini-game as soon as the success range (outside the big success area) is reached.
     */
    SUCCESS,
    /**
     * Wait in the overhaul fishing mini-game until a big success area is reached.
     */
    CRIT
}
