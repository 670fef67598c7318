// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class class_2561 {
    /**
     * Filled by hand here; Minecraft loads translations from language files.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final List<Supplier<String>> parts = new ArrayList<>();

    public static class_2561 method_43470(String text) { return new class_2561().method_27693(text); }

    public static class_2561 method_43471(String key) { return new class_2561().add(() -> LANGUAGE.getOrDefault(key, key)); }

    public class_2561 method_27693(String text) { return add(() -> text); }

    public class_2561 method_10852(class_2561 text) { return add(text::getString); }

    private class_2561 add(Supplier<String> part) {
        parts.add(part);
        return this;
    }

    public String getString() { return parts.stream().map(Supplier::get).collect(Collectors.joining()); }
}
