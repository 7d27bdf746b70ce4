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

/**
 * Injected into every class_1429, so subclasses that are not class_1321 must be skipped first.
 */
@Mixin(class_1429.class)
public abstract class AnimalEntityMixin extends class_1296 {
    protected AnimalEntityMixin(class_1299<? extends class_1296> entityType, class_1937 world) { super(entityType, world); }

    /**
     * Modify {@code interactMob} so that when a sneaking player interacts with a pet they own while holding shears,
     * the pet stands up and is no longer owned by the player.
     *
     * @param player The player that interacted with this animal entity.
     * @param hand The hand that the player interacted with.
     * @param ci CallbackInfo that will be modified to tell Minecraft if we successfully consumed or denied the interaction.
     */
    @Inject(method = "interactMob", at = @At("HEAD"), cancellable = true)
    public void interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        // Returning without setting a value leaves the original interactMob to run unchanged.
        if(!((Object) this instanceof class_1321)) {
            return;
        }

        class_1321 pet = (class_1321)((Object)this);
        class_1799 itemStack = player.method_5998(hand);

        // Any other item falls through to the original method untouched.
        if(itemStack.method_7909() == class_1802.field_8868) {
            // When any condition fails, the interaction is still answered, with field_21466, so
            // the original method is cancelled for this item either way.
            if (!this.field_6002.method_8608() && pet.method_6181() && player.method_5715()
                    && player.equals(pet.method_6177())) {
                this.field_6002.method_8449(null, this, class_3417.field_14975, class_3419.field_15248, 1.0F, 1.0F);
                pet.method_6173(false);
                pet.method_6174(null);
                pet.method_24346(false);
                // Passes the same hand to the callback the item stack invokes.
                itemStack.method_7956(1, player, (playerEntity) -> {
                    playerEntity.method_20236(hand);
                });

                // Setting a return value on a cancellable injection cancels the original
                // interactMob.
                ci.setReturnValue(class_1269.field_5812);
            } else {
                ci.setReturnValue(class_1269.field_21466);
            }
        }
    }
}
