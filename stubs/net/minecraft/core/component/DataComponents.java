// Stands in for Minecraft's DataComponents: the component types the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * These are bare keys, without the codecs of the game's registered component types.
 */
public final class DataComponents {
	public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>();
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = new DataComponentType<>();
	public static final DataComponentType<Holder<PaintingVariant>> PAINTING_VARIANT = new DataComponentType<>();
}
