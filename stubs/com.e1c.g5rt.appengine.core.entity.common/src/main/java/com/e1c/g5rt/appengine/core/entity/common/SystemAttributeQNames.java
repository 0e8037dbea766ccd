/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.utils.QNames;

/** Names of the system markers of entity attributes. */
public final class SystemAttributeQNames {
    public static final QNames SERVICE_ATTRIBUTE = QNames.inSys("ServiceAttribute");
    public static final QNames TECHNICAL_ATTRIBUTE = QNames.inSys("TechnicalAttribute");
    public static final QNames INTERNAL_ATTRIBUTE = QNames.inSys("InternalAttribute");

    private SystemAttributeQNames() {
    }
}
