/*
 * Drives the mod through the stub server: mods load once, then each test builds a fresh level,
 * posts its Load event and one login per name, and posts END-phase level ticks while capturing
 * what broadcasts print. The tests check which names are recorded and how they round-trip through
 * a tag. They check how many lines appear over 144000 ticks and what those lines say. They also
 * check that nothing appears when there are no names or the level is a client level.
 */
package net.mcreator.fakejoinleaveforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.mcreator.fakejoinleaveforge.network.FakeJoinLeaveForgeModVariables.WorldVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FakeJoinLeaveForgeModTest {
	@BeforeAll
	static void loadMods() throws Exception {
		// The stub keeps listeners in a static list, so loading twice would make each listener run
		// twice.
		MinecraftServer.loadMods();
	}

	private static ServerLevel loadedLevel(String... names) throws Exception {
		// A new server per call gives a new data storage, so saved variables start empty.
		ServerLevel level = new MinecraftServer().m_129783_();
		MinecraftServer.post(new LevelEvent.Load(level));
		for (String name : names)
			MinecraftServer.post(new PlayerEvent.PlayerLoggedInEvent(new Entity(level, name)));
		return level;
	}

	// The lines the server broadcasts while the level gets this many END ticks.
	private static List<String> broadcastDuring(Level level, int ticks) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stub player list prints broadcasts with println, so swapping System.out captures
		// them; finally restores it even if a listener throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			for (int tick = 0; tick < ticks; tick++)
				MinecraftServer.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void recordsTheFirstThreeNamesThatLogIn() throws Exception {
		WorldVariables variables = WorldVariables.get(loadedLevel("Alex", "Steve", "Kai", "Zoe"));
		// Four logins still give a count of 3.0, and the fourth name is not stored.
		assertEquals(List.of(3.0, "Alex", "Steve", "Kai"), List.of(variables.player_count, variables.player1, variables.player2, variables.player3));
		assertTrue(variables.m_77764_());
		variables.random = 7;
		WorldVariables saved = WorldVariables.load(variables.m_7176_(new CompoundTag()));
		assertEquals(List.of(3.0, 7.0, "Alex", "Steve", "Kai"), List.of(saved.player_count, saved.random, saved.player1, saved.player2, saved.player3));
	}

	@Test
	void broadcastsFiveFakeLinesUntilTheLevelLoadsAgain() throws Exception {
		ServerLevel level = loadedLevel("Alex");
		// 6 * 24000 = 144000 END ticks, with exactly five lines expected.
		List<String> lines = broadcastDuring(level, 6 * 24000);
		assertEquals(5, lines.size());
		for (String line : lines)
			assertTrue(line.matches("§e(Alex|§kiuheruihytgery)§e (joined|left) the game"), line);
		MinecraftServer.post(new LevelEvent.Load(level));
		assertFalse(broadcastDuring(level, 24000).isEmpty());
	}

	@Test
	void broadcastsNothingWithoutANameOrOnAClient() throws Exception {
		assertEquals(List.of(), broadcastDuring(loadedLevel(), 6 * 24000));
		// A Level with no server counts as a client level.
		assertEquals(List.of(), broadcastDuring(new Level(null), 6 * 24000));
	}
}
