// Stand-in for the game's SoundEvents: the shearing sound.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14975 = new class_3414();
}
