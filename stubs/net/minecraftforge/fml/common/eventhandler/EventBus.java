// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts events to @SubscribeEvent methods: a registered Class gives its static handlers, any other object its
 * instance handlers. A handler gets the events its one parameter accepts; for a GenericEvent the parameter's type
 * argument must also be the event's generic type (a raw or wildcard parameter takes all).
 */
public class EventBus {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Object[] h : handlers) if (h[3] == target) return;
		boolean statics = target instanceof Class;
		for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + m.getParameterTypes().length + " arguments. Event handler methods must require a single argument whose type is a subclass of Event.");
			Type t = m.getGenericParameterTypes()[0], filter = null;
			if (t instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
				Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
				filter = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg instanceof Class ? arg : null;
			}
			handlers.add(new Object[] {statics ? null : target, m, filter, target});
		}
	}

	/** Loader hook: drops every handler. */
	public void reset() { handlers.clear(); }

	/** Posts the event; true when it was canceled. */
	public boolean post(Event event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event) || event.isCanceled()) continue;
			if (h[2] != null && event instanceof GenericEvent && h[2] != ((GenericEvent<?>) event).getGenericType()) continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
