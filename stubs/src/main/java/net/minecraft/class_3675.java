// Stand-in for the game's InputUtil: a keyboard key by its code.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }

    public static final class class_306 {
        private final int code;

        public class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return this.code;
        }

        public class_307 method_1442() {
            return class_307.field_1668;
        }
    }
}
