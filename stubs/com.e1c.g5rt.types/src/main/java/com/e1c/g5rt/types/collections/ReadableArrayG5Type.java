/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdG5Type;

public final class ReadableArrayG5Type extends StdG5Type {
    public static final ReadableArrayG5Type INSTANCE = new ReadableArrayG5Type();

    private ReadableArrayG5Type() {
        super("ReadableArray", "ЧитаемыйМассив");
    }

    public static G5GenType of(G5TypeSpec element) {
        return new G5GenType(INSTANCE, element);
    }
}
