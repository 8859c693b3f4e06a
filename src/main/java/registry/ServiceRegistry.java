/*
 * Holds one instance per registered class, created through its public no-argument constructor;
 * LinkedHashMap keeps registration order.
 */
package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registered service classes, each created once on registration.
 */
public final class ServiceRegistry {
    private static final Map<Class<?>, Object> services = new LinkedHashMap<>();

    private ServiceRegistry() {
    }

    public static synchronized void register(Class<?> serviceClass) {
        // Registering a class twice keeps the first instance.
        if (services.containsKey(serviceClass)) {
            return;
        }
        try {
            services.put(serviceClass, serviceClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // Nothing is stored when creation fails.
            throw new IllegalArgumentException(serviceClass.getName(), e);
        }
    }
}
