// Stands in for Minecraft's ChatFormatting: text colours as their § codes.
package net.minecraft;

public enum ChatFormatting {
	BLUE('9'), GREEN('a'), RED('c'), WHITE('f'), DARK_GRAY('8');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
