/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.binary.types;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

/** The binary data type. */
public final class BinaryTypes {
    public static final G5SimpleType BINARY_DATA = new G5SimpleType() {
        @Override
        public QNames getQNames() {
            return QNames.create(StdBaseNs.STD, "BinaryData", "ДвоичныеДанные");
        }

        @Override
        public String getUniqueId() {
            return "Std::BinaryData";
        }
    };

    private BinaryTypes() {
    }
}
