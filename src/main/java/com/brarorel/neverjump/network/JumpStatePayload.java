/*
 * Wraps one boolean, blocked, as a payload under the neverjump:jump_state id; method_56479 returns
 * that same ID for every instance.
 */
package com.brarorel.neverjump.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record JumpStatePayload(boolean blocked) implements class_8710 {
    public static final class_8710.class_9154<JumpStatePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("neverjump", "jump_state"));
    /**
     * Encodes with class_9135.field_48547 from blocked() and decodes by passing the read value to
     * the record constructor.
     */
    public static final class_9139<class_9129, JumpStatePayload> CODEC =
            class_9139.method_56434(class_9135.field_48547, JumpStatePayload::blocked, JumpStatePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
