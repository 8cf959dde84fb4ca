/*
 * Keeps the mod's state and moves the player-level part between server, disk and client.
 * PlayerVariablesProvider attaches one PlayerVariables to each Player and saves it through
 * writeNBT and readNBT. The login handler, the clone handler and syncPlayerVariables send a copy
 * as a PlayerVariablesSyncMessage on PACKET_HANDLER, which is registered during common setup under
 * id 0. WorldVariables and MapVariables each hold one double and load or create themselves through
 * the server level's saved-data storage. Off the server, each falls back to one static instance.
 */
package net.mcreator.headless.network;

import java.util.function.Supplier;

import net.mcreator.headless.HeadlessMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's variables: per player (a capability, saved with the player and synced to its client),
 * per level (WorldVariables) and per world (MapVariables), the last two as saved data.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeadlessModVariables {
	/**
	 * Resolved from the token's type. init(RegisterCapabilitiesEvent) must register
	 * PlayerVariables for this to stand for a usable capability.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers id 0 with its encoder, decoder and handler. Because this runs in common setup,
		// both sides register the same id for the message.
		HeadlessMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * A player gets its playerID on its first join; it stays with its saved variables after
		 * that. The id comes from the player's UUID, so no two players share one.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			Player player = event.getEntity();
			player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				if (capability.playerID == 0)
					capability.playerID = player.m_20148_().getMostSignificantBits() ^ player.m_20148_().getLeastSignificantBits();
				// Sent after the id is set, so the client copy always includes it.
				capability.syncPlayerVariables(player);
			});
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// When the old player lacks the capability, orElse gives a blank PlayerVariables, so
			// the clone starts from all defaults.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> {
				// Copies through an NBT round trip, so only fields handled by writeNBT and readNBT
				// carry over to the new player.
				clone.readNBT(original.writeNBT());
				clone.syncPlayerVariables(event.getEntity());
			});
		}
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "headless_worldvars";
		/**
		 * Returned when not on the server. It is never saved, and every client-side caller shares
		 * it.
		 */
		private static WorldVariables clientSide = new WorldVariables();
		public double each_10_seconds = 0;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			// A missing key reads as 0.
			data.each_10_seconds = tag.m_128459_("each_10_seconds");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("each_10_seconds", each_10_seconds);
			return nbt;
		}

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "headless_mapvars";
		private static MapVariables clientSide = new MapVariables();
		public double each_10_ticks = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			// A missing key reads as 0.
			data.each_10_ticks = tag.m_128459_("each_10_ticks");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("each_10_ticks", each_10_ticks);
			return nbt;
		}

		/**
		 * One copy for the whole world, kept with the overworld.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		/**
		 * Each provider owns one PlayerVariables. instance always hands out that same object, so
		 * changes made through the capability are what serializeNBT writes.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider. Other entities never have this capability.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("headless", "player_variables"), new PlayerVariablesProvider());
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional, and side plays no part.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Every number is a double, the id included. The defaults of 0, "" and false are also what
	 * readNBT yields for missing keys.
	 */
	public static class PlayerVariables {
		public double playerID = 0;
		public double move_counter = 0;
		public double spotInX = 0;
		public double spotInY = 0;
		public double spotInZ = 0;
		public double cave_noise_ticks = 0;
		public double spawn_headless_tick = 0;
		public double spawn_hheadless_tick = 0;
		public double bush_rustle_ticks = 0;
		public double Headless_Jumpscare = 0;
		public String headlessLastAction = "";
		public boolean found_bush = false;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer is sent a packet. On the client, or for a non-player entity,
			// this does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				HeadlessMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("playerID", playerID);
			nbt.m_128347_("move_counter", move_counter);
			nbt.m_128347_("spotInX", spotInX);
			nbt.m_128347_("spotInY", spotInY);
			nbt.m_128347_("spotInZ", spotInZ);
			nbt.m_128347_("cave_noise_ticks", cave_noise_ticks);
			nbt.m_128347_("spawn_headless_tick", spawn_headless_tick);
			nbt.m_128347_("spawn_hheadless_tick", spawn_hheadless_tick);
			nbt.m_128347_("bush_rustle_ticks", bush_rustle_ticks);
			nbt.m_128347_("Headless_Jumpscare", Headless_Jumpscare);
			nbt.m_128359_("headlessLastAction", headlessLastAction);
			nbt.m_128379_("found_bush", found_bush);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast is unchecked, so the tag must be a CompoundTag like the one writeNBT
			// builds.
			CompoundTag nbt = (CompoundTag) tag;
			playerID = nbt.m_128459_("playerID");
			move_counter = nbt.m_128459_("move_counter");
			spotInX = nbt.m_128459_("spotInX");
			spotInY = nbt.m_128459_("spotInY");
			spotInZ = nbt.m_128459_("spotInZ");
			cave_noise_ticks = nbt.m_128459_("cave_noise_ticks");
			spawn_headless_tick = nbt.m_128459_("spawn_headless_tick");
			spawn_hheadless_tick = nbt.m_128459_("spawn_hheadless_tick");
			bush_rustle_ticks = nbt.m_128459_("bush_rustle_ticks");
			Headless_Jumpscare = nbt.m_128459_("Headless_Jumpscare");
			headlessLastAction = nbt.m_128461_("headlessLastAction");
			found_bush = nbt.m_128471_("found_bush");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes the tag that buffer wrote into a fresh PlayerVariables.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Holds the given object itself, so buffer writes whatever its fields contain when it
			// runs.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * On the client, the received values replace the client player's copy.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork defers the update to the game thread, where the client player can be
			// touched.
			context.enqueueWork(() -> {
				// The reception-side check means a copy arriving at the server is never applied
				// there.
				if (!context.getDirection().getReceptionSide().isServer())
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			// Marked as handled right away, before the queued work has run.
			context.setPacketHandled(true);
		}
	}
}
