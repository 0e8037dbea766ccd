/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

public final class BooleanG5Type extends StdG5Type {
    public static final BooleanG5Type INSTANCE = new BooleanG5Type();

    private BooleanG5Type() {
        super("Boolean", "Булево");
    }
}
