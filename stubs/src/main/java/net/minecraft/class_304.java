// Stand-in for the game's KeyBinding: its names, the key it is bound to and whether it is held down.
package net.minecraft;

public class class_304 {
    public final class_3675.class_306 boundKey;
    private final String translationKey;
    private final String category;
    private boolean pressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(code);
        this.category = category;
    }

    public String method_1431() {
        return this.translationKey;
    }

    public String method_1423() {
        return this.category;
    }

    public boolean method_1434() {
        return this.pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }
}
