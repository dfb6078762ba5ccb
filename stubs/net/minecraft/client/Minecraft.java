// Stand-in for Minecraft's client: the open screen and the client tick.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    /** Using the rod; with a fish on the hook, the game opens the minigame. */
    public Runnable useRod = () -> {};

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public void tick() {
        if (screen != null) screen.tick();
        // Unlike Minecraft, no ClientTickEvent.Pre is posted before the tick.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
