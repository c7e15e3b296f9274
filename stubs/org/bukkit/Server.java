/* Stand-in for the Bukkit API: only the members that this project calls. */
package org.bukkit;

/** The game server; its class's package name ends in the server version, e.g. v1_12_R1. */
public interface Server {
}
