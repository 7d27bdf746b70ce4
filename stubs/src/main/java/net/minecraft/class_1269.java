// Stand-in for the game's ActionResult.
package net.minecraft;

/**
 * Lacks the game's FAIL value.
 */
public enum class_1269 {
    field_5812("SUCCESS"),
    field_21466("CONSUME"),
    field_5811("PASS");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
