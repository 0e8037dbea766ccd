/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

public final class NumberG5Type extends StdG5Type {
    public static final NumberG5Type INSTANCE = new NumberG5Type();

    private NumberG5Type() {
        super("Number", "Число");
    }
}
