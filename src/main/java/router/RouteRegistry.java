package router;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes by the simple class name of their screen: name -> screen class. QfRouter fills it from the app's class
 * map; entries removed here are no longer opened by name.
 */
public class RouteRegistry {
    public static final RouteRegistry INSTANCE = new RouteRegistry();

    private final Map<String, Class<?>> routes = new LinkedHashMap<>();

    public synchronized void register(String name, Class<?> target) {
        routes.put(name, target);
    }

    public synchronized Class<?> get(String name) {
        return routes.get(name);
    }

    public synchronized Class<?> remove(String name) {
        return routes.remove(name);
    }

    public synchronized boolean contains(String name) {
        return routes.containsKey(name);
    }
}
