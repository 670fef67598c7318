// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.*;

public final class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID id) { return players.stream().filter(p -> p.method_5667().equals(id)).findAny().orElse(null); }

    /**
     * Matches names case-sensitively; Minecraft's name lookup ignores case.
     */
    public class_3222 byName(String name) { return players.stream().filter(p -> p.name.equals(name)).findAny().orElse(null); }
}
