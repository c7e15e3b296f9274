/* Stand-in for the Bukkit API: only the members that this project calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/** Called by the server before onEnable, with the plug-in's folder and its plugin.yml. */
	@SuppressWarnings("unchecked")
	public void init(File dataFolder, Map<String, Object> description) {
		this.dataFolder = dataFolder;
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
	}

	public void onEnable() {
	}

	/** The command declared in plugin.yml under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				// Bukkit logs a missing config.yml and carries on with an empty config; this stub
				// throws.
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
