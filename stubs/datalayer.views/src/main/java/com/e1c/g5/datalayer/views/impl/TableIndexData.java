/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5rt.types.utils.QNames;

import java.util.List;

/** An index of a table: its name, whether it is unique, and its columns in order. */
public final class TableIndexData {
    private final QNames name;
    private final boolean unique;
    private final List<ShortName> columns;

    public TableIndexData(QNames name, boolean unique, List<ShortName> columns) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    public QNames getName() {
        return name;
    }

    public boolean isUnique() {
        return unique;
    }

    public List<ShortName> getColumns() {
        return columns;
    }
}
