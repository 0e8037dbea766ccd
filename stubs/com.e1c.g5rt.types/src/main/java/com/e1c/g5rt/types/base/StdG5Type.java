/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

/** A type of the Std namespace; its unique id is "Std::" followed by its English name. */
public abstract class StdG5Type extends G5SimpleType {
    private final QNames qNames;
    private final String uniqueId;

    protected StdG5Type(String name, String russianName) {
        this.qNames = QNames.create(StdBaseNs.STD, name, russianName);
        this.uniqueId = "Std::" + name;
    }

    @Override
    public QNames getQNames() {
        return qNames;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }
}
