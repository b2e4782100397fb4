/*
 * Prepends to each chat message's format the config strings of every top-level key whose
 * multiprefix.<key> permission the sender holds, after turning color tags into color codes.
 */
package com.gartevik.MultiPrefix;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MultiPrefix extends JavaPlugin implements Listener {
	public void onEnable() {
		getLogger().info("MultiPrefix Enabled!");
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
	}

	// Translate String color codes
	public static String format(String unformatted) {
		String ret = unformatted;
		for (ChatColor color : ChatColor.values())
			ret = ret.replaceAll("(?i)<" + color.name() + ">", "" + color);
		return ret;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void chatevent(AsyncPlayerChatEvent event) {
		String prefixes = "";
		for (String key : getConfig().getKeys(false))
			if (event.getPlayer().hasPermission("multiprefix." + key))
				prefixes += getConfig().getString(key);
		// Several matching permissions stack their prefixes in loop order.
		event.setFormat(format(prefixes) + event.getFormat());
	}

	public void onDisable() {
		getLogger().info("MultiPrefix Disabled!");
	}
}
