/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.*;

public final class IterableG5Type extends StdG5Type {
    public static final IterableG5Type INSTANCE = new IterableG5Type();

    private IterableG5Type() {
        super("Iterable", "Обходимый");
    }

    public static G5GenType of(G5TypeSpec element) {
        return new G5GenType(INSTANCE, element);
    }
}
