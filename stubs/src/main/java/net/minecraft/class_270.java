// Stand-in for the game's scoreboard team: its players' names and its friendly-fire rule.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_270 {
    private final boolean friendlyFire;
    private final List<String> players;

    public class_270(boolean friendlyFire, String... players) {
        this.friendlyFire = friendlyFire;
        this.players = List.of(players);
    }

    public boolean method_1205() {
        return this.friendlyFire;
    }

    public Collection<String> method_1204() {
        return this.players;
    }
}
