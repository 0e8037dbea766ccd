/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdG5Type;

public final class ReadableCollectionG5Type extends StdG5Type {
    public static final ReadableCollectionG5Type INSTANCE = new ReadableCollectionG5Type();

    private ReadableCollectionG5Type() {
        super("ReadableCollection", "ЧитаемаяКоллекция");
    }

    public static G5GenType of(G5TypeSpec element) {
        return new G5GenType(INSTANCE, element);
    }
}
