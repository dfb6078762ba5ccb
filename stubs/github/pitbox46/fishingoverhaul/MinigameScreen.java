// Stand-in for Fishing Overhaul's minigame: the fish turns each tick; a click records its angle and closes the screen.
package github.pitbox46.fishingoverhaul;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class MinigameScreen extends Screen {
    private static final float DEGREES_PER_TICK = 7f;
    private float fishDeg;
    private final float catchChance;
    private final float critChance;
    /** The fish angle at the click; null while unclicked. */
    public Float clickedDegrees;

    public MinigameScreen(float catchChance, float critChance) {
        this.catchChance = catchChance;
        this.critChance = critChance;
    }

    @Override
    public void tick() {
        fishDeg += DEGREES_PER_TICK;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        clickedDegrees = fishDeg;
        Minecraft.getInstance().setScreen(null);
        return true;
    }
}
