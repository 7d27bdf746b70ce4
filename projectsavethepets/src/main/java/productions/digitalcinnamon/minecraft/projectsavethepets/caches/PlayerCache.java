/*
 * Resolves player profiles by name or UUID through class_3312, which is backed by the Yggdrasil
 * profile repository and stored in user-cache.json inside the config folder. A UUID lookup that
 * misses falls back to the session service and caches what it finds.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.caches;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.io.File;
import java.util.UUID;

import net.minecraft.class_3312;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;

public final class PlayerCache {
    private static final File CACHE_FILE = new File(ProjectSaveThePets.CONFIG_FOLDER, "user-cache.json");

    private final MinecraftSessionService sessionService;
    private final class_3312 userCache;

    public PlayerCache(final MinecraftSessionService sessionService, final YggdrasilAuthenticationService authenticationService) {
        this.sessionService = sessionService;
        this.userCache = new class_3312(authenticationService.createProfileRepository(), PlayerCache.CACHE_FILE);
    }

    public GameProfile getPlayer(final String name) {
        // Name lookups never query the session service; a miss returns null.
        return this.userCache.method_14515(name).orElse(null);
    }

    public GameProfile getPlayer(final UUID uuid) {
        GameProfile profile = this.userCache.method_14512(uuid).orElse(null);

        if (profile == null) {
            // A profile carrying only the UUID is filled in with the flag true. A result with no
            // name or an empty name counts as not found and is not cached.
            profile = this.sessionService.fillProfileProperties(new GameProfile(uuid, null), true);

            if (profile == null || profile.getName() == null || profile.getName().isEmpty())
                return null;

            this.userCache.method_14508(profile);
        }

        return profile;
    }
}
