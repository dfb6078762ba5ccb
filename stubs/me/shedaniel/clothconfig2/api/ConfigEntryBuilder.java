// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public <T extends Enum<T>> EnumSelectorBuilder<T> startEnumSelector(Component label, Class<T> type, T value) {
        return new EnumSelectorBuilder<>(label, type, value);
    }
}
