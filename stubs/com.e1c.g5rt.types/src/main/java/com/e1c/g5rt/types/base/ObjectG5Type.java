/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

public final class ObjectG5Type extends StdG5Type {
    public static final ObjectG5Type INSTANCE = new ObjectG5Type();

    private ObjectG5Type() {
        super("Object", "Объект");
    }
}
