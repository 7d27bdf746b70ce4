// Stand-in for the sign-in library's authentication service. It reaches no server: its session service fills in the
// name of an account of this run and leaves any other profile unnamed.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.net.Proxy;

public class YggdrasilAuthenticationService {
    public YggdrasilAuthenticationService(Proxy proxy) {
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return (profile, requireSecure) -> new GameProfile(profile.getId(), GameProfile.ACCOUNTS.get(profile.getId()));
    }

    public GameProfileRepository createProfileRepository() {
        return new GameProfileRepository() {
        };
    }
}
