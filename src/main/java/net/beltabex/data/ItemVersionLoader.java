/*
 * Keeps four static lookup tables that map identifiers to version strings, and refills them from
 * JSON resources on every resource reload. reload clears the tables, reads the block and item
 * snapshot files and the block and item version files from the versiontooltips namespace, and then
 * runs the item and potion report. getEffectiveId turns a stack into the key used in those tables.
 * Potions, enchanted books and paintings get component-based keys, and the report methods rebuild
 * those keys the same way. The three report methods print paste-ready JSON lines for registry
 * entries that lack data, and they do so only when the debug flag is set.
 */
package net.beltabex.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.beltabex.nicolesrt;

public class ItemVersionLoader implements ResourceManagerReloadListener {

    /**
     * These four maps are public, mutable and static, so each reload clears and refills the same
     * instances that other code reads. After a reload, any key that is absent from its file is
     * absent from the map.
     */
    public static Map<Identifier, String> BLOCK_VERSIONS_SNAPSHOT = new HashMap<>();
    public static Map<Identifier, String> ITEM_VERSIONS_SNAPSHOT = new HashMap<>();
    public static Map<Identifier, String> BLOCK_VERSIONS_VERSION = new HashMap<>();
    public static Map<Identifier, String> ITEM_VERSIONS_VERSION = new HashMap<>();

    private static final Gson GSON = new Gson();
    /**
     * This reflected type lets Gson read each file as one flat object of string keys to string
     * values. A nested object as a value makes fromJson throw, and reload catches that.
     */
    private static final Type TYPE = new TypeToken<Map<String, String>>() {}.getType();

