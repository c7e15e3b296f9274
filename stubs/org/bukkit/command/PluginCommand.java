/* Stand-in for the Bukkit API: only the members that this project calls. */
package org.bukkit.command;

/** A command declared in plugin.yml. */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage from plugin.yml. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, no declared permission is checked first.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}
