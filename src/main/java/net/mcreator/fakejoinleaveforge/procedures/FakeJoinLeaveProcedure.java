package net.mcreator.fakejoinleaveforge.procedures;

import net.mcreator.fakejoinleaveforge.network.FakeJoinLeaveForgeModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// ------------------------------------------------------------
// Fake join/leave messages
//
// - Runs on level tick (server)
// - Sends a fake message after a random delay (12000–24000 ticks)
// - Repeats up to 5 times total
// ------------------------------------------------------------
@Mod.EventBusSubscriber
public class FakeJoinLeaveProcedure {
	/**
	 * Counters are static, so every level shares them; only the overworld's END tick advances
	 * them, so the delay is the same however many levels are loaded.
	 */
	private static int ticks = 0;
    private static int delayTicks = randomDelayTicks();
	private static int messagesSent = 0;
	
	/**
	 * Any level load with m_5776_ false resets all three counters, so loading another level also
	 * restarts the five-message cap.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		// Reset counters when a world/level is loaded.
		if (!event.getLevel().m_5776_()) {
			ticks = 0;
			messagesSent = 0;
            delayTicks = randomDelayTicks();
		}
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Run logic once per tick (end phase).
		if (event.phase == TickEvent.Phase.END) {
			execute(event.level);
		}
	 }

	 public static void execute(LevelAccessor world) {
         if (world.m_5776_() || world != world.m_7654_().m_129783_()) {
             return;
         }
         // Stop after 5 messages to avoid endless spam.
         if (messagesSent >= 5) {
            return;
        }
		ticks++;
        if (ticks < delayTicks) {
            return;
        }

         // Reset timer for the next fake message (12000–24000 ticks).
         ticks = 0;
         delayTicks = randomDelayTicks();

         // Attempt to send a fake join/leave message.
         if (sendFakeMessage(world)) {
            messagesSent++;
        }
	 }

    private static int randomDelayTicks() {
        // Delay range: 12,000–24,000 ticks.
        return Mth.m_216271_(RandomSource.m_216327_(), 12000, 24000);
    }

    private static boolean sendFakeMessage(LevelAccessor world) {
        if (world.m_5776_() || world.m_7654_() == null) {
            return false;
        }

        // "player_count" is filled in by UsernamesProcedure when players log in.
        double playerCount = FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count;

        // Choose a message branch based on available "players" to say something plausible.
        if (playerCount == 1) {
            // The upper bound allows two templates per known name plus the two garbled ones. With
            // player_count 2, values 1–6 cover the garbled, player1 and player2 lines.
            FakeJoinLeaveForgeModVariables.WorldVariables.get(world).random = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
		} else if (playerCount == 2) {
            FakeJoinLeaveForgeModVariables.WorldVariables.get(world).random = Mth.m_216271_(RandomSource.m_216327_(), 1, 6);
		} else if (playerCount >= 3) {
            FakeJoinLeaveForgeModVariables.WorldVariables.get(world).random = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
        } else {
            // No known players yet, skip.
            return false;
		}
		// random is written to the world variables and synced, then read back below, so the chosen
		// template is held in that shared store.
		FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
		
        double random = FakeJoinLeaveForgeModVariables.WorldVariables.get(world).random;

        // Map "random" to a specific message template.
        if (random == 1) {
            broadcast(world, "§e"+"§k"+"iuheruihytgery"+"§e"+" joined the game");
        } else if (random == 2) {
            broadcast(world, "§e"+"§k"+"iuheruihytgery"+"§e"+" left the game");
        } else if (random == 3) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player1+"§e"+" joined the game");
        } else if (random == 4) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player1+"§e"+" left the game");
        } else if (random == 5) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player2+"§e"+" joined the game");
        } else if (random == 6) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player2+"§e"+" left the game");
        } else if (random == 7) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player3+"§e"+" joined the game");
        } else if (random == 8) {
            broadcast(world, "§e"+FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player3+"§e"+" left the game");
        }

        // Every branch above yields 1–8, so one of the eight templates has always been broadcast
        // here.
        return true;
    }

    private static void broadcast(LevelAccessor world, String message) {
        if (world.m_5776_() || world.m_7654_() == null) {
            return;
        }
        // Send a system chat message to all connected players.
        world.m_7654_().m_6846_().m_240416_(Component.m_237113_(message), false);
    }
}