    /** Returns the parsed Identifier for a stack to check in the version maps for information. */
    public static Identifier getEffectiveId(ItemStack stack) {
        // Potion: use base potion + item type suffix
        PotionContents potionContents = stack.get(DataComponents.POTION_CONTENTS);
        // The potion check runs first, so a stack with potion contents is keyed by its potion even
        // if it has other components. A potion holder with no registry key falls through to the
        // later checks.
        if (potionContents != null && potionContents.potion().isPresent()) {
            Optional<ResourceKey<Potion>> key = potionContents.potion().get().unwrapKey();
            if (key.isPresent()) {
                Identifier effectId = key.get().identifier();
                // For example, a splash potion holding minecraft:swiftness yields
                // minecraft:swiftness_splash. Any item path not listed here, such as a plain
                // potion, gets _normal.
                String containerSuffix = switch (BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()) {
                    case "splash_potion" -> "_splash";
                    case "lingering_potion" -> "_lingering";
                    case "tipped_arrow" -> "_tipped";
                    default -> "_normal";
                };
                return Identifier.fromNamespaceAndPath(effectId.getNamespace(), effectId.getPath() + containerSuffix);
            }
        }

        // Enchanted Book: use enchantment ID
        ItemEnchantments storedEnchants = stack.get(DataComponents.STORED_ENCHANTMENTS);
        if (storedEnchants != null && !storedEnchants.isEmpty()) {
            // Only the first stored enchantment that the entry set yields decides the key, even on
            // a book with several enchantments. The key is the bare enchantment id with no suffix.
            Holder<Enchantment> first = storedEnchants.entrySet().iterator().next().getKey();
            Optional<ResourceKey<Enchantment>> key = first.unwrapKey();
            if (key.isPresent()) {
                return key.get().identifier();
            }
        }

        // Painting: use variant ID + "_painting"
        Holder<PaintingVariant> painting = stack.get(DataComponents.PAINTING_VARIANT);
        if (painting != null) {
            Optional<ResourceKey<PaintingVariant>> key = painting.unwrapKey();
            if (key.isPresent()) {
                // For example, the variant minecraft:kebab gives minecraft:kebab_painting, which
                // is the same form reportMissingPaintings builds.
                return key.get().identifier().withSuffix("_painting");
            }
        }

        // Default: item registry key
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    public void reload(ResourceManager manager) {
        // Clear all to ensure fresh load
        BLOCK_VERSIONS_SNAPSHOT.clear();
        ITEM_VERSIONS_SNAPSHOT.clear();
        BLOCK_VERSIONS_VERSION.clear();
        ITEM_VERSIONS_VERSION.clear();

        // Each of the four files is optional, and a missing resource leaves its map empty. A
        // failure ends only that file and is printed: malformed JSON, an empty file that gives a
        // null map, or a key that Identifier.parse rejects. Entries already added from that file
        // are kept.
        manager.getResource(Identifier.fromNamespaceAndPath("versiontooltips", "block_snapshots.json")).ifPresent(resource -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                Map<String, String> raw = GSON.fromJson(reader, TYPE);
                // Keys are parsed from namespace:path strings into Identifiers so that they
                // compare equal to registry keys.
                raw.forEach((key, value) -> BLOCK_VERSIONS_SNAPSHOT.put(Identifier.parse(key), value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        manager.getResource(Identifier.fromNamespaceAndPath("versiontooltips", "item_snapshots.json")).ifPresent(resource -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                Map<String, String> raw = GSON.fromJson(reader, TYPE);
                raw.forEach((key, value) -> ITEM_VERSIONS_SNAPSHOT.put(Identifier.parse(key), value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        manager.getResource(Identifier.fromNamespaceAndPath("versiontooltips", "block_versions.json")).ifPresent(resource -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                Map<String, String> raw = GSON.fromJson(reader, TYPE);
                raw.forEach((key, value) -> BLOCK_VERSIONS_VERSION.put(Identifier.parse(key), value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        manager.getResource(Identifier.fromNamespaceAndPath("versiontooltips", "item_versions.json")).ifPresent(resource -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                Map<String, String> raw = GSON.fromJson(reader, TYPE);
                raw.forEach((key, value) -> ITEM_VERSIONS_VERSION.put(Identifier.parse(key), value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // This runs after all four maps are filled, so the report reflects the data from this
        // reload.
        reportMissingEntries();
    }

    /**
     * Collects each item id, and each potion id combined with a container suffix, that lacks a
     * version or snapshot string. Each one is printed as a JSON line with an empty value, ready to
     * paste into the data files.
     */
    public static void reportMissingEntries() {
        List<String> missingItems = new ArrayList<>();
        List<String> missingPotions = new ArrayList<>();

        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            // Block maps are checked before item maps, so an item counts as covered by either
            // file. A version from one file and a snapshot from the other also count as complete.
            String version = BLOCK_VERSIONS_VERSION.get(id);
            if (version == null) version = ITEM_VERSIONS_VERSION.get(id);
            String snapshot = BLOCK_VERSIONS_SNAPSHOT.get(id);
            if (snapshot == null) snapshot = ITEM_VERSIONS_SNAPSHOT.get(id);

            // With debug off, the method returns on the first item it visits, before anything is
            // collected or printed.
            if (!nicolesrt.debug) return;
            if (version != null && snapshot != null) continue;

            missingItems.add("\"" + id + "\": \"\",");
        }

        // compound keys for potions
        for (Identifier id : BuiltInRegistries.POTION.keySet()) {
            // The empty potion is skipped. Every other potion is checked under all four suffixes
            // that getEffectiveId can produce, and only against the item maps.
            if (id.getPath().equals("empty")) continue;
            for (String suffix : new String[]{"_normal", "_splash", "_lingering", "_tipped"}) {
                Identifier compoundId = Identifier.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix);
                String version = ITEM_VERSIONS_VERSION.get(compoundId);
                String snapshot = ITEM_VERSIONS_SNAPSHOT.get(compoundId);

                if (!nicolesrt.debug) return;
                if (version == null || snapshot == null) {
                    missingPotions.add("\"" + compoundId + "\": \"\",");
                }
            }
        }

        // This message is reached only if neither list gained an entry.
        if (missingItems.isEmpty() && missingPotions.isEmpty()) {
            System.out.println("[VersionTooltips] No missing entries - every item has version data.");
            return;
        }

        if (!missingItems.isEmpty()) {
            System.out.println("[VersionTooltips] " + missingItems.size() + " item(s) missing version data:\n"
                    + String.join("\n", missingItems));
        }
        if (!missingPotions.isEmpty()) {
            System.out.println("[VersionTooltips] " + missingPotions.size()
                    + " potion(s) missing version data:\n" + String.join("\n", missingPotions));
        }
    }

    /**
     * Enchantments come from the given RegistryAccess rather than the built-in registries, and
     * lookupOrThrow throws if that registry is absent. Ids are checked only in the item maps,
     * which matches the bare enchantment keys that getEffectiveId returns.
     */
    public static void reportMissingEnchantments(RegistryAccess registryManager) {
        Registry<Enchantment> enchantmentRegistry = registryManager.lookupOrThrow(Registries.ENCHANTMENT);
        List<String> missing = new ArrayList<>();

        for (Identifier id : enchantmentRegistry.keySet()) {
            String version = ITEM_VERSIONS_VERSION.get(id);
            String snapshot = ITEM_VERSIONS_SNAPSHOT.get(id);

            // As in reportMissingEntries, debug off ends the method on the first enchantment, so
            // no summary is printed.
            if (!nicolesrt.debug) return;
            if (version != null && snapshot != null) continue;

            missing.add("\"" + id + "\": \"\",");
        }

        if (missing.isEmpty()) {
            System.out.println("[VersionTooltips] No missing enchantments - every enchantment has version data.");
        } else {
            System.out.println("[VersionTooltips] " + missing.size() + " enchantment(s) missing version data:\n"
                    + String.join("\n", missing));
        }
    }

    /** Checks painting variants for missing version data. Only runs in debug mode. */
    public static void reportMissingPaintings(RegistryAccess registryManager) {
        Registry<PaintingVariant> paintingRegistry = registryManager.lookupOrThrow(Registries.PAINTING_VARIANT);
        List<String> missingPaintings = new ArrayList<>();

        for (Identifier id : paintingRegistry.keySet()) {
            // The id's string form is namespace:path, so appending the suffix and reparsing adds
            // it to the path, matching withSuffix in getEffectiveId.
            Identifier compoundId = Identifier.parse(id + "_painting");
            String version = ITEM_VERSIONS_VERSION.get(compoundId);
            String snapshot = ITEM_VERSIONS_SNAPSHOT.get(compoundId);

            // Debug off ends the method on the first variant, before any line is collected or
            // printed.
            if (!nicolesrt.debug) return;
            if (version == null || snapshot == null) {
                missingPaintings.add("\"" + compoundId + "\": \"\",");
            }
        }

        if (missingPaintings.isEmpty()) {
            System.out.println("[VersionTooltips] No missing painting variants - every painting variant has version data.");
        } else {
            System.out.println("[VersionTooltips] " + missingPaintings.size() + " painting variant(s) missing version data:\n"
                    + String.join("\n", missingPaintings));
        }
    }
    /**
     * The game's resource reload calls this, and it delegates to reload so the maps are rebuilt
     * from the current resource packs.
     */
    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        this.reload(resourceManager);
    }
}
