/*
 * Hooks the start of the animal interaction method: when the entity is also a class_1321 and every
 * check passes, it plays a sound, resets three pet values, applies 1 to the held stack and returns
 * field_5812 early, which skips the original method body. Any other entity, or any failed check,
 * falls through to the normal method.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1429.class)
public abstract class AnimalEntityMixin extends class_1296 {

    protected AnimalEntityMixin(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(
            method = "interactMob",
            at = @At("HEAD"),
            cancellable = true
    )
    public void interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        // The cast through Object is needed because at runtime this is the target class, not the
        // mixin type.
        if (!((Object) this instanceof class_1321)) {
            return;
        }

        // The owner sneak-using the item on a tamed pet releases it
        class_1321 pet = (class_1321) (Object) this;
        class_1799 itemStack = player.method_5998(hand);
        // All five checks must hold, and && short-circuits, so the owner comparison runs last.
        if (itemStack.method_7909() == class_1802.field_8868
                && player.method_5715()
                && !field_6002.method_8608()
                && pet.method_6181()
                && player.equals(pet.method_6177())) {
            field_6002.method_8449(null, this, class_3417.field_14975, class_3419.field_15248, 1.0F, 1.0F);
            // The pet values are reset before the stack is touched.
            pet.method_6173(false);
            pet.method_6174(null);
            pet.method_24346(false);
            // The callback hands the same hand back to the player.
            itemStack.method_7956(1, player, playerEntity -> playerEntity.method_20236(hand));
            // Setting a return value on this cancellable callback ends interactMob here, so the
            // original logic does not also run.
            ci.setReturnValue(class_1269.field_5812);
        }
    }
}
