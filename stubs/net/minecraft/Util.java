// Stand-in for Minecraft's Util: the client's millisecond clock, whose time source can be replaced.
package net.minecraft;

import java.util.function.LongSupplier;

public class Util {
    /** Nanoseconds. */
    public static LongSupplier timeSource = System::nanoTime;

    public static long getMillis() {
        return timeSource.getAsLong() / 1_000_000L;
    }
}
