/*
 * Runs at the head of the server Main.main: builds a Yggdrasil authentication service with no
 * proxy and installs a PlayerCache from its session service and profile repository.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.net.Proxy;

import net.minecraft.server.Main;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;
import productions.digitalcinnamon.minecraft.projectsavethepets.caches.PlayerCache;

@Mixin(Main.class)
final class MainMixin {
    @Inject(method = "main", at = @At("HEAD"))
    private static void initializeCache(String[] args, CallbackInfo callbackInfo) {
        YggdrasilAuthenticationService authenticationService = new YggdrasilAuthenticationService(Proxy.NO_PROXY);
        // setPlayerCache is one-shot, so a second main call while this class state is loaded
        // throws AssertionError.
        ProjectSaveThePets.setPlayerCache(new PlayerCache(authenticationService.createMinecraftSessionService(), authenticationService));
    }
}
