/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

import java.util.List;

/** Builds table descriptors, their columns, types and indexes. */
public final class Schema {
    private Schema() {
    }

    public static TableDescriptor table(NamespaceTerm namespace, Term name, VisibilityScope scope,
        List<FieldDescriptor> keyFields, List<FieldDescriptor> dataFields, List<TableIndexData> indexes) {
        return new TableDescriptor(namespace, name, scope, keyFields, dataFields, indexes);
    }

    public static FieldDescriptor field(ShortName name, String localName, FieldDescriptor.Type type) {
        return new FieldDescriptor(name, localName, type);
    }

    public static ShortName name(String name) {
        return ShortName.fromString(name);
    }

    public static ShortName systemName(String name) {
        return ShortName.fromString(name);
    }

    public static String localName(String label) {
        return label;
    }

    public static List<FieldDescriptor> keyFields(FieldDescriptor[] fields) {
        return List.of(fields);
    }

    public static List<FieldDescriptor> dataFields(FieldDescriptor[] fields) {
        return List.of(fields);
    }

    public static List<FieldDescriptor> dataFieldList(List<FieldDescriptor> fields) {
        return List.copyOf(fields);
    }

    public static List<TableIndexData> indexes(TableIndexData[] indexes) {
        return List.of(indexes);
    }

    public static TableIndexData index(QNames name, ShortName[] columns) {
        return new TableIndexData(name, false, List.of(columns));
    }

    public static TableIndexData uniqueIndex(QNames name, ShortName[] columns) {
        return new TableIndexData(name, true, List.of(columns));
    }

    public static FieldDescriptor.Type uuidType() {
        return new FieldDescriptor.Type("Uuid", 0, 0, null);
    }

    /** Length 0 means unlimited. */
    public static FieldDescriptor.Type stringType(int length) {
        return new FieldDescriptor.Type("String", length, 0, null);
    }

    public static FieldDescriptor.Type booleanType() {
        return new FieldDescriptor.Type("Boolean", 0, 0, null);
    }

    public static FieldDescriptor.Type instantType() {
        return new FieldDescriptor.Type("Instant", 0, 0, null);
    }

    public static FieldDescriptor.Type integerType(int precision) {
        return new FieldDescriptor.Type("Integer", precision, 0, null);
    }

    public static FieldDescriptor.Type decimalType(int precision, int scale) {
        return new FieldDescriptor.Type("Decimal", precision, scale, null);
    }

    public static FieldDescriptor.Type ofTypes(G5TypeSet types) {
        return new FieldDescriptor.Type("Types", 0, 0, types);
    }

    public static FieldDescriptor.Option nullable() {
        return new FieldDescriptor.Option(true, null);
    }

    public static FieldDescriptor.Option defaultValue(Object value) {
        return new FieldDescriptor.Option(false, value);
    }
}
