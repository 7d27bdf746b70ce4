// Stand-in for the game's GameOptions: the sneak key, on left shift (340) by default.
package net.minecraft;

public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", 340, "key.categories.movement");
}
