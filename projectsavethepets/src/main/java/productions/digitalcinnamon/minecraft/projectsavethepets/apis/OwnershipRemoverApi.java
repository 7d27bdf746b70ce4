/*
 * Extension hook loaded from the pstp-ora entrypoint; returning true reports ownership as handled
 * and skips the built-in removal.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.apis;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public interface OwnershipRemoverApi {
    boolean removeEntityOwnership(final class_1657 player, final class_1297 entity);
}
