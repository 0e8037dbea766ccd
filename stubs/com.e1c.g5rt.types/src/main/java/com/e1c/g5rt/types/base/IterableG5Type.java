/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

public final class IterableG5Type extends G5SimpleType {
    public static final IterableG5Type INSTANCE = new IterableG5Type();
    private static final QNames QNAMES = QNames.create(StdBaseNs.STD, "Iterable", "Обходимый");

    public static G5GenType of(G5TypeSpec element) {
        return new G5GenType(INSTANCE, element);
    }

    @Override
    public QNames getQNames() {
        return QNAMES;
    }

    @Override
    public String getUniqueId() {
        return "Std::Iterable";
    }
}
