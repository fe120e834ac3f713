/*
 * Keeps two numbers and three strings per level as saved data. get finds the instance named
 * DATA_NAME in the level's data storage, or creates an empty one if none is there. load and
 * m_7176_ use the same five keys, so a tag written by one loads back equal through the other.
 * Callers change fields, then call syncData to mark the data dirty so it is saved.
 */
package net.mcreator.fakejoinleaveforge.network;

import net.mcreator.fakejoinleaveforge.FakeJoinLeaveForgeMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class FakeJoinLeaveForgeModVariables {
	// The variables of one level, saved with that level.
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = FakeJoinLeaveForgeMod.MODID + "_worldvars";
		public double player_count = 0;
		public double random = 0;
		public String player1 = "";
		public String player2 = "";
		public String player3 = "";

		/**
		 * Keys absent from the tag read as 0 or an empty string.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.player_count = tag.m_128459_("player_count");
			data.random = tag.m_128459_("random");
			data.player1 = tag.m_128461_("player1");
			data.player2 = tag.m_128461_("player2");
			data.player3 = tag.m_128461_("player3");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128347_("player_count", player_count);
			tag.m_128347_("random", random);
			tag.m_128359_("player1", player1);
			tag.m_128359_("player2", player2);
			tag.m_128359_("player3", player3);
			return tag;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		public static WorldVariables get(LevelAccessor world) {
			// The cast needs a server level; any other LevelAccessor throws ClassCastException.
			return ((ServerLevel) world).m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME);
		}
	}
}
