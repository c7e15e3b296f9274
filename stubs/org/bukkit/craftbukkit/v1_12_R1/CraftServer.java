/*
 * Stand-in for the game server: loads the plug-in that plugin.yml names and runs the command lines
 * read from standard input. Its package gives the server version, as a real server's does.
 */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
	private final JavaPlugin plugin;

	/** Registers with Bukkit, then creates and enables the plug-in, its folder being root/plugins/<name>. */
	public CraftServer(File root) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")), description);
		plugin.onEnable();
	}

	/** Runs one command line, such as "pmconfig Message &aHello", as the given sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Bukkit lowercases the label before looking it up; this stub matches it case-sensitively.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** A sender that hands each message it gets to out and holds only the given permissions. */
	public static CommandSender sender(Consumer<String> out, String... permissions) {
		List<String> held = Arrays.asList(permissions);
		return new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.accept(message);
			}

			@Override
			public boolean hasPermission(String name) {
				return held.contains(name);
			}
		};
	}

	/** Starts in the working directory; the program's arguments are the sender's permissions. */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		out.println("Plug-in enabled; reading commands from standard input.");
		CommandSender sender = sender(out::println, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(sender, line);
		}
	}
}
