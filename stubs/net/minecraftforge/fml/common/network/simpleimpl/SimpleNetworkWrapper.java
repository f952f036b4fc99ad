// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Delivers at once: a discriminator byte and toBytes go into a fresh buffer, a new message is built with the
 * public no-argument constructor and read back with fromBytes, then the handler of the receiving side runs.
 */
public class SimpleNetworkWrapper {
	/** Test hook: every message sent on any channel, in order. */
	public static final List<IMessage> SENT = new ArrayList<IMessage>();
	private static EntityPlayerMP sender;

	private final String name;
	private final Map<Integer, Class<? extends IMessage>> types = new TreeMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Map<Side, IMessageHandler<?, ?>>> handlers =
			new LinkedHashMap<Class<? extends IMessage>, Map<Side, IMessageHandler<?, ?>>>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
		NetworkRegistry.INSTANCE.newChannel(name, this);
	}

	/** Test hook: the server player that messages sent from the client come from. */
	public static void setSender(EntityPlayerMP player) {
		sender = player;
	}

	/** The server player that messages and clicks from the client come from. */
	public static EntityPlayerMP sender() { return sender; }

	public String name() { return name; }

	/** Test hook: registered message types with their handler per receiving side. */
	public Map<Class<? extends IMessage>, Map<Side, IMessageHandler<?, ?>>> messages() { return handlers; }

	/** Host reset: forgets the registered messages. */
	public void reset() {
		types.clear();
		handlers.clear();
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
			Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		try {
			registerMessage(handler.getConstructor().newInstance(), type, discriminator, side);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot create message handler " + handler.getName(), e);
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
			IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
		Class<? extends IMessage> old = types.get(discriminator);
		if (old != null && old != type)
			throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + old.getName());
		types.put(discriminator, type);
		Map<Side, IMessageHandler<?, ?>> bySide = handlers.get(type);
		if (bySide == null) handlers.put(type, bySide = new EnumMap<Side, IMessageHandler<?, ?>>(Side.class));
		bySide.put(side, handler);
	}

	public void sendToServer(IMessage message) {
		if (sender == null) throw new IllegalStateException("No sending player set (SimpleNetworkWrapper.setSender)");
		deliver(message, Side.SERVER, sender);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void deliver(IMessage message, Side to, EntityPlayerMP player) {
		SENT.add(message);
		Integer discriminator = null;
		for (Map.Entry<Integer, Class<? extends IMessage>> e : types.entrySet())
			if (e.getValue() == message.getClass()) discriminator = e.getKey();
		if (discriminator == null)
			throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);

		Class<? extends IMessage> type = types.get((int) buf.readByte());
		IMessage received;
		try {
			received = type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot create message " + type.getName(), e);
		}
		received.fromBytes(buf);
		IMessageHandler handler = handlers.get(type).get(to);
		if (handler == null) return;
		MessageContext ctx = new MessageContext(to == Side.SERVER ? new NetHandlerPlayServer(player) : null, to);
		IMessage reply = handler.onMessage(received, ctx);
		if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
	}
}
