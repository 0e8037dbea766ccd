/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

public final class DurationG5Type extends StdG5Type {
    public static final DurationG5Type INSTANCE = new DurationG5Type();

    private DurationG5Type() {
        super("Duration", "Длительность");
    }
}
