/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

import java.util.List;

/** A table: its name, key columns, data columns and indexes. */
public final class TableDescriptor {
    private final NamespaceTerm namespace;
    private final Term name;
    private final VisibilityScope scope;
    private final List<FieldDescriptor> keyFields;
    private final List<FieldDescriptor> dataFields;
    private final List<TableIndexData> indexes;

    public TableDescriptor(NamespaceTerm namespace, Term name, VisibilityScope scope, List<FieldDescriptor> keyFields,
        List<FieldDescriptor> dataFields, List<TableIndexData> indexes) {
        this.namespace = namespace;
        this.name = name;
        this.scope = scope;
        this.keyFields = keyFields;
        this.dataFields = dataFields;
        this.indexes = indexes;
    }

    public NamespaceTerm getNamespace() {
        return namespace;
    }

    public Term getName() {
        return name;
    }

    public VisibilityScope getScope() {
        return scope;
    }

    public List<FieldDescriptor> getKeyFields() {
        return keyFields;
    }

    public List<FieldDescriptor> getDataFields() {
        return dataFields;
    }

    public List<TableIndexData> getIndexes() {
        return indexes;
    }
}
