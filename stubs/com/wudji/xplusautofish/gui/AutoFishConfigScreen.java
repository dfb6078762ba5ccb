// Stand-in for X+ Autofish's Cloth Config screen: its category, saved to its config file.
package com.wudji.xplusautofish.gui;

import com.wudji.xplusautofish.NeoForgedModXPlusAutofish;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AutoFishConfigScreen {
    public static Screen buildScreen(NeoForgedModXPlusAutofish modAutofish, Screen parentScreen) {
        ConfigBuilder builder = ConfigBuilder.create().setSavingRunnable(modAutofish::saveConfig);
        builder.getOrCreateCategory(Component.translatable("options.autofish.config"));
        return builder.build();
    }
}
