// Stand-in for the loader's API: what a mod's "client" entrypoint implements.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
