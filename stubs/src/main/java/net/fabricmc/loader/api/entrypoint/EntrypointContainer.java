// Stand-in for the loader's API: one mod's object for an entrypoint key.
package net.fabricmc.loader.api.entrypoint;

public interface EntrypointContainer<T> {
    T getEntrypoint();
}
