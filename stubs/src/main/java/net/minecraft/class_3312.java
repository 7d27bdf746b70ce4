// Stand-in for the game's UserCache: named profiles read from its file, and written back when one is added.
package net.minecraft;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_3312 {
    private record Entry(String name, String uuid) {
    }

    private final File file;
    private final Map<UUID, GameProfile> profiles = new LinkedHashMap<>();

    /**
     * The repository is ignored, so method_14515 finds only cached names, while the game's
     * UserCache asks the profile repository about an unknown name.
     */
    public class_3312(GameProfileRepository repository, File file) {
        this.file = file;
        try (Reader reader = new FileReader(file)) {
            for (Entry entry : new Gson().fromJson(reader, Entry[].class)) {
                UUID uuid = UUID.fromString(entry.uuid());
                this.profiles.put(uuid, new GameProfile(uuid, entry.name()));
            }
        } catch (IOException noCacheYet) {
            // A new server starts with an empty cache.
        }
    }

    public Optional<GameProfile> method_14515(String name) {
        return this.profiles.values().stream().filter(profile -> profile.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<GameProfile> method_14512(UUID uuid) {
        return Optional.ofNullable(this.profiles.get(uuid));
    }

    public void method_14508(GameProfile profile) {
        this.profiles.values().removeIf(cached -> cached.getName().equalsIgnoreCase(profile.getName()));
        this.profiles.put(profile.getId(), profile);
        try (Writer writer = new FileWriter(this.file)) {
            new Gson().toJson(this.profiles.values().stream().map(p -> new Entry(p.getName(), p.getId().toString())).toList(), writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
