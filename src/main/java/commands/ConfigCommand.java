/*
 * Handles an admin command that edits single entries of the plugin's configuration from chat and
 * saves each one at once. onCommand first records the server's version segment in a shared static
 * field. It then checks the "pm.admin" permission, checks the first argument against a fixed set
 * of setting names, and hands off to the branch for that name. Each branch checks for a value,
 * turns '&' color codes into section-sign codes where it handles text, writes the value under a
 * fixed key in the plugin config, saves, and echoes the result. Particle entries are refused
 * outright when the version segment starts with "v1_8_"; otherwise they accept only names from a
 * built-in list.
 */
package commands;

import me.hypexmon5ter.pm.PlayerMention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Serves as a command executor, and all of its behavior sits in onCommand. Its only instance state
 * is the message prefix and the plugin handle taken by the constructor.
 */
public class ConfigCommand implements Listener, CommandExecutor {
	/**
	 * Colored tag put in front of most replies. Its section-sign codes are already in final form,
	 * so it is sent as is and never passed through translateAlternateColorCodes.
	 */
	String prefix = "\u00a7f[\u00a7aPlayerMention\u00a7f] ";
	/**
	 * Plugin handle used for every getConfig and saveConfig call. It is assigned once in the
	 * constructor and never replaced.
	 */
	Plugin PM;
	/**
	 * Takes the plugin handle at construction time, so every later config read and write goes
	 * through whatever PlayerMention.getInstance returned at that moment.
	 */
	public ConfigCommand() {
		PM = PlayerMention.getInstance();
	}
	/**
	 * Version segment of the server implementation package, shared by all instances. It stays null
	 * until onCommand runs for the first time, then is overwritten on every call, including calls
	 * from senders without permission.
	 */
	public static String nmsver;
	
