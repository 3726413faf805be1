/*
 * Builds a single static Registry once, when the class loads, with ComponentRegistry and
 * ComponentType both registered to the same shared ComponentFactory instance.
 */
package app.registry;

import builders.RegistryBuilder;

import core.Registry;

public abstract class ComponentRegistry {
    // Component registry
    public static final Registry registry;

    static {
        RegistryBuilder builder = new RegistryBuilder();
        builder.register(ComponentRegistry.class, ComponentFactory.INSTANCE);
        builder.register(ComponentType.class, ComponentFactory.INSTANCE);
        registry = new Registry(builder, 29);
    }
}
