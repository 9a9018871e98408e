/*
 * Owner that also exposes a Registry through getRegistry.
 */
package unnamed;

public interface RegistryProvider extends Owner {
    Registry getRegistry();
}
