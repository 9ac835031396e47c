// Stands in for Minecraft's chat Component: styled text with appended parts.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
	private String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public Component withStyle(ChatFormatting style) {
		text = style + text;
		return this;
	}

	public Component append(Component sibling) {
		text += sibling.text;
		return this;
	}

	public String getString() {
		return text;
	}
}
