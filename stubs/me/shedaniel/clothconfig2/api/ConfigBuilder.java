// Stand-in for Cloth Config's ConfigBuilder: categories by title, built into a screen that can save.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<Component, ConfigCategory> categories = new LinkedHashMap<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component title) {
        return categories.computeIfAbsent(title, key -> new ConfigCategory(key, new ArrayList<>()));
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * The screen built here only holds the categories and the saving runnable, where Cloth Config
     * builds a titled screen of entry widgets.
     */
    public Screen build() {
        return new ClothConfigScreen(new ArrayList<>(categories.values()), savingRunnable);
    }
}
