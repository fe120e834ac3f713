package net.mcreator.fakejoinleaveforge;

import net.minecraftforge.fml.common.Mod;

// The mod's entry class. The procedures register themselves through @Mod.EventBusSubscriber.
@Mod(FakeJoinLeaveForgeMod.MODID)
public class FakeJoinLeaveForgeMod {
	public static final String MODID = "fake_join_leave_forge";
}
