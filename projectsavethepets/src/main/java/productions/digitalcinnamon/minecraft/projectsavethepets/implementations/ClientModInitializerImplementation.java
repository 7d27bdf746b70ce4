/*
 * Registers the client key binding that lets a player override damage blocking, defaulting to left
 * shift, and exposes it to ClientPlayerInteractionManagerMixin.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.implementations;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

public final class ClientModInitializerImplementation implements ClientModInitializer {
    /**
     * Null until onInitializeClient runs, so the getter returns null before then.
     */
    private static class_304 allowDamage = null;

    public static class_304 getAllowDamageKeyBinding() {
        return ClientModInitializerImplementation.allowDamage;
    }

    @Override
    public void onInitializeClient() {
        ClientModInitializerImplementation.allowDamage = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.projectsavethepets.allowdamage",
                GLFW.GLFW_KEY_LEFT_SHIFT,
                "key.category.projectsavethepets"
        ));
    }
}
