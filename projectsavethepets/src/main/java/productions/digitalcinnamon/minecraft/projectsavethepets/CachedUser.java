/*
 * Mutable holder of three public string fields, name, uuid and expiresOn, with no checks or
 * behaviour.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets;

public final class CachedUser {
    public String name;
    public String uuid;
    public String expiresOn;
}
