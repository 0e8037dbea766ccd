/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

public final class ReadableMapG5Type extends G5SimpleType {
    public static final ReadableMapG5Type INSTANCE = new ReadableMapG5Type();
    private static final QNames QNAMES = QNames.create(StdBaseNs.STD, "ReadableMap", "ЧитаемоеСоответствие");

    public static G5GenType of(G5TypeSpec key, G5TypeSpec value) {
        return new G5GenType(INSTANCE, key, value);
    }

    @Override
    public QNames getQNames() {
        return QNAMES;
    }

    @Override
    public String getUniqueId() {
        return "Std::ReadableMap";
    }
}
