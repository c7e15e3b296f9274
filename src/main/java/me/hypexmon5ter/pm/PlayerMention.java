package me.hypexmon5ter.pm;

import org.bukkit.plugin.java.JavaPlugin;

import commands.ConfigCommand;

/**
 * The plugin's main class, loaded by the server from plugin.yml.
 */
public class PlayerMention extends JavaPlugin {
	/**
	 * Null until onEnable runs.
	 */
	private static PlayerMention instance;

	public static PlayerMention getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// ConfigCommand reads the instance in its constructor, so it is set first.
		instance = this;
		saveDefaultConfig();
		// Throws unless plugin.yml declares pmconfig, since getCommand then gives null.
		getCommand("pmconfig").setExecutor(new ConfigCommand());
	}
}
