// Stand-in for Minecraft's PlayerList: a broadcast is printed as the server console shows it.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
	public void m_240416_(Component message, boolean overlay) {
		System.out.println(message.getString());
	}
}
