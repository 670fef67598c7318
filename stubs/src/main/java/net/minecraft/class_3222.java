// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1309 {
    public final class_3225 field_13974 = new class_3225();
    public final String name;
    /** Null for a client without the mod. */
    public final class_310 client;
    public int permissionLevel;
    private final UUID uuid;

    public class_3222(class_1937 world, String name, class_310 client, int permissionLevel) {
        super(null, world);
        this.name = name;
        this.client = client;
        this.permissionLevel = permissionLevel;
        // Offline-mode UUID, so what is stored by UUID holds after a restart
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println(name + (overlay ? " [action bar]: " : ": ") + message.getString()); }

    // The player's own tick, which mixins target
    @Override
    public void method_5773() { super.method_5773(); }
}
