// Stand-in for Minecraft's server with Forge: loads the mods in the build output, posts their events and runs one level.
package net.minecraft.server;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class MinecraftServer {
	private static final List<Method> listeners = new ArrayList<>();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld = new ServerLevel(this);

	public PlayerList m_6846_() {
		return playerList;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	// Constructs each @Mod class and registers the static @SubscribeEvent methods of each @Mod.EventBusSubscriber class.
	public static void loadMods() throws Exception {
		Path classes = Path.of(MinecraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					for (Method method : type.getMethods())
						if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
							listeners.add(method);
			}
		}
	}

	/**
	 * Calls every matching static method in the order found on disk; Forge's bus also orders
	 * listeners by priority and skips cancelled events for listeners not set to receive them.
	 */
	public static void post(Event event) throws ReflectiveOperationException {
		for (Method method : listeners)
			if (method.getParameterTypes()[0].isInstance(event))
				method.invoke(null, event);
	}

	public static void main(String[] names) throws Exception {
		loadMods();
		ServerLevel level = new MinecraftServer().m_129783_();
		post(new LevelEvent.Load(level));
		for (String name : names)
			post(new PlayerEvent.PlayerLoggedInEvent(new Entity(level, name)));
		for (int tick = 0; tick < 6 * 24000; tick++) {
			post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
			post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
		}
	}
}
