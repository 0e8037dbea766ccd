/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdG5Type;

public final class ReadableMapG5Type extends StdG5Type {
    public static final ReadableMapG5Type INSTANCE = new ReadableMapG5Type();

    private ReadableMapG5Type() {
        super("ReadableMap", "ЧитаемоеСоответствие");
    }

    public static G5GenType of(G5TypeSpec key, G5TypeSpec value) {
        return new G5GenType(INSTANCE, key, value);
    }
}
