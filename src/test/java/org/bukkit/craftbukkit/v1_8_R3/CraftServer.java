package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;

/** A server whose package names version 1.8, which has no particles. */
public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {
	/**
	 * Differs only in its package, which names server version 1.8.
	 */
	public CraftServer(File root) throws Exception {
		super(root);
	}
}
