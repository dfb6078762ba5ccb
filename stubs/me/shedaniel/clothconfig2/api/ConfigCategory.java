// Stand-in for Cloth Config's ConfigCategory: a titled list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import net.minecraft.network.chat.Component;

public record ConfigCategory(Component title, List<EnumSelectorBuilder<?>> entries) {
    public ConfigCategory addEntry(EnumSelectorBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
