// Stand-in for Cloth Config's enum selector; the builder is also the entry it builds.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class EnumSelectorBuilder<T extends Enum<T>> {
    private final Component label;
    private final Class<T> type;
    private T value;
    private Function<T, Component> enumNameProvider;
    private Component tooltip;
    private Consumer<T> saveConsumer;

    EnumSelectorBuilder(Component label, Class<T> type, T value) {
        this.label = label;
        this.type = type;
        this.value = value;
    }

    public EnumSelectorBuilder<T> setEnumNameProvider(Function<T, Component> enumNameProvider) {
        this.enumNameProvider = enumNameProvider;
        return this;
    }

    /**
     * The default is dropped, where Cloth Config keeps it for the entry's reset button.
     */
    public EnumSelectorBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public EnumSelectorBuilder<T> setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public EnumSelectorBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself, where Cloth Config builds a separate list entry.
     */
    public EnumSelectorBuilder<T> build() {
        return this;
    }

    /** Chooses the constant of the given name, as the player does by cycling the selector. */
    public void select(String name) {
        value = Enum.valueOf(type, name);
    }

    public void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return label.getString() + ": " + enumNameProvider.apply(value).getString() + " - " + tooltip.getString();
    }
}
