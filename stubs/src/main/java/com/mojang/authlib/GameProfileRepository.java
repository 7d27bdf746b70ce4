// Stand-in for the sign-in library's profile lookup by name, which the game's user cache is handed.
package com.mojang.authlib;

public interface GameProfileRepository {
}
