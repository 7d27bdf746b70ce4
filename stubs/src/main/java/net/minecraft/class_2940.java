// Stand-in for the game's TrackedData: the key of one value in a data tracker.
package net.minecraft;

public final class class_2940<T> {
}
