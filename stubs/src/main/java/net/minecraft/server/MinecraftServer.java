// Stand-in for the game's server: its PvP switch, on by default.
package net.minecraft.server;

public class MinecraftServer {
    private boolean pvp = true;

    public boolean method_3852() {
        return this.pvp;
    }

    public void method_3815(boolean pvp) {
        this.pvp = pvp;
    }
}
