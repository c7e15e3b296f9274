/*
 * Checks the pmconfig command from the outside by replaying command lines against CraftServer and
 * then reading the saved config.yml. Each test builds its own server on the temporary folder,
 * which enables the plug-in and copies the default config there. run dispatches one line as a
 * sender whose replies collect in the shared messages list, and saved reads back what was written.
 */
package commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Runs pmconfig on the stand-in server, which loads the plug-in from plugin.yml into a temporary folder. */
class ConfigCommandTest {
	/**
	 * The first reply line of every case checked here starts with this prefix.
	 */
	static final String PREFIX = "\u00a7f[\u00a7aPlayerMention\u00a7f] ";
	/**
	 * PluginCommand sends this usage line from plugin.yml after the executor returns false, so it
	 * ends each refused command's replies.
	 */
	static final String USAGE = "/pmconfig <option> <value>";
	static final String OPTIONS = "\u00a7aAvailable strings: \u00a7fPrefix, EveryonePrefix, Message, EveryoneMessage, Title, EveryoneTitle, SubTitle, EveryoneSubTitle, ActionBar, EveryoneActionBar, Particle, EveryoneParticle, No_Permission_Message, update-message";

	/**
	 * JUnit makes a fresh folder per test, so every server starts from the default config and no
	 * test sees another's saves.
	 */
	@TempDir
	File root;
	final List<String> messages = new ArrayList<>();
	/**
	 * admin holds only pm.admin, and any sender built on messages::add writes into the same list.
	 */
	final CommandSender admin = CraftServer.sender(messages::add, "pm.admin");

	/** Runs the command line and returns what the sender was told. */
	List<String> run(CraftServer server, CommandSender sender, String commandLine) {
		// Clearing first makes the returned copy hold only this command's replies.
		messages.clear();
		server.dispatch(sender, commandLine);
		return new ArrayList<>(messages);
	}

	Object saved(String key) throws Exception {
		// Reading the file instead of getConfig proves that the change was actually written to
		// disk.
		try (Reader reader = Files.newBufferedReader(new File(root, "plugins/PlayerMention/config.yml").toPath(), StandardCharsets.UTF_8)) {
			return new Yaml().<Map<String, Object>>load(reader).get(key);
		}
	}

	@Test
	void setsTextOptions() throws Exception {
		CraftServer server = new CraftServer(root);
		assertEquals(Arrays.asList(PREFIX + "\u00a7aSuccessfully set the Message to '\u00a7r\u00a7aHello there\u00a7a'"),
				run(server, admin, "pmconfig Message &aHello there"));
		assertEquals("\u00a7aHello there", saved("Message"));
		// dispatch splits on spaces, giving args Prefix, &b@ and extra, and only "§b@" is expected
		// to be stored, whereas Message above kept both words.
		run(server, admin, "pmconfig Prefix &b@ extra");
		assertEquals("\u00a7b@", saved("Prefix"));
		// The lowercase option name is still accepted, and without a value Title stays at its
		// default "disabled".
		assertEquals(Arrays.asList(PREFIX + "\u00a7cPlease specify a Title. (type 'disabled' to disable the Title)", USAGE),
				run(server, admin, "pmconfig title"));
		assertEquals("disabled", saved("Title"));
	}

	@Test
	void setsParticle() throws Exception {
		CraftServer server = new CraftServer(root);
		assertEquals(Arrays.asList(PREFIX + "\u00a7aSuccessfully set the Particle to '\u00a7rFLAME\u00a7a'"),
				run(server, admin, "pmconfig Particle flame"));
		assertEquals("FLAME", saved("Particle"));
		// A refused particle gives three replies, and only the first and the usage line are
		// checked.
		List<String> refused = run(server, admin, "pmconfig Particle bogus");
		assertEquals(PREFIX + "\u00a7cThat is not a valid Particle type. (type 'disabled' to disable the Particle)", refused.get(0));
		assertEquals(USAGE, refused.get(2));
		assertEquals("FLAME", saved("Particle"));
		assertEquals(PREFIX + "\u00a7cPlease specify a Particle. (type 'disabled' to disable the Particle)",
				run(server, admin, "pmconfig Particle").get(0));
		// "Heart" is expected to be stored upper-cased as HEART.
		run(server, admin, "pmconfig EveryoneParticle Heart");
		assertEquals("HEART", saved("EveryoneParticle"));
	}

	@Test
	void refusesParticlesOn18() throws Exception {
		// Only the package name differs, yet that version name makes both particle options be
		// refused and left at DISABLED.
		CraftServer server = new org.bukkit.craftbukkit.v1_8_R3.CraftServer(root);
		for (String option : new String[] {"Particle", "EveryoneParticle"}) {
			assertEquals(Arrays.asList(PREFIX + "\u00a7cYou cannot use this command because particles are not supported in 1.8!", USAGE),
					run(server, admin, "pmconfig " + option + " flame"));
			assertEquals("DISABLED", saved(option));
		}
	}

	@Test
	void setsUpdateMessage() throws Exception {
		CraftServer server = new CraftServer(root);
		// FALSE is expected to be stored as the lowercase string "false".
		run(server, admin, "pmconfig update-message FALSE");
		assertEquals("false", saved("update-message"));
		assertEquals(Arrays.asList(PREFIX + "\u00a7cThis is a True or False statement. Please specify True or False.", USAGE),
				run(server, admin, "pmconfig update-message maybe"));
		assertEquals("false", saved("update-message"));
		run(server, admin, "pmconfig update-message TRUE");
		assertEquals("true", saved("update-message"));
	}

	@Test
	void deniesSendersWithoutPermission() throws Exception {
		CraftServer server = new CraftServer(root);
		// This sender holds no permissions at all.
		CommandSender player = CraftServer.sender(messages::add);
		assertEquals(Arrays.asList(PREFIX + "\u00a7cYou do not have permission to use this command.", USAGE),
				run(server, player, "pmconfig Message hi"));
		assertEquals("disabled", saved("Message"));
		run(server, admin, "pmconfig No_Permission_Message &cNope");
		assertEquals("\u00a7cNope", saved("No_Permission_Message"));
		// After No_Permission_Message is set, its translated text replaces the default denial
		// after the prefix.
		assertEquals(PREFIX + "\u00a7cNope", run(server, player, "pmconfig Message hi").get(0));
	}

	@Test
	void listsOptionsForMissingOrUnknownOption() throws Exception {
		CraftServer server = new CraftServer(root);
		// With no arguments at all, the sender gets the same option list as for an unknown option.
		assertEquals(Arrays.asList(PREFIX + "\u00a7cPlease specify a valid String in the config.", OPTIONS, USAGE),
				run(server, admin, "pmconfig"));
		assertEquals(Arrays.asList(PREFIX + "\u00a7cThat is not a valid String in the config.", OPTIONS, USAGE),
				run(server, admin, "pmconfig Colour red"));
	}
}
