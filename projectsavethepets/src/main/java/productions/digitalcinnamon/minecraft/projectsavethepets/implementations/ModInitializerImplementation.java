/*
 * Common entry point: gathers extension APIs from the pstp-ffba and pstp-ora entrypoints, hands
 * them to ProjectSaveThePets, then keeps UUID_TO_PLAYER current as entities load.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.implementations;

import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.minecraft.class_1657;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;
import productions.digitalcinnamon.minecraft.projectsavethepets.apis.FriendlyFireBlockerApi;
import productions.digitalcinnamon.minecraft.projectsavethepets.apis.OwnershipRemoverApi;

public final class ModInitializerImplementation implements ModInitializer {
    @Override
    public void onInitialize() {
        // setApis accepts only one call, so this must run just once. Collecting into sets drops
        // entrypoints that are equal to one another and leaves the iteration order unspecified.
        ProjectSaveThePets.setApis(
                FabricLoader.getInstance().getEntrypointContainers("pstp-ffba", FriendlyFireBlockerApi.class).stream()
                        .map(EntrypointContainer::getEntrypoint)
                        .collect(Collectors.toSet()),
                FabricLoader.getInstance().getEntrypointContainers("pstp-ora", OwnershipRemoverApi.class).stream()
                        .map(EntrypointContainer::getEntrypoint)
                        .collect(Collectors.toSet())
        );

        // Each class_1657 entity loaded into a server world records its UUID and method_5820 name,
        // overwriting any name read from usercache.json.
        ServerEntityEvents.ENTITY_LOAD.register((entity, serverWorld) -> {
            if (entity instanceof class_1657) {
                ProjectSaveThePets.UUID_TO_PLAYER.put(entity.method_5667(), entity.method_5820());
            }
        });
    }
}
