/*
 * Builds the client command tree rooted at versiontooltips. Run bare, it prints every current
 * setting from the registered config. Each subcommand takes one argument, writes it into the
 * config through setConfig (which saves it at once) and echoes the new value. The two enum
 * subcommands suggest the enum constant names and parse them with valueOf. Matching is therefore
 * case-sensitive, and an unknown word only prints a message rather than failing the command.
 * AutoConfig must already hold a registration for the config class before any branch runs.
 */
package net.beltabex.neoforge;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.function.Consumer;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.beltabex.config.VersionTooltipsConfig;

public class ModCommandsNeoForge {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("versiontooltips")
				.executes((ctx) -> {
					// The holder is read on each run, so values changed by the subcommands show up
					// immediately.
					VersionTooltipsConfig config = AutoConfig.getConfigHolder(VersionTooltipsConfig.class).getConfig();
					// The § sequences are legacy formatting codes: §6 colours each label gold and
					// §r resets the colour before the value.
					ctx.getSource().sendSystemMessage(Component.literal(
							"Current Version Tooltips config:" +
							"\n  §6active:§r           " + config.modActive +
							"\n  §6type:§r             " + config.type.name() +
							"\n  §6style:§r            " + config.style.name() +
							"\n  §6requirekeybind:§r " + config.requireKeybind +
							"\n  §6advancedonly:§r " + config.onlyShowWithAdvancedTooltips
					));
					// Brigadier treats the returned int as the success count, and every branch
					// here returns 1, even when parsing fails.
					return 1;
				})

				// active
				.then(Commands.literal("active")
						.then(Commands.argument("value", BoolArgumentType.bool())
								.executes((ctx) -> {
									boolean value = BoolArgumentType.getBool(ctx, "value");
									// The lambda only captures the parsed value, and setConfig
									// does the fetch, mutation and save as one step.
									setConfig(c -> c.modActive = value);
									ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r active set to " + value));
									return 1;
								})))

				// type
				.then(Commands.literal("type")
						.then(Commands.argument("value", StringArgumentType.word())
								.suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
										Arrays.stream(VersionTooltipsConfig.TooltipType.values()).map(Enum::name), builder))
								.executes((ctx) -> {
									String value = StringArgumentType.getString(ctx, "value");
									try {
										// valueOf needs the exact constant name, so a word in any
										// other casing falls into the catch below.
										VersionTooltipsConfig.TooltipType parsed = VersionTooltipsConfig.TooltipType.valueOf(value);
										setConfig(c -> c.type = parsed);
										ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r type set to " + parsed.name()));
									} catch (IllegalArgumentException e) {
										// The option list is built from the enum itself by joining
										// the names with ", ". orElse covers an enum with no
										// constants.
										ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r Unknown type '" + value +
												"'. Options: " + Arrays.stream(VersionTooltipsConfig.TooltipType.values())
												.map(Enum::name).reduce((a, b) -> a + ", " + b).orElse("")));
									}
									return 1;
								})))

				// style
				.then(Commands.literal("style")
						.then(Commands.argument("value", StringArgumentType.word())
								.suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
										Arrays.stream(VersionTooltipsConfig.TooltipStyle.values()).map(Enum::name), builder))
								.executes((ctx) -> {
									String value = StringArgumentType.getString(ctx, "value");
									try {
										// This uses the same exact-name parse as the type branch,
										// and the word() argument only accepts a single unquoted
										// word.
										VersionTooltipsConfig.TooltipStyle parsed = VersionTooltipsConfig.TooltipStyle.valueOf(value);
										setConfig(c -> c.style = parsed);
										ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r style set to " + parsed.name()));
									} catch (IllegalArgumentException e) {
										ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r Unknown style '" + value +
												"'. Options: Vanilla, Modded"));
									}
									return 1;
								})))

				// requirekeybind
				.then(Commands.literal("requirekeybind")
						.then(Commands.argument("value", BoolArgumentType.bool())
								.executes((ctx) -> {
									boolean value = BoolArgumentType.getBool(ctx, "value");
									setConfig(c -> c.requireKeybind = value);
									ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r keybind set to " + value));
									return 1;
								})))

				// advancedtooltips
				.then(Commands.literal("advancedtooltips")
						.then(Commands.argument("value", BoolArgumentType.bool())
								.executes((ctx) -> {
									boolean value = BoolArgumentType.getBool(ctx, "value");
									setConfig(c -> c.onlyShowWithAdvancedTooltips = value);
									ctx.getSource().sendSystemMessage(Component.literal("§6[VersionTooltips]§r advancedonly set to " + value));
									return 1;
								}))
				)
		);
	}

	// gets & saves config, applies mutation
	private static void setConfig(Consumer<VersionTooltipsConfig> mutator) {
		// No state is kept in this class; the lookup depends on AutoConfig.register having already
		// run for this class.
		ConfigHolder<VersionTooltipsConfig> holder = AutoConfig.getConfigHolder(VersionTooltipsConfig.class);
		mutator.accept(holder.getConfig());
		// Saving right after the mutation writes the change through the registered serializer, so
		// it persists beyond the current session.
		holder.save();
	}
}
