// Stand-in for Cloth Config's built screen: its entries, saved through their save consumers, and its text.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;

/**
 * Holds categories as plain data and draws nothing, where Cloth Config's screen draws entry
 * widgets.
 */
public class ClothConfigScreen extends Screen {
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(List<ConfigCategory> categories, Runnable savingRunnable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public void save() {
        categories.forEach(category -> category.entries().forEach(entry -> entry.save()));
        savingRunnable.run();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (ConfigCategory category : categories) {
            text.append(category.title().getString()).append('\n');
            category.entries().forEach(entry -> text.append("  ").append(entry).append('\n'));
        }
        return text.toString();
    }
}
