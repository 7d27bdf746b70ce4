package productions.digitalcinnamon.minecraft.projectsavethepets;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1657;
import net.minecraft.class_270;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ProjectSaveThePets implements DedicatedServerModInitializer {

    /**
     * Name for each UUID, first filled from usercache.json when the class loads; entity loads
     * later add entries or overwrite cached names.
     */
    public static final Map<UUID, String> UUID_TO_PLAYER = new ConcurrentHashMap<>();

    public static Logger LOGGER = LogManager.getFormatterLogger("PSTP");

    static {
        try {
            CachedUser[] cachedUsers = new GsonBuilder().create().fromJson(new FileReader("usercache.json"), CachedUser[].class);
            for (CachedUser cachedUser : cachedUsers) {
                try {
                    // A malformed UUID is logged and skipped, so one bad entry doesn't stop the
                    // rest from loading.
                    UUID_TO_PLAYER.put(UUID.fromString(cachedUser.uuid), cachedUser.name);
                } catch (IllegalArgumentException iae) {
                    LOGGER.error("Failed to parse UUID in 'usercache.json' (" + cachedUser.uuid + ") (" + cachedUser.name + ")", iae);
                }
            }
        } catch (FileNotFoundException fnfe) {
            LOGGER.error("Failed to find 'usercache.json'", fnfe);
        } catch (JsonParseException jpe) {
            LOGGER.error("Failed to parse 'usercache.json'", jpe);
        }
    }

    /**
     * Both UUIDs must resolve to known names found in the team's list, so a player never seen
     * counts as no teammate.
     */
    public static boolean isTeammate(class_270 team, UUID player1, UUID player2) {
        String name1 = UUID_TO_PLAYER.get(player1);
        String name2 = UUID_TO_PLAYER.get(player2);
        return name1 != null
                && name2 != null
                && team.method_1204().contains(name1)
                && team.method_1204().contains(name2);
    }

    @Override
    public void onInitializeServer() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, serverWorld) -> {
            if (entity instanceof class_1657) {
                UUID_TO_PLAYER.put(entity.method_5667(), entity.method_5820());
            }
        });
    }
}
