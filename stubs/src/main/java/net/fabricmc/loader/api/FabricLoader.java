// Stand-in for the loader's API: the config folder and the entrypoints that the mods on the class path declare.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

import stubs.loader.Agent;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> containers = new ArrayList<>();
        for (JsonObject mod : Agent.mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
                    try {
                        // Each call makes new instances through a no-argument constructor, unlike
                        // Fabric Loader, which also takes Class::member references and reuses one
                        // instance per entrypoint.
                        T instance = type.cast(Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance());
                        containers.add(() -> instance);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create entrypoint " + entrypoint, e);
                    }
                }
            }
        }
        return containers;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return this.getEntrypointContainers(key, type).stream().map(EntrypointContainer::getEntrypoint).toList();
    }
}
