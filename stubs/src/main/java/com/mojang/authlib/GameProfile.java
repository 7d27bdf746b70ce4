// Stand-in for the sign-in library's player profile. There is no sign-in server here: every named profile made in this
// run is an account that the stand-in session service knows.
package com.mojang.authlib;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameProfile {
    public static final Map<UUID, String> ACCOUNTS = new ConcurrentHashMap<>();

    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
        if (name != null) {
            ACCOUNTS.put(id, name);
        }
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
