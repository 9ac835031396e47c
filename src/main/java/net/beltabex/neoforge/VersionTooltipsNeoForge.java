/*
 * Client-side mod entry that adds a tooltip line saying which version and/or snapshot an item was
 * added in. The constructor wires mod-bus listeners for client setup, key mappings and a resource
 * reload listener. Client setup then registers the config and adds game-bus listeners for
 * tooltips, login and client commands. onTooltip resolves the stack to an id, checks block maps
 * before item maps, and appends one line chosen by the configured type and style. On login, the
 * loader is asked to report missing enchantments and paintings against the connection's
 * registries.
 */
package net.beltabex.neoforge;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.AutoConfigClient;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.beltabex.config.VersionTooltipsConfig;
import net.beltabex.data.ItemVersionLoader;

@Mod("versiontooltips")
public class VersionTooltipsNeoForge {
	/**
	 * Registering the category under the mod namespace groups the show key under it among the key
	 * bindings.
	 */
	private static final KeyMapping.Category CATEGORY =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath("versiontooltips", "main"));

	/**
	 * This is set once in clientSetup and is null until then, which onTooltip checks for.
	 */
	private static VersionTooltipsConfig config;

	/**
	 * Lazy defers building the mapping until the first get, which happens in registerKeyMappings.
	 * Left shift is only the default binding.
	 */
	public static final Lazy<KeyMapping> SHOW_KEY = Lazy.of(() -> new KeyMapping(
			"key.versiontooltips.show",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_LSHIFT,
			CATEGORY
	));

	// register key bind
	private void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SHOW_KEY.get());
	}

	// register resource reloader
	private void registerReloadListeners(AddClientReloadListenersEvent event) {
		// The loader registered here runs on each client resource reload.
		event.addListener(Identifier.fromNamespaceAndPath("versiontooltips", "item_versions"), new ItemVersionLoader());
	}

	//register command
	private void registerClientCommands(RegisterClientCommandsEvent event) {
		ModCommandsNeoForge.register(event.getDispatcher());
	}


	// register config and game event listeners
	private void clientSetup() {
		// Registration must come before the getConfigHolder call on the next line and before any
		// command reaches setConfig. The Gson serializer stores the config as JSON.
		AutoConfig.register(VersionTooltipsConfig.class, GsonConfigSerializer::new);
		config = AutoConfig.getConfigHolder(VersionTooltipsConfig.class).get();

		// These listeners go on the game bus rather than the mod bus, because tooltip, login and
		// command-registration events are game events.
		NeoForge.EVENT_BUS.addListener(this::onTooltip);
		NeoForge.EVENT_BUS.addListener(this::onPlayerJoin);

		// client commands
		NeoForge.EVENT_BUS.addListener(this::registerClientCommands);
	}


	// config screen, setup, reload listener en keybinds
	public VersionTooltipsNeoForge(IEventBus modEventBus, ModContainer modContainer) {
		// Only the physical client registers the screen factory. The nested ClientSetup class
		// keeps the config-screen code behind this check.
		if (FMLEnvironment.getDist().isClient()) {
			ClientSetup.registerConfigScreen(modContainer);
		}

		// FMLClientSetupEvent fires only on the client, so config registration and the game-bus
		// listeners never happen on a dedicated server.
		modEventBus.addListener((FMLClientSetupEvent event) -> clientSetup());
		modEventBus.addListener(this::registerKeyMappings);
		modEventBus.addListener(this::registerReloadListeners);
	}

	private static class ClientSetup {
		private static void registerConfigScreen(ModContainer modContainer) {
			modContainer.registerExtensionPoint(IConfigScreenFactory.class, (mc, parent) ->
					AutoConfigClient.getConfigScreen(VersionTooltipsConfig.class, parent).get());
		}
	}

	private void onPlayerJoin(ClientPlayerNetworkEvent.LoggingIn event) {
		// The connection can be null, and both reports read the registries of this connection.
		if (Minecraft.getInstance().getConnection() != null) {
			ItemVersionLoader.reportMissingEnchantments(Minecraft.getInstance().getConnection().registryAccess());
			ItemVersionLoader.reportMissingPaintings(Minecraft.getInstance().getConnection().registryAccess());
		}
	}

	private void onTooltip(ItemTooltipEvent event) {
		// A tooltip can be requested before client setup has assigned the config.
		if (config == null) return;

		// check of mod actief is
		if (!config.modActive) return;

		// check of advanced tooltips aan staan
		if (config.onlyShowWithAdvancedTooltips && !Minecraft.getInstance().options.advancedItemTooltips) {
			return;
		}

		// check keybind
		if (config.requireKeybind && SHOW_KEY != null) {
			// This polls the raw key state through the window using the currently bound key, so a
			// rebound key is honoured whenever the tooltip is built.
			boolean isPressed = InputConstants.isKeyDown(
					Minecraft.getInstance().getWindow(), SHOW_KEY.get().getKey().getValue()
			);

			if (!isPressed) return;
		}

		// resolve the item id, enchantments and paintings
		Identifier id = ItemVersionLoader.getEffectiveId(event.getItemStack());
		// A null id means there is nothing to look up, so the tooltip is left unchanged.
		if (id == null) return;

		List<Component> lines = event.getToolTip();

		// check in block eerst
		String snapshot = ItemVersionLoader.BLOCK_VERSIONS_SNAPSHOT.get(id);
		if (snapshot == null) {
			// pick item list
			snapshot = ItemVersionLoader.ITEM_VERSIONS_SNAPSHOT.get(id);
		}

		// check in block
		String version = ItemVersionLoader.BLOCK_VERSIONS_VERSION.get(id);
		if (version == null) {
			// check in item
			version = ItemVersionLoader.ITEM_VERSIONS_VERSION.get(id);
		}



		// At most one of the four type checks can match, and each returns early, adding nothing,
		// when a value it needs is missing. For example, with VersionSnapshot, version V and
		// snapshot S, the vanilla style adds the dark gray line "Added in V (S)", while Modded
		// adds a green "+ " followed by a white "V (S)".
		if (config.type == VersionTooltipsConfig.TooltipType.SnapshotOnly) {
			if (snapshot == null) return;

			if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
				lines.add(Component.literal("+ ").withStyle(ChatFormatting.RED)
						.append(Component.literal(snapshot).withStyle(ChatFormatting.WHITE)));
			} else {
				// vanilla style
				lines.add(Component.literal("Added in " + snapshot).withStyle(ChatFormatting.DARK_GRAY));
			}
		}

		if (config.type == VersionTooltipsConfig.TooltipType.VersionOnly) {
			if (version == null) return;

			if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
				lines.add(Component.literal("+ ").withStyle(ChatFormatting.BLUE)
						.append(Component.literal(version).withStyle(ChatFormatting.WHITE)));
			} else {
				// vanilla style
				lines.add(Component.literal("Added in " + version).withStyle(ChatFormatting.DARK_GRAY));
			}
		}

		if (config.type == VersionTooltipsConfig.TooltipType.VersionSnapshot) {
			if (version == null || snapshot == null) return;

			if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
				lines.add(Component.literal("+ ").withStyle(ChatFormatting.GREEN)
						.append(Component.literal(version + " (" + snapshot + ")").withStyle(ChatFormatting.WHITE)));
			} else {
				// vanilla style
				lines.add(Component.literal("Added in " + version + " (" + snapshot + ")").withStyle(ChatFormatting.DARK_GRAY));
			}
		}

		// This mirrors the branch above with the order swapped, so the vanilla style gives "Added
		// in S (V)".
		if (config.type == VersionTooltipsConfig.TooltipType.SnapshotVersion) {
			if (version == null || snapshot == null) return;

			if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
				lines.add(Component.literal("+ ").withStyle(ChatFormatting.GREEN)
						.append(Component.literal(snapshot + " (" + version + ")").withStyle(ChatFormatting.WHITE)));
			} else {
				// vanilla style
				lines.add(Component.literal("Added in " + snapshot + " (" + version + ")").withStyle(ChatFormatting.DARK_GRAY));
			}
		}
	}
}
