/*
 * Cancels a projectile's whole collision handling when it hits an entity that its player owner may
 * not damage under ProjectSaveThePets.allowDamage.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_239;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;

@Mixin(class_1676.class)
final class ProjectileEntityMixin {

    @Inject(method = "onCollision",at = @At("HEAD"),cancellable = true)
    private void preventDamage(final class_239 hitResult, final CallbackInfo ci) {
        // Only hit results of type field_1331 are checked, which also keeps the class_3966 cast
        // below valid.
        if (hitResult.method_17783() != class_239.class_240.field_1331) return;
        class_1676 projectile = ((class_1676) (Object) this);
        class_1297 attacker = projectile.method_24921();
        // Projectiles with no owner, or with an owner that is not a class_1657, collide normally.
        if (!(attacker instanceof class_1657)) return;
        // Check against the entity that was hit, not the projectile itself
        if (ProjectSaveThePets.allowDamage(((class_1657) attacker), ((class_3966) hitResult).method_17782())) return;
        // Cancelling at HEAD skips the projectile's entire onCollision, not just the damage.
        ci.cancel();
    }
}
