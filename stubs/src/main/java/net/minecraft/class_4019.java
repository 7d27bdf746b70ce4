// Stand-in for the game's FoxEntity: the two players it trusts, kept in its data tracker.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public class class_4019 extends class_1429 {
    public static final class_2940<Optional<UUID>> field_17951 = new class_2940<>();
    public static final class_2940<Optional<UUID>> field_17952 = new class_2940<>();

    public class_4019(class_1937 world) {
        super(null, world);
        this.field_6011.method_12784(field_17951, Optional.empty());
        this.field_6011.method_12784(field_17952, Optional.empty());
    }
}
