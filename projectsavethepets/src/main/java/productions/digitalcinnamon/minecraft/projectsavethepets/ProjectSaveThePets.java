/*
 * Decides whether a player may hurt an owned animal, and lets a player strip their own ownership
 * from one, offering both decisions first to extension APIs. Loading the class creates the config
 * folder and fills UUID_TO_PLAYER from usercache.json. ModInitializerImplementation then supplies
 * the API sets through setApis and adds the names of loaded players, and MainMixin installs the
 * PlayerCache. removeOwnership and allowDamage iterate the API sets, so they need setApis to have
 * run first. The private allowDamage(UUID, class_1657) is the shared owner rule used for
 * class_1321, class_1496 and class_4019 targets.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_270;
import net.minecraft.class_2940;
import net.minecraft.class_4019;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

import productions.digitalcinnamon.minecraft.projectsavethepets.accessors.EntityAcessor;
import productions.digitalcinnamon.minecraft.projectsavethepets.accessors.FoxEntityAccessor;
import productions.digitalcinnamon.minecraft.projectsavethepets.apis.FriendlyFireBlockerApi;
import productions.digitalcinnamon.minecraft.projectsavethepets.apis.OwnershipRemoverApi;
import productions.digitalcinnamon.minecraft.projectsavethepets.caches.PlayerCache;

@SuppressWarnings("unused") // API
public final class ProjectSaveThePets {
    /**
     * Resolved once from the loader's config directory; PlayerCache places its own cache file
     * inside it.
     */
    public static final File CONFIG_FOLDER = new File(FabricLoader.getInstance().getConfigDir().toFile(), "projectsavethepets");

    /**
     * Null until setApis runs; the null state of both sets is what lets setApis succeed only once.
     */
    private static Set<FriendlyFireBlockerApi> friendlyFireBlockerApis = null;
    private static Set<OwnershipRemoverApi> ownershipRemoverApis = null;
    /**
     * Installed once via setPlayerCache; getPlayerCache throws while this is still null.
     */
    private static PlayerCache playerCache = null;

    /**
     * Concurrent map written by the static initializer and by the entity-load listener; a later
     * put for the same UUID replaces the earlier name.
     */
    public static final Map<UUID, String> UUID_TO_PLAYER = new ConcurrentHashMap<>();

    public static Logger LOGGER = LogManager.getFormatterLogger("PSTP");

    /**
     * Throws so the class cannot be instantiated, even reflectively.
     */
    private ProjectSaveThePets() {
        throw new AssertionError();
    }

    static {
        // Runs before the usercache block below because static initializers execute in textual
        // order. A failed mkdirs aborts class initialization, so every later use of the class
        // fails.
        if (!ProjectSaveThePets.CONFIG_FOLDER.exists())
            if (!ProjectSaveThePets.CONFIG_FOLDER.mkdirs())
                throw new ExceptionInInitializerError("Failed to create Configuration Folder");
    }

    static {
        // Relative path, so the file is looked up in the process working directory. A missing,
        // unparsable or unreadable file is only logged, leaving the map empty or partly filled.
        try (FileReader reader = new FileReader("usercache.json")) {
            CachedUser[] cachedUsers = new GsonBuilder().create().fromJson(reader, CachedUser[].class);
            for (CachedUser cachedUser : cachedUsers) {
                try {
                    // A bad UUID skips only that entry; the loop continues with the rest.
                    UUID_TO_PLAYER.put(UUID.fromString(cachedUser.uuid), cachedUser.name);
                } catch (IllegalArgumentException iae) {
                    LOGGER.error("Failed to parse UUID in 'usercache.json' (" + cachedUser.uuid + ") (" + cachedUser.name + ")", iae);
                }
            }
        } catch (FileNotFoundException fnfe) {
            LOGGER.error("Failed to find 'usercache.json'", fnfe);
        } catch (JsonParseException jpe) {
            LOGGER.error("Failed to parse 'usercache.json'", jpe);
        } catch (IOException ioe) {
            LOGGER.error("Failed to close 'usercache.json'", ioe);
        }
    }

    /**
     * True only when both UUIDs have a known name and both names are in the team's method_1204
     * collection; an unknown UUID gives false.
     */
    public static boolean isTeammate(class_270 team, UUID player1, UUID player2) {
        String name1 = UUID_TO_PLAYER.get(player1);
        String name2 = UUID_TO_PLAYER.get(player2);
        return name1 != null
                && name2 != null
                && team.method_1204().contains(name1)
                && team.method_1204().contains(name2);
    }

    @ApiStatus.Internal
    public static void setApis(final Set<FriendlyFireBlockerApi> friendlyFireBlockerApis, Set<OwnershipRemoverApi> ownershipRemoverApis) {
        // One-shot: a second call finds the fields already set and throws AssertionError.
        if (ProjectSaveThePets.friendlyFireBlockerApis == null && ProjectSaveThePets.ownershipRemoverApis == null) {
            ProjectSaveThePets.friendlyFireBlockerApis = friendlyFireBlockerApis;
            ProjectSaveThePets.ownershipRemoverApis = ownershipRemoverApis;
        } else {
            throw new AssertionError();
        }
    }

    @NotNull
    public static PlayerCache getPlayerCache() {
        if (ProjectSaveThePets.playerCache == null)
            throw new NullPointerException("Called before mod initialization has finished");
        else
            return ProjectSaveThePets.playerCache;
    }

    @ApiStatus.Internal
    public static void setPlayerCache(@SuppressWarnings("NullableProblems") PlayerCache playerCache) {
        // One-shot like setApis; a repeat call throws AssertionError.
        if (ProjectSaveThePets.playerCache != null)
            throw new AssertionError();
        ProjectSaveThePets.playerCache = playerCache;
    }

    /**
     * Extension APIs get the first say: the first one returning true ends the call with true, and
     * because they sit in a Set their order is unspecified. Otherwise only the first matching
     * built-in type is checked, and ownership is cleared only when the player's UUID matches the
     * stored owner.
     */
    public static boolean removeOwnership(@NotNull final class_1657 player, @NotNull final class_1297 target) {
        for (OwnershipRemoverApi api : ownershipRemoverApis) {
            if (api.removeEntityOwnership(player, target))
                return true;
        }

        if (target instanceof class_1321 pet) {
            // Requires method_6181 to be true and method_6139 to equal the player's UUID; on
            // success three setters reset the pet's state.
            if (pet.method_6181() && player.method_5667().equals(pet.method_6139())) {
                pet.method_6173(false);
                pet.method_6174(null);
                pet.method_24346(false);
                return true;
            } else {
                return false;
            }
        }

        if (target instanceof class_1496 horse) {
            // Same pattern for class_1496: method_6727 must be true and method_6768 must match the
            // player before both setters run.
            if (horse.method_6727() && player.method_5667().equals(horse.method_6768())) {
                horse.method_6766(false);
                horse.method_6732(null);
                return true;
            } else {
                return false;
            }
        }

        // A fox has two UUID slots, and the one that matches the player is emptied. OWNER is
        // checked before OTHER_TRUSTED, so a player stored in both slots loses only the OWNER slot
        // on each call.
        if (target instanceof class_4019 fox) {
            if (player.method_5667().equals(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOwner()))) {
                ((EntityAcessor) fox).getDataTracker().method_12778(FoxEntityAccessor.getOwner(), Optional.empty());
                return true;
            } else if (player.method_5667().equals(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOtherTrusted()))) {
                ((EntityAcessor) fox).getDataTracker().method_12778(FoxEntityAccessor.getOtherTrusted(), Optional.empty());
                return true;
            }
        }

        // Reached for a class_4019 whose slots do not match the player, and for any other entity
        // type.
        return false;
    }

    /**
     * Returns false as soon as any blocker API asks to block; otherwise the owner rule decides.
     */
    public static boolean allowDamage(@NotNull final class_1657 attacker, @NotNull final class_1297 target) {
        for (FriendlyFireBlockerApi api : friendlyFireBlockerApis) {
            if (api.shouldBlockDamage(attacker, target)) return false;
        }

        if (target instanceof class_4019) {
            LogManager.getLogger("Test").warn(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOwner()));
            LogManager.getLogger("Test").warn(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOtherTrusted()));
            LogManager.getLogger("Test").warn(attacker.method_5667());
            // Both fox slots must pass the owner rule, so either stored UUID being equal to the
            // attacker's blocks the hit.
            return ProjectSaveThePets.allowDamage(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOwner()), attacker) &&
                    ProjectSaveThePets.allowDamage(ProjectSaveThePets.getFoxOwner(target, FoxEntityAccessor.getOtherTrusted()), attacker);
        }

        // Stays null for targets of neither type, which the owner rule treats as allowed.
        UUID ownerUuid = null;
        if (target instanceof class_1496) {
            ownerUuid = ((class_1496) target).method_6768();
        }
        if (target instanceof class_1321) {
            ownerUuid = ((class_1321) target).method_6139();
        }

        return ProjectSaveThePets.allowDamage(ownerUuid, attacker);
    }

    /**
     * Reads a fox UUID slot from the entity's data tracker through the accessor, turning an empty
     * Optional into null.
     */
    private static UUID getFoxOwner(final class_1297 entity, final class_2940<Optional<UUID>> field) {
        return ((EntityAcessor) entity).getDataTracker().method_12789(field).orElse(null);
    }

    /**
     * && binds tighter than ||, so a null owner allows the hit; otherwise the attacker must not be
     * the owner, and field_9236 or method_3852() must be true. Example: owner A with attacker A
     * gives false, while owner A with attacker B gives the value of that second check.
     */
    private static boolean allowDamage(final UUID owner, final class_1657 attacker) {
        return owner == null || !owner.equals(attacker.method_5667()) && (attacker.field_6002.field_9236 || attacker.field_6002.method_8503().method_3852());
    }
}
