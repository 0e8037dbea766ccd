/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

public final class DurationG5Type extends G5SimpleType {
    public static final DurationG5Type INSTANCE = new DurationG5Type();
    private static final QNames QNAMES = QNames.create(StdBaseNs.STD, "Duration", "Длительность");

    @Override
    public QNames getQNames() {
        return QNAMES;
    }

    @Override
    public String getUniqueId() {
        return "Std::Duration";
    }
}
