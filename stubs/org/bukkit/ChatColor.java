/* Stand-in for the Bukkit API: only the members that this project calls. */
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c');

	public static final char COLOR_CHAR = '\u00a7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	/** Replaces altColorChar by the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
				// Bukkit also lowercases the following letter; this stub does not.
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}
