/*
 * Client-side guard at the start of attackEntity that cancels any attack
 * ProjectSaveThePets.allowDamage rejects, unless the player is holding the override key.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;
import productions.digitalcinnamon.minecraft.projectsavethepets.implementations.ClientModInitializerImplementation;

@Mixin(class_636.class)
final class ClientPlayerInteractionManagerMixin {
    @Inject(method = "attackEntity", at = @At("HEAD"), cancellable = true)
    private void stopAttack(final class_1657 player, final class_1297 target, CallbackInfo callbackInfo) {
        // The key matters only when allowDamage returns false; allowed attacks go ahead whatever
        // keys are held.
        if (!ProjectSaveThePets.allowDamage(player, target) && !this.isKeyDown(player)) {
            callbackInfo.cancel();
        }
    }

    /**
     * Needs onInitializeClient to have registered the binding. When the override binding resolves
     * to the same key as the sneak binding (same method_1444 and method_1442),
     * player.method_5715() also counts; otherwise only the override binding's method_1434 counts.
     * Example: with both on left shift, either route can return true.
     */
    private boolean isKeyDown(final class_1657 player) {
        class_304 allowDamageKeybinding = ClientModInitializerImplementation.getAllowDamageKeyBinding();
        class_3675.class_306 sneakKey = KeyBindingHelper.getBoundKeyOf(class_310.method_1551().field_1690.field_1832);
        class_3675.class_306 allowDamageKey = KeyBindingHelper.getBoundKeyOf(allowDamageKeybinding);

        return (sneakKey.method_1444() == allowDamageKey.method_1444() && sneakKey.method_1442() == allowDamageKey.method_1442() && player.method_5715()) ||
                allowDamageKeybinding.method_1434();
    }
}
