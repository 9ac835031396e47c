// Stands in for the Minecraft game client: loads the mod, posts the game's events and takes typed lines.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Replaces the game with a console loop: start registers sample items, potions, enchantments and
 * paintings, builds the mod on a fresh mod bus and posts its setup events, then connects and posts
 * command registration and login on NeoForge.EVENT_BUS; each stdin line then goes to type.
 */
public class Main {
	private static final Minecraft MC = Minecraft.getInstance();
	private static final ModContainer MOD = new ModContainer();
	private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
	private static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();
	private static final Registry<PaintingVariant> PAINTINGS = new Registry<>();
	private static AddClientReloadListenersEvent reloadEvent;

	public static void main(String[] args) throws Exception {
		start(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) type(line);
	}

	public static void start(String modClass) throws ReflectiveOperationException {
		for (String id : "stone,copper_block,stick,spyglass,potion,splash_potion,lingering_potion,tipped_arrow,enchanted_book,painting".split(",")) {
			BuiltInRegistries.ITEM.register(id, new Item());
		}
		for (String id : "swiftness,wind_charged,weaving".split(",")) BuiltInRegistries.POTION.register(id, new Potion());
		for (String id : "mending,sharpness".split(",")) ENCHANTMENTS.register(id, new Enchantment());
		for (String id : "kebab,aztec,sunflowers".split(",")) PAINTINGS.register(id, new PaintingVariant());

		IEventBus modBus = BusBuilder.builder().build();
		Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, MOD);
		modBus.post(new RegisterKeyMappingsEvent());
		reloadEvent = modBus.post(new AddClientReloadListenersEvent());
		modBus.post(new FMLClientSetupEvent());
		reload();

		MC.connection = new Minecraft.ClientPacketListener(new RegistryAccess(
				Map.of(Registries.ENCHANTMENT, ENCHANTMENTS, Registries.PAINTING_VARIANT, PAINTINGS)));
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(COMMANDS));
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
	}

	private static void reload() {
		// Resources come straight from the classpath under /assets/NAMESPACE/PATH, not from
		// resource packs.
		ResourceManager packs = id -> Optional.ofNullable(Main.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath()))
				.map(url -> url::openStream);
		reloadEvent.listeners.values().forEach(listener -> listener.onResourceManagerReload(packs));
	}

	public static void type(String line) {
		String[] words = line.split(" ");
		try {
			switch (words[0]) {
				case "hover" -> hover(words);
				case "shift" -> {
					// Toggles the key: remove succeeds when shift was held, giving released;
					// otherwise add puts it in and gives held.
					boolean held = !MC.getWindow().heldKeys.remove(InputConstants.KEY_LSHIFT) && MC.getWindow().heldKeys.add(InputConstants.KEY_LSHIFT);
					System.out.println(held ? "Left shift held" : "Left shift released");
				}
				case "advanced" -> System.out.println("Advanced tooltips: "
						+ ((MC.options.advancedItemTooltips = !MC.options.advancedItemTooltips) ? "shown" : "hidden"));
				case "config" -> {
					Screen screen = MOD.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
							.createScreen(MC, new Screen(Component.literal("Mods")));
					System.out.println("== " + screen.title.getString() + " ==");
					screen.lines.forEach(l -> System.out.println(l.getString()));
				}
				case "reload" -> {
					reload();
					System.out.println("Reloaded resource packs");
				}
				// substring(5) drops "tab /", so "tab /foo b" asks completions for "foo b".
				case "tab" -> System.out.println(COMMANDS.getCompletionSuggestions(line.substring(5), new CommandSourceStack()));
				default -> {
					if (line.startsWith("/")) COMMANDS.execute(line.substring(1), new CommandSourceStack());
					else System.out.println("Lines: /COMMAND, hover ITEM [potion=ID] [enchantment=ID] [painting=ID], shift, advanced, config, reload, tab /PARTIAL");
				}
			}
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
		}
	}

	private static void hover(String[] words) {
		Identifier itemId = Identifier.parse(words[1]);
		Optional<Item> item = BuiltInRegistries.ITEM.get(itemId).map(h -> h.value());
		if (item.isEmpty()) {
			System.out.println("Unknown item: " + itemId);
			return;
		}
		ItemStack stack = new ItemStack(item.get());
		for (int i = 2; i < words.length; i++) {
			String[] component = words[i].split("=", 2);
			Identifier id = Identifier.parse(component[1]);
			switch (component[0]) {
				case "potion" -> stack.set(DataComponents.POTION_CONTENTS, new PotionContents(BuiltInRegistries.POTION.get(id)));
				case "enchantment" -> stack.set(DataComponents.STORED_ENCHANTMENTS,
						new ItemEnchantments(ENCHANTMENTS.get(id).map(h -> Map.of(h, 1)).orElse(Map.of())));
				case "painting" -> stack.set(DataComponents.PAINTING_VARIANT, PAINTINGS.get(id).orElse(null));
			}
		}
		// The tooltip starts with the item's path with underscores as spaces, where the game shows
		// the item's name; copper_block gives "copper block".
		List<Component> lines = new ArrayList<>(List.of(Component.literal(itemId.getPath().replace('_', ' '))));
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
		lines.forEach(l -> System.out.println(l.getString()));
	}
}
