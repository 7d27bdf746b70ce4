// Stand-in for the loader's API: what a mod's "server" entrypoint implements.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
