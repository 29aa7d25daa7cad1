// Stand-in for Minecraft's CreativeModeTab and its builder (SRG names as the mod calls them). Not part of the mod.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Stores title, icon supplier and generator from the builder; the icon supplier is called again on
 * every m_40787_ call.
 */
public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        return builder.title;
    }

    public ItemStack m_40787_() {
        return builder.icon.get();
    }

    /** Runs the tab's display items generator and returns what it listed, in order. */
    public List<ItemStack> m_260957_() {
        // Runs the generator on every call, whereas Minecraft returns contents built earlier.
        List<ItemStack> items = new ArrayList<>();
        builder.generator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
