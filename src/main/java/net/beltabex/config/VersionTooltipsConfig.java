/*
 * Holds the user-editable settings that AutoConfig stores under the name versiontooltips. They
 * cover whether the mod is on, when the tooltip appears, the tooltip's display style, and which
 * snapshot and version text it shows and in what order.
 */
package net.beltabex.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Config for the mod. Managed with Cloth Config's AutoConfig.
 */
@Config(name = "versiontooltips")
public class VersionTooltipsConfig implements ConfigData {

    /** Whether the mod is active. */
    public boolean modActive = true;

    /** If true, the tooltip requires the keybind. */
    @ConfigEntry.Gui.Tooltip
    public boolean requireKeybind = false;

    /**
     * Unlike its neighbours, this option has no GUI tooltip annotation.
     */
    public boolean onlyShowWithAdvancedTooltips = false;

    /**
     * Tooltip style.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.Gui.EnumHandler(
            option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON
    )
    public TooltipStyle style = TooltipStyle.Vanilla;

    /** How to format snapshot/version info in the tooltip. */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.Gui.EnumHandler(
            option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON
    )
    public TooltipType type = TooltipType.SnapshotVersion;

    /**
     * Each constant carries a translation key, and the button-style selection entry shows that key
     * as the constant's label.
     */
    public enum TooltipType implements SelectionListEntry.Translatable {
        SnapshotOnly("text.versiontooltips.type.snapshot_only"),
        VersionOnly("text.versiontooltips.type.version_only"),
        SnapshotVersion("text.versiontooltips.type.snapshot_v"),
        VersionSnapshot("text.versiontooltips.type.v_snapshot");

        private final String key;

        TooltipType(String key) { this.key = key; }

        @Override
        @NotNull
        public String getKey() { return key; }
    }

    /**
     * Unlike TooltipType, these constants supply no translation key and implement no translatable
     * interface.
     */
    public enum TooltipStyle { Vanilla, Modded }
}
