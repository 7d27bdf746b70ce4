// Stand-in for the game's Items: the shears.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8868 = new class_1820();
}
