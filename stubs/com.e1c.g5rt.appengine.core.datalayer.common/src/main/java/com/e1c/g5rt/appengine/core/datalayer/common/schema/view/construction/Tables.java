/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.SystemFieldDescriptor;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.utils.common.Term;

import java.util.List;

/** Builds system tables, which have a plain name and no namespace. */
public final class Tables {
    private Tables() {
    }

    public static TableDescriptor table(String name, List<FieldDescriptor> keyFields, List<FieldDescriptor> dataFields) {
        return indexedTable(name, keyFields, dataFields, List.of());
    }

    public static TableDescriptor indexedTable(String name, List<FieldDescriptor> keyFields,
        List<FieldDescriptor> dataFields, List<TableIndexData> indexes) {
        return new TableDescriptor(null, Term.term(name), null, keyFields, dataFields, indexes);
    }

    public static SystemFieldDescriptor systemField(ShortName name, FieldDescriptor.Type type,
        FieldDescriptor.Option... options) {
        return new SystemFieldDescriptor(name, type, options);
    }
}
