package cn.zenrevio.autofishforfishingoverhaul;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod entry point for fishing overhaul result targeting.
 * <p>
 * Note that this is constructed on both client and server.
 */
@Mod(AutoFishForFishingOverhaul.MODID)
public class AutoFishForFishingOverhaul {
    /**
     * This id is also the modid of the client tick subscriber, so changing it changes which mod
     * that subscriber belongs to.
     */
    public static final String MODID = "autofishforfishingoverhaul";

    public AutoFishForFishingOverhaul(IEventBus modEventBus, ModContainer modContainer) {
    }
}
