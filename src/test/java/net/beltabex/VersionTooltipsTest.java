/*
 * Boots the mod once through Main, then each test feeds it lines the way a player types them and
 * checks what gets printed. run swaps System.out for a buffer, so the text printed by a call is
 * that call's return value. Options set by the commands persist in config/versiontooltips.json and
 * carry over from one test to the next, so the BeforeEach puts every option back first. boot must
 * run before any typed line.
 */
package net.beltabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the mod through the stand-in game client, the way a player types lines.
class VersionTooltipsTest {
	private static String boot;

	/**
	 * A line beginning with "start " boots the class named by the text after those six characters,
	 * and any other line goes to Main.type. Output from all the lines is joined into one string.
	 */
	static String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			for (String line : lines) {
				if (line.startsWith("start ")) Main.start(line.substring(6));
				else Main.type(line);
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures from Main.start become assertion errors, so the test fails
			// instead of needing a checked exception.
			throw new AssertionError(e);
		} finally {
			// Restored in finally, so a line that throws does not leave later tests printing into
			// this buffer.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@BeforeAll
	static void start() {
		// boot keeps everything printed while nicolesrt.debug is set, and
		// debugReportsWhatHasNoData later searches that text.
		nicolesrt.debug = true;
		boot = run("start net.beltabex.neoforge.VersionTooltipsNeoForge");
		nicolesrt.debug = false;
	}

	@BeforeEach
	void defaults() {
		// Every test starts from these values, because commands in earlier tests change the shared
		// config.
		run("/versiontooltips active true", "/versiontooltips type SnapshotVersion", "/versiontooltips style Vanilla",
				"/versiontooltips requirekeybind false", "/versiontooltips advancedtooltips false");
	}

	@Test
	void tooltipsShowWhenTheItemHasData() {
		// stone has no version data, so only its name is printed, with no Added line.
		String out = run("hover copper_block", "hover spyglass", "hover lingering_potion potion=swiftness",
				"hover enchanted_book enchantment=mending", "hover painting painting=kebab", "hover stone");
		assertEquals("copper block\n§8Added in 20w45a (1.17)\nspyglass\n§8Added in 21w11a (1.17)\n"
				+ "lingering potion\n§8Added in 15w31a (1.9)\nenchanted book\n§8Added in 15w43a (1.9)\n"
				+ "painting\n§8Added in 20100227-1 (Indev)\nstone\n", out);
	}

	@Test
	void eachTypeAndStyle() {
		// Each row holds a type name, the colour the Modded style uses for it, and the version
		// text. For example, VersionOnly on spyglass gives "§9+ §f1.17".
		String[][] types = {{"SnapshotOnly", "§c", "21w11a"}, {"VersionOnly", "§9", "1.17"},
				{"SnapshotVersion", "§a", "21w11a (1.17)"}, {"VersionSnapshot", "§a", "1.17 (21w11a)"}};
		for (String[] type : types) {
			assertTrue(run("/versiontooltips type " + type[0], "hover spyglass").endsWith("§8Added in " + type[2] + "\n"));
			// The style goes back to Vanilla in the same run, so the next row's Vanilla check
			// still holds.
			assertTrue(run("/versiontooltips style Modded", "hover spyglass", "/versiontooltips style Vanilla")
					.contains("\n" + type[1] + "+ §f" + type[2] + "\n"));
		}
	}

	@Test
	void gates() {
		assertFalse(run("/versiontooltips active false", "hover spyglass").contains("Added"));
		run("/versiontooltips active true", "/versiontooltips advancedtooltips true");
		// With advancedtooltips on, the line needs advanced tooltips, which "advanced" switches on
		// before the hover and off again after it.
		assertFalse(run("hover spyglass").contains("Added"));
		assertTrue(run("advanced", "hover spyglass", "advanced").contains("Added"));
		run("/versiontooltips advancedtooltips false", "/versiontooltips requirekeybind true");
		assertFalse(run("hover spyglass").contains("Added"));
		// shift is typed before and after the hover, so the keybind is held only while the item is
		// hovered.
		assertTrue(run("shift", "hover spyglass", "shift").contains("Added"));
	}

	@Test
	void commandSetsShowsAndSavesTheConfig() throws Exception {
		run("/versiontooltips active false", "/versiontooltips type VersionOnly", "/versiontooltips style Modded",
				"/versiontooltips requirekeybind true", "/versiontooltips advancedtooltips true");
		// The saved JSON follows the config class's field order, with Gson's two-space pretty
		// printing.
		assertEquals("{\n  \"modActive\": false,\n  \"requireKeybind\": true,\n  \"onlyShowWithAdvancedTooltips\": true,\n"
				+ "  \"style\": \"Modded\",\n  \"type\": \"VersionOnly\"\n}", Files.readString(Path.of("config/versiontooltips.json")));
		assertTrue(run("/versiontooltips").matches("(?s).*active:§r +false.*type:§r +VersionOnly.*style:§r +Modded"
				+ ".*requirekeybind:§r true.*advancedonly:§r true\n"));
		assertTrue(run("/versiontooltips type Foo").endsWith("Options: SnapshotOnly, VersionOnly, SnapshotVersion, VersionSnapshot\n"));
		assertTrue(run("/versiontooltips style Foo").endsWith("Options: Vanilla, Modded\n"));
		assertEquals("Invalid boolean, expected true or false but found 'maybe'\n", run("/versiontooltips active maybe"));
		// Completion ignores case, so "m" still offers Modded.
		assertEquals("[SnapshotOnly, SnapshotVersion]\n[Modded]\n", run("tab /versiontooltips type S", "tab /versiontooltips style m"));
	}

	@Test
	void configScreenListsEachOption() {
		String out = run("/versiontooltips requirekeybind true", "config");
		for (String option : new String[] {"Mod active: true", "Require keybind: true", "Only with advanced tooltips: false",
				"Style: Vanilla", "Type: Snapshot (version)"}) {
			assertTrue(out.contains("\n" + option), option);
		}
	}

	@Test
	void debugReportsWhatHasNoData() {
		// Enchantments and paintings are checked in the boot output. Items and potions are checked
		// after a reload with debug on.
		assertTrue(boot.contains("1 enchantment(s) missing version data:\n\"minecraft:sharpness\": \"\""));
		assertTrue(boot.contains("2 painting variant(s) missing version data:\n\"minecraft:aztec_painting\""));
		nicolesrt.debug = true;
		String out = run("reload");
		nicolesrt.debug = false;
		assertTrue(out.contains("item(s) missing version data:\n\"minecraft:stone\": \"\",\n\"minecraft:stick\""));
		assertTrue(out.contains("potion(s) missing version data:\n\"minecraft:swiftness_normal\""));
		// With debug off, a reload prints only its own message.
		assertEquals("Reloaded resource packs\n", run("reload"));
	}
}
