// Stand-in for the game's ClientPlayerInteractionManager: the client's attack, carried out at once (no network).
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        player.method_7324(target);
    }
}
