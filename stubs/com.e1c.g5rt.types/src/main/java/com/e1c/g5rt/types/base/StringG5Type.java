/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

public final class StringG5Type extends G5SimpleType {
    public static final StringG5Type INSTANCE = new StringG5Type();
    private static final QNames QNAMES = QNames.create(StdBaseNs.STD, "String", "Строка");

    public static G5TypeSet typeSet() {
        return INSTANCE.asTypeSet();
    }

    @Override
    public QNames getQNames() {
        return QNAMES;
    }

    @Override
    public String getUniqueId() {
        return "Std::String";
    }
}
