/* Stand-in for the Bukkit API: only the members that this project calls. */
package org.bukkit.event;

public interface Listener {
}
