/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.catalog.common.types;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

/** The type of a catalog's items. */
public class CatalogType extends G5SimpleType {
    private final QNames qNames;
    private final String uniqueId;

    public CatalogType(QNames qNames, String uniqueId) {
        this.qNames = qNames;
        this.uniqueId = uniqueId;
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
