// Stand-in for the game's SoundEvent.
package net.minecraft;

public final class class_3414 {
}
