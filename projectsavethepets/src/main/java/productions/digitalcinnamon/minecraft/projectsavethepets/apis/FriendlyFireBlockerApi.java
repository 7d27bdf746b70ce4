/*
 * Extension hook loaded from the pstp-ffba entrypoint; returning true stops the damage before the
 * built-in checks.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.apis;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public interface FriendlyFireBlockerApi {
    boolean shouldBlockDamage(final class_1657 attacker, final class_1297 target);
}
