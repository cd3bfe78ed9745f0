// Stand-in for Forge's net.minecraftforge.eventbus.EventBus (host stub: only what gunscraft calls).
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Listeners are called in priority order (registration order within one priority). Annotated methods know their event
 * type from the parameter. A lambda or method reference passed to addListener has no readable type here (Forge reads it
 * with TypeTools); the stand-in offers it each event and remembers the event classes its cast refused.
 */
public class EventBus implements IEventBus {
    /**
     * Unlike Forge's bus, listeners can only be added (no unregister), and one list holds every
     * event type, so each post scans all listeners.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus() {
    }

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> eventType;
        final Type genericFilter;
        final Consumer<Event> target;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> target) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.target = target;
        }
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparingInt(l -> l.priority.ordinal()));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + method.getParameterCount()
                        + " arguments. Event handler methods must require a single argument of type Event.");
            }
            Type genericFilter = null;
            Type param = method.getGenericParameterTypes()[0];
            if (param instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                Type arg = pt.getActualTypeArguments()[0];
                genericFilter = arg instanceof ParameterizedType p ? p.getRawType() : arg;
            }
            Object instance = isClass ? null : target;
            method.setAccessible(true);
            // Forge calls handlers through generated classes; here Method.invoke is used, and
            // sneaky rethrows the cause unwrapped so a handler's exception reaches post's caller
            // as thrown.
            add(new Listener(sub.priority(), sub.receiveCanceled(), method.getParameterTypes()[0], genericFilter, event -> {
                try {
                    method.invoke(instance, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw EventBus.<RuntimeException>sneaky(e.getCause());
                }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(new Listener(EventPriority.NORMAL, false, null, null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        // Forge also limits this listener to the consumer's event class; here any GenericEvent
        // whose type argument equals the filter reaches it.
        add(new Listener(EventPriority.NORMAL, false, GenericEvent.class, genericClassFilter, (Consumer<Event>) (Consumer<?>) consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (l.eventType != null && !l.eventType.isInstance(event)) {
                continue;
            }
            if (l.genericFilter != null && !(event instanceof GenericEvent<?> g && l.genericFilter.equals(g.getGenericType()))) {
                continue;
            }
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.eventType != null) {
                l.target.accept(event);
            } else if (l.accepts.getOrDefault(event.getClass(), Boolean.TRUE)) {
                try {
                    offer(l.target, event);
                    l.accepts.put(event.getClass(), Boolean.TRUE);
                } catch (ClassCastException e) {
                    // The lambda's own cast (hidden frame) refused the event: the top visible frame is offer().
                    StackTraceElement top = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
                    // A top frame anywhere else means the exception came from inside the handler,
                    // so it is rethrown, not taken as a refusal.
                    if (top == null || !top.getClassName().equals(EventBus.class.getName()) || !top.getMethodName().equals("offer")) {
                        throw e;
                    }
                    l.accepts.put(event.getClass(), Boolean.FALSE);
                }
            }
        }
        return event.isCanceled();
    }

    private static void offer(Consumer<Event> target, Event event) {
        target.accept(event);
    }
}
