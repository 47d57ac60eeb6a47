package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's game event bus: static listeners of registered classes, called by event type. */
public final class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();

    private final List<Method> listeners = new CopyOnWriteArrayList<>();

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
        }
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Method listener : listeners) {
            // Unlike Forge, listeners run in registration order, with no priorities and no
            // cancellation.
            if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
        }
    }
}
