/*
 * Stores the names of up to three logged-in players in shared world variables, using player_count
 * as the next free slot, so that FakeJoinLeaveProcedure can pick real names for its fake messages.
 * Each login event passes the player's own level and entity, and other code can record a player
 * through the public overload without an event.
 */
package net.mcreator.fakejoinleaveforge.procedures;

import javax.annotation.Nullable;

import net.mcreator.fakejoinleaveforge.network.FakeJoinLeaveForgeModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// When a player joins, store their username into up to 3 world variables (player1..player3).
// This is used later to generate fake join/leave messages.
@Mod.EventBusSubscriber
public class UsernamesProcedure {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        execute(event, event.getEntity().m_9236_(), event.getEntity());
    }

    /**
     * Passes a null event, which the body never reads.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (!world.m_5776_()) {
            // player_count picks the slot: at 0 the name goes to player1, at 1 to player2, at 2 to
            // player3, and at 3 or more nothing changes. The name is stored before the count is
            // raised, so a count of n always means n names are already in place.
            if ((FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) == 0) {
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player1 = entity.m_5446_().getString();
				FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count = (FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) + 1;
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
            } else if ((FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) == 1) {
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player2 = entity.m_5446_().getString();
				FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count = (FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) + 1;
				FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
			} else if ((FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) == 2) {
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player3 = entity.m_5446_().getString();
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count = (FakeJoinLeaveForgeModVariables.WorldVariables.get(world).player_count) + 1;
                FakeJoinLeaveForgeModVariables.WorldVariables.get(world).syncData(world);
            }
        }
    }
}
