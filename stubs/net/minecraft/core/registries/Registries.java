// Stands in for Minecraft's Registries: the keys of a world's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {
	/**
	 * Holds only an id, whereas the game's keys also name their parent registry.
	 */
	public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = new ResourceKey<>(Identifier.parse("enchantment"));
	public static final ResourceKey<Registry<PaintingVariant>> PAINTING_VARIANT = new ResourceKey<>(Identifier.parse("painting_variant"));
}
