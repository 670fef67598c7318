// Stand-in for Minecraft's RegistryByteBuf: the bytes a payload crosses as.
package net.minecraft;

import java.util.ArrayDeque;

public final class class_9129 extends ArrayDeque<Byte> {
}
