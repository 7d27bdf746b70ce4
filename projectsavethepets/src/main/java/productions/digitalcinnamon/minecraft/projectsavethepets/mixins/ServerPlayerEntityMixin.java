/*
 * Server-side counterpart of the client guard: cancels class_3222.attack at its head whenever
 * ProjectSaveThePets.allowDamage refuses the hit.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;

@Mixin(class_3222.class)
final class ServerPlayerEntityMixin {
    @Shadow
    @Final
    public MinecraftServer field_13995;

    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void blockDamage(final class_1297 target, CallbackInfo callbackInfo) {
        class_1657 attacker = (class_1657) (Object) this;

        // Unlike ClientPlayerInteractionManagerMixin there is no key override here, so a rejection
        // on this side stops the attack even if the client let it through.
        if (!ProjectSaveThePets.allowDamage(attacker, target)) {
            callbackInfo.cancel();
        }
    }
}