	/**
	 * Returns false on every rejected input, which Bukkit answers by also showing the command's
	 * usage text, and true after a successful text write. The order is fixed: version probe,
	 * permission check, name check, then one branch per name. Each text branch returns on its own,
	 * so at most one key is written per call.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// last segment of the server package name, e.g. "v1_8_R3"
		nmsver = Bukkit.getServer().getClass().getPackage().getName();
		// Keeps only the text after the last dot. For a package name ending in ".v1_12_R1" this
		// gives "v1_12_R1", which does not start with "v1_8_", so particle settings stay editable.
		// With no dot at all, lastIndexOf gives -1, the +1 makes it 0, and the whole name is kept.
		nmsver = nmsver.substring(nmsver.lastIndexOf(".") + 1);
		// The permission gates every edit. Senders without it get the configured no-permission
		// text from the else branch instead.
		if (sender.hasPermission("pm.admin")) {
	        // With no arguments nothing is written; the sender only gets the list of settable
	        // names.
	        if (args.length == 0) {
	        	sender.sendMessage(prefix + "\u00a7cPlease specify a valid String in the config.");
	        	sender.sendMessage("\u00a7aAvailable strings: \u00a7fPrefix, EveryonePrefix, Message, EveryoneMessage, Title, EveryoneTitle, SubTitle, EveryoneSubTitle, ActionBar, EveryoneActionBar, Particle, EveryoneParticle, No_Permission_Message, update-message");
	        	return false;
	        }
	        // Case-insensitive list of sixteen accepted setting names. Anything else stops here
	        // with the same help text, so the branches below only ever see one of these names, in
	        // any letter case.
	        if (!args[0].equalsIgnoreCase("Prefix") && !args[0].equalsIgnoreCase("EveryonePrefix") && !args[0].equalsIgnoreCase("Message") && !args[0].equalsIgnoreCase("EveryoneMessage") && !args[0].equalsIgnoreCase("Title") && !args[0].equalsIgnoreCase("EveryoneTitle") && !args[0].equalsIgnoreCase("SubTitle") && !args[0].equalsIgnoreCase("EveryoneSubTitle") && !args[0].equalsIgnoreCase("ActionBar") && !args[0].equalsIgnoreCase("EveryoneActionBar") && !args[0].equalsIgnoreCase("Sound") && !args[0].equalsIgnoreCase("EveryoneSound") && !args[0].equalsIgnoreCase("Particle") && !args[0].equalsIgnoreCase("EveryoneParticle") && !args[0].equalsIgnoreCase("No_Permission_Message") && !args[0].equalsIgnoreCase("update-message")) {
	        	sender.sendMessage(prefix + "\u00a7cThat is not a valid String in the config.");
	        	sender.sendMessage("\u00a7aAvailable strings: \u00a7fPrefix, EveryonePrefix, Message, EveryoneMessage, Title, EveryoneTitle, SubTitle, EveryoneSubTitle, ActionBar, EveryoneActionBar, Particle, EveryoneParticle, No_Permission_Message, update-message");
	        	return false;
	        }
	        // Matching ignores case, but the key written is always spelled as in the set call, so
	        // "prefix" and "PREFIX" both update "Prefix".
	        if (args[0].equalsIgnoreCase("Prefix")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a Prefix. (type 'disabled' to disable the Prefix)");
	                return false;
	            }
	            // Only args[1] is stored, so a prefix is a single word. For "Prefix &7[PM] extra",
	            // the translated form of "&7[PM]" is stored and "extra" is ignored. A value of
	            // "disabled" is stored like any other text.
	            PM.getConfig().set("Prefix", ChatColor.translateAlternateColorCodes('&', args[1]));
	            // Saving right after set writes the change to disk at once; without it the edit
	            // would exist only in the in-memory config.
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the Prefix to '\u00a7r" + ChatColor.translateAlternateColorCodes('&', args[1]) + ChatColor.GREEN + "'" );
	            return true;
	            }
	        if (args[0].equalsIgnoreCase("EveryonePrefix")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a EveryonePrefix. (type 'disabled' to disable the EveryonePrefix)");
	                return false;
	            }
	            // Same single-word rule as Prefix: only args[1] is kept, under the key
	            // "EveryonePrefix".
	            PM.getConfig().set("EveryonePrefix", ChatColor.translateAlternateColorCodes('&', args[1]));
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the EveryonePrefix to '\u00a7r" + ChatColor.translateAlternateColorCodes('&', args[1]) + ChatColor.GREEN + "'" );
	            return true;
	            }
	        
	        // From here on, multi-word settings join every argument after the setting name.
	        if (args[0].equalsIgnoreCase("Message")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a Message. (type 'disabled' to disable the Message)");
	                return false;
	            }
	            // Each word is appended with a trailing space and the result is trimmed, so
	            // arguments are rejoined with one space between them. Example: args "Message",
	            // "&aHi", "there" build "&aHi there ", which trims to "&aHi there". Translation
	            // then turns "&a" into the section-sign code, and that converted string is what
	            // gets stored.
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            // The config receives the already converted string, so later readers see
	            // section-sign codes rather than '&' codes. The echo below reuses this string
	            // instead of translating again.
	            String message = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("Message", message);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the Message to '\u00a7r" + message + ChatColor.GREEN + "'" );
	            return true;
	            }
	        // Same join, translate and save steps as Message, stored under "EveryoneMessage".
	        if (args[0].equalsIgnoreCase("EveryoneMessage")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a EveryoneMessage. (type 'disabled' to disable the EveryoneMessage)");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String everyonemessage = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("EveryoneMessage", everyonemessage);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the EveryoneMessage to '\u00a7r" + everyonemessage + ChatColor.GREEN + "'" );
	            return true;
	            }
	        
	        // Title text follows the Message pattern: all remaining words, translated, saved under
	        // "Title".
	        if (args[0].equalsIgnoreCase("Title")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a Title. (type 'disabled' to disable the Title)");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String title = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("Title", title);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the Title to '\u00a7r" + title + ChatColor.GREEN + "'" );
	            return true;
	            }
	        if (args[0].equalsIgnoreCase("EveryoneTitle")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a EveryoneTitle. (type 'disabled' to disable the EveryoneTitle)");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String everyonetitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("EveryoneTitle", everyonetitle);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the EveryoneTitle to '\u00a7r" + everyonetitle + ChatColor.GREEN + "'" );
	            return true;
	            }
	        
	        // SubTitle and EveryoneSubTitle below follow the same join, translate and save steps
	        // as Title, each under its own key.
	        if (args[0].equalsIgnoreCase("SubTitle")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a SubTitle.");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String subtitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("SubTitle", subtitle);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the SubTitle to '\u00a7r" + subtitle + ChatColor.GREEN + "'" );
	            return true;
	            }
	        if (args[0].equalsIgnoreCase("EveryoneSubTitle")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a EveryoneSubTitle.");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String everyonesubtitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("EveryoneSubTitle", everyonesubtitle);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the EveryoneSubTitle to '\u00a7r" + everyonesubtitle + ChatColor.GREEN + "'" );
	            return true;
	            }
	        
	        // ActionBar and EveryoneActionBar below follow the same steps, each under its own key.
	        if (args[0].equalsIgnoreCase("ActionBar")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a ActionBar. (type 'disabled' to disable the ActionBar)");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String actionbar = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("ActionBar", actionbar);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the ActionBar to '\u00a7r" + actionbar + ChatColor.GREEN + "'" );
	            return true;
	            }
	        if (args[0].equalsIgnoreCase("EveryoneActionBar")) {
	            if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a EveryoneActionBar. (type 'disabled' to disable the EveryoneActionBar)");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            String everyoneactionbar = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("EveryoneActionBar", everyoneactionbar);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the EveryoneActionBar to '\u00a7r" + everyoneactionbar + ChatColor.GREEN + "'" );
	            return true;
	            }
	        
	        // Unlike the text settings, this branch does not return on success. Control drops out
	        // of the if and reaches the final return true at the end of the method.
	        if (args[0].equalsIgnoreCase("Particle")) {
	                // The version check comes before the argument check. On a server whose segment
	                // is, say, "v1_8_R2", even a bare "Particle" is refused with this message and
	                // nothing is written.
	                if (nmsver.startsWith("v1_8_")) {
	                    sender.sendMessage(prefix + ChatColor.RED + "You cannot use this command because particles are not supported in 1.8!");
	                    return false;
	                }else {
	                	// With no value, the sender gets the list of accepted particle names and
	                	// nothing is stored.
	                	if (args.length == 1) {
	                		sender.sendMessage(prefix + ChatColor.RED + "Please specify a Particle. (type 'disabled' to disable the Particle)");
	                		sender.sendMessage("\u00a7aAvailable strings: \u00a7fBARRIER, BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT, CRIT_MAGIC, DAMAGE_INDICATOR,"
	                				+ "DRAGON_BREATH, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, EXPLOSION_NORMAL,"
	                				+ " FALLING_DUST, FIREWORKS_SPARK, FLAME, FOOTSTEP,HEART, ITEM_CRACK, ITEM_TAKE, LAVA, MOB_APPEARANCE, NOTE, PORTAL, REDSTONE, SLIME,"
	                				+ "SMOKE_LARGE, SMOKE_NORMAL, SNOW_SHOVEL, SNOWBALL, SPELL, SPELL_INSTANT, SPELL_MOB,"
	                				+ "SPELL_MOB_AMBIENT, SPELL_WITCH, SUSPENDED, SUSPENDED_DEPTH, SWEEP_ATTACK, TOWN_AURA,"
	                				+ "VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_BUBBLE, WATER_DROP, WATER_SPLASH, WATER_WAKE." );
	                		return false;
	                		}
	                	else
	                	if (args[1].equalsIgnoreCase("Barrier")
	                			|| args[1].equalsIgnoreCase("Block_crack")
	                			|| args[1].equalsIgnoreCase("block_dust")
	                			|| args[1].equalsIgnoreCase("Cloud")
	                			|| args[1].equalsIgnoreCase("Crit")
	                			|| args[1].equalsIgnoreCase("Crit_magic")
	                			|| args[1].equalsIgnoreCase("Damage_indicator")
	                			|| args[1].equalsIgnoreCase("dragon_breath")
	                			|| args[1].equalsIgnoreCase("drip_lava")
	                			|| args[1].equalsIgnoreCase("drip_water")
	                			|| args[1].equalsIgnoreCase("Enchantment_table")
	                			|| args[1].equalsIgnoreCase("end_rod")
	                			|| args[1].equalsIgnoreCase("explosion_huge")
	                			|| args[1].equalsIgnoreCase("explosion_large")
	                			|| args[1].equalsIgnoreCase("explosion_normal")
	                			|| args[1].equalsIgnoreCase("falling_dust")
	                			|| args[1].equalsIgnoreCase("fireworks_spark")
	                			|| args[1].equalsIgnoreCase("flame")
	                			|| args[1].equalsIgnoreCase("footstep")
	                			|| args[1].equalsIgnoreCase("heart")
	                			|| args[1].equalsIgnoreCase("item_crack")
	                			|| args[1].equalsIgnoreCase("item_take")
	                			|| args[1].equalsIgnoreCase("lava")
	                			|| args[1].equalsIgnoreCase("MOB_APPEARANCE")
	                			|| args[1].equalsIgnoreCase("note")
	                			|| args[1].equalsIgnoreCase("portal")
	                			|| args[1].equalsIgnoreCase("redstone")
	                			|| args[1].equalsIgnoreCase("slime")
	                			|| args[1].equalsIgnoreCase("smoke_large")
	                			|| args[1].equalsIgnoreCase("smoke_normal")
	                			|| args[1].equalsIgnoreCase("snow_shovel")
	                			|| args[1].equalsIgnoreCase("snowball")
	                			|| args[1].equalsIgnoreCase("spell")
	                			|| args[1].equalsIgnoreCase("spell_instant")
	                			|| args[1].equalsIgnoreCase("spell_mob")
	                			|| args[1].equalsIgnoreCase("spell_mob_ambient")
	                			|| args[1].equalsIgnoreCase("spell_witch")
	                			|| args[1].equalsIgnoreCase("suspended")
	                			|| args[1].equalsIgnoreCase("suspended_depth")
	                			|| args[1].equalsIgnoreCase("sweep_attack")
	                			|| args[1].equalsIgnoreCase("town_aura")
	                			|| args[1].equalsIgnoreCase("villager_angry")
	                			|| args[1].equalsIgnoreCase("villager_happy")
	                			|| args[1].equalsIgnoreCase("water_bubble")
	                			|| args[1].equalsIgnoreCase("water_drop")
	                			|| args[1].equalsIgnoreCase("water_splash")
	                			|| args[1].equalsIgnoreCase("water_wake")
	                			|| args[1].equalsIgnoreCase("disabled")
	                	) {
	                		// The name is matched case-insensitively against the list above plus
	                		// "disabled" and stored upper-cased, so "water_drop" is saved as
	                		// "WATER_DROP" and "disabled" as "DISABLED". Only args[1] is used, so
	                		// extra words are ignored.
	                		PM.getConfig().set("Particle", args[1].toUpperCase());
	                		PM.saveConfig();
	        	            // The echo shows the same upper-cased text that was stored.
	        	            sender.sendMessage(prefix + ChatColor.GREEN + "Successfully set the Particle to '\u00a7r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
	        	            
	                	} else {
	                		// Any name outside the list is rejected and the config is left
	                		// unchanged.
	                		sender.sendMessage(prefix + ChatColor.RED + "That is not a valid Particle type. (type 'disabled' to disable the Particle)");
	                		sender.sendMessage("\u00a7aAvailable strings: \u00a7fBARRIER, BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT, CRIT_MAGIC, DAMAGE_INDICATOR,"
	                				+ "DRAGON_BREATH, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, EXPLOSION_NORMAL,"
	                				+ " FALLING_DUST, FIREWORKS_SPARK, FLAME, FOOTSTEP,HEART, ITEM_CRACK, ITEM_TAKE, LAVA, MOB_APPEARANCE, NOTE, PORTAL, REDSTONE, SLIME,"
	                				+ "SMOKE_LARGE, SMOKE_NORMAL, SNOW_SHOVEL, SNOWBALL, SPELL, SPELL_INSTANT, SPELL_MOB,"
	                				+ "SPELL_MOB_AMBIENT, SPELL_WITCH, SUSPENDED, SUSPENDED_DEPTH, SWEEP_ATTACK, TOWN_AURA,"
	                				+ "VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_BUBBLE, WATER_DROP, WATER_SPLASH, WATER_WAKE." );
	                	        return false;
	                	}
	                }
	            
	        }
	        // Mirrors the Particle branch: the version refusal, the accepted names and the
	        // fall-through to the final return true are all the same, but it writes the
	        // "EveryoneParticle" key.
	        if (args[0].equalsIgnoreCase("EveryoneParticle")) {
	                // Reads the same static nmsver that was set at the top of this call.
	                if (nmsver.startsWith("v1_8_")) {
	                    sender.sendMessage(prefix + ChatColor.RED + "You cannot use this command because particles are not supported in 1.8!");
	                    return false;
	                }else {
	                	if (args.length == 1) {
	                		sender.sendMessage(prefix + ChatColor.RED + "Please specify a EveryoneParticle. (type 'disabled' to disable the EveryoneParticle)");
	                		sender.sendMessage("\u00a7aAvailable strings: \u00a7fBARRIER, BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT, CRIT_MAGIC, DAMAGE_INDICATOR,"
	                				+ "DRAGON_BREATH, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, EXPLOSION_NORMAL,"
	                				+ " FALLING_DUST, FIREWORKS_SPARK, FLAME, FOOTSTEP,HEART, ITEM_CRACK, ITEM_TAKE, LAVA, MOB_APPEARANCE, NOTE, PORTAL, REDSTONE, SLIME,"
	                				+ "SMOKE_LARGE, SMOKE_NORMAL, SNOW_SHOVEL, SNOWBALL, SPELL, SPELL_INSTANT, SPELL_MOB,"
	                				+ "SPELL_MOB_AMBIENT, SPELL_WITCH, SUSPENDED, SUSPENDED_DEPTH, SWEEP_ATTACK, TOWN_AURA,"
	                				+ "VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_BUBBLE, WATER_DROP, WATER_SPLASH, WATER_WAKE." );
	                		return false;
	                		}
	                	else
	                	if (args[1].equalsIgnoreCase("Barrier")
	                			|| args[1].equalsIgnoreCase("Block_crack")
	                			|| args[1].equalsIgnoreCase("block_dust")
	                			|| args[1].equalsIgnoreCase("Cloud")
	                			|| args[1].equalsIgnoreCase("Crit")
	                			|| args[1].equalsIgnoreCase("Crit_magic")
	                			|| args[1].equalsIgnoreCase("Damage_indicator")
	                			|| args[1].equalsIgnoreCase("dragon_breath")
	                			|| args[1].equalsIgnoreCase("drip_lava")
	                			|| args[1].equalsIgnoreCase("drip_water")
	                			|| args[1].equalsIgnoreCase("Enchantment_table")
	                			|| args[1].equalsIgnoreCase("end_rod")
	                			|| args[1].equalsIgnoreCase("explosion_huge")
	                			|| args[1].equalsIgnoreCase("explosion_large")
	                			|| args[1].equalsIgnoreCase("explosion_normal")
	                			|| args[1].equalsIgnoreCase("falling_dust")
	                			|| args[1].equalsIgnoreCase("fireworks_spark")
	                			|| args[1].equalsIgnoreCase("flame")
	                			|| args[1].equalsIgnoreCase("footstep")
	                			|| args[1].equalsIgnoreCase("heart")
	                			|| args[1].equalsIgnoreCase("item_crack")
	                			|| args[1].equalsIgnoreCase("item_take")
	                			|| args[1].equalsIgnoreCase("lava")
	                			|| args[1].equalsIgnoreCase("MOB_APPEARANCE")
	                			|| args[1].equalsIgnoreCase("note")
	                			|| args[1].equalsIgnoreCase("portal")
	                			|| args[1].equalsIgnoreCase("redstone")
	                			|| args[1].equalsIgnoreCase("slime")
	                			|| args[1].equalsIgnoreCase("smoke_large")
	                			|| args[1].equalsIgnoreCase("smoke_normal")
	                			|| args[1].equalsIgnoreCase("snow_shovel")
	                			|| args[1].equalsIgnoreCase("snowball")
	                			|| args[1].equalsIgnoreCase("spell")
	                			|| args[1].equalsIgnoreCase("spell_instant")
	                			|| args[1].equalsIgnoreCase("spell_mob")
	                			|| args[1].equalsIgnoreCase("spell_mob_ambient")
	                			|| args[1].equalsIgnoreCase("spell_witch")
	                			|| args[1].equalsIgnoreCase("suspended")
	                			|| args[1].equalsIgnoreCase("suspended_depth")
	                			|| args[1].equalsIgnoreCase("sweep_attack")
	                			|| args[1].equalsIgnoreCase("town_aura")
	                			|| args[1].equalsIgnoreCase("villager_angry")
	                			|| args[1].equalsIgnoreCase("villager_happy")
	                			|| args[1].equalsIgnoreCase("water_bubble")
	                			|| args[1].equalsIgnoreCase("water_drop")
	                			|| args[1].equalsIgnoreCase("water_splash")
	                			|| args[1].equalsIgnoreCase("water_wake")
	                			|| args[1].equalsIgnoreCase("disabled")
	                	   ) {
	                		// Stored upper-cased like Particle; for example, "flame" becomes
	                		// "FLAME".
	                		PM.getConfig().set("EveryoneParticle", args[1].toUpperCase());
	                		PM.saveConfig();
	        	            sender.sendMessage(prefix + ChatColor.GREEN + "Successfully set the EveryoneParticle to '\u00a7r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
	        	            
	                	} else {
	                		sender.sendMessage(prefix + ChatColor.RED + "That is not a valid Particle type. (type 'disabled' to disable the EveryoneParticle)");
	                		sender.sendMessage("\u00a7aAvailable strings: \u00a7fBARRIER, BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT, CRIT_MAGIC, DAMAGE_INDICATOR,"
	                				+ "DRAGON_BREATH, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, EXPLOSION_NORMAL,"
	                				+ " FALLING_DUST, FIREWORKS_SPARK, FLAME, FOOTSTEP,HEART, ITEM_CRACK, ITEM_TAKE, LAVA, MOB_APPEARANCE, NOTE, PORTAL, REDSTONE, SLIME,"
	                				+ "SMOKE_LARGE, SMOKE_NORMAL, SNOW_SHOVEL, SNOWBALL, SPELL, SPELL_INSTANT, SPELL_MOB,"
	                				+ "SPELL_MOB_AMBIENT, SPELL_WITCH, SUSPENDED, SUSPENDED_DEPTH, SWEEP_ATTACK, TOWN_AURA,"
	                				+ "VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_BUBBLE, WATER_DROP, WATER_SPLASH, WATER_WAKE." );
	                	        return false;
	                	}
	                }
	        
	        }
	        // Joined and translated like Message. The key matches the one read by the
	        // no-permission reply at the end of this method.
	        if (args[0].equalsIgnoreCase("No_Permission_Message")) {
	        	if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify a No Permission Message.");
	                return false;
	            }
	            StringBuilder sb = new StringBuilder();
	            for (int i = 1; i < args.length; i++) {
	                sb.append(args[i]).append(" ");
	            }
	            // The text is stored already converted; the no-permission reply below translates
	            // it again when sending.
	            String npm = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
	            PM.getConfig().set("No_Permission_Message", npm);
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the No_Permission_Message to '\u00a7r" + npm + ChatColor.GREEN + "'" );
	            return true;
	        }
	        
	        // Takes a single true/false word; any other value is refused before anything is
	        // written.
	        if (args[0].equalsIgnoreCase("update-message")) {
	        	if (args.length == 1) {
	                sender.sendMessage(prefix + "\u00a7cPlease specify True or False.");
	                return false;
	            }
	        	// The comparison ignores case, so "TRUE" and "False" both pass.
	        	if (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false")) {
	        		sender.sendMessage(prefix + "\u00a7cThis is a True or False statement. Please specify True or False.");
	        		return false;
	        	}
	        	// Stored as the lowercase string "true" or "false", not as a boolean; "TRUE"
	        	// becomes "true".
	        	PM.getConfig().set("update-message", args[1].toLowerCase());
	            PM.saveConfig();
	            sender.sendMessage(prefix + "\u00a7aSuccessfully set the Update Message to '\u00a7r" + args[1].toLowerCase() + ChatColor.GREEN + "'" );
	            return true;
	        }
		} else {
			// The reply text is read from the config at send time, so a change made through the
			// No_Permission_Message branch applies to the next refused call.
			sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', PM.getConfig().getString("No_Permission_Message")));
			return false;
		}
	       // Reached after a successful Particle or EveryoneParticle write. It is also reached for
	       // any accepted name that has no branch of its own above, in which case no key changes.
	       return true;
	    }
}
