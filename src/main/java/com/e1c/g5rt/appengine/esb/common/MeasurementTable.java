/*
 * Builds the descriptor of one measurement table. Its columns are the fields the caller passes,
 * followed by fixed counter, total, average, measurement-instant and frequency system fields, and
 * a non-unique index covers the instant column. The constructor builds the descriptor once and
 * getTable returns that stored object. The public name constants let other code refer to the
 * columns by the same strings used here.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.SystemFieldDescriptor;
import com.e1c.g5rt.types.utils.QNames;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementTable {

    public static final String counterFieldName = "Counter";
    public static final String totalFieldName = "Total";
    public static final String averageFieldName = "Average";
    public static final String measurementInstantFieldName = "MeasurementInstant";
    public static final String frequencyFieldName = "Frequency";
    public static final int maxLength = 64;
    /**
     * The counter and frequency integer columns and the total and average decimal columns all use
     * this precision. The decimals keep five fractional digits, so 10 divided by 3 is stored as
     * 3.33333.
     */
    private static final int precision = 32;
    private static final int scale = 5;
    private final TableDescriptor table;

    public MeasurementTable(String idPrefix, String name, List<FieldDescriptor> primaryKeyFields) {
        // The capacity is 5 plus the count of passed fields, matching the five fixed columns
        // appended below; for example, 2 passed fields give 7 entries. A null list fails here on
        // size().
        List<FieldDescriptor> mainColumns = new ArrayList<>(5 + primaryKeyFields.size());
        // The instant field is kept in a local variable because it is added as a column and its
        // short name also feeds the index built below.
        SystemFieldDescriptor dateField = Tables.systemField(
                Schema.systemName(measurementInstantFieldName),
                Schema.instantType());
        // The passed fields go first, so the column order is those fields in their given order,
        // then counter, total, average, instant and frequency.
        mainColumns.addAll(primaryKeyFields);
        mainColumns.add(Tables.systemField(
                Schema.systemName(counterFieldName),
                Schema.integerType(precision)));
        mainColumns.add(Tables.systemField(
                Schema.systemName(totalFieldName),
                Schema.decimalType(precision, scale)));
        mainColumns.add(Tables.systemField(
                Schema.systemName(averageFieldName),
                Schema.decimalType(precision, scale)));
        mainColumns.add(dateField);
        mainColumns.add(Tables.systemField(
                Schema.systemName(frequencyFieldName),
                Schema.integerType(precision)));
        // The table id joins the prefix and name with an underscore, so "Esb" and "Load" give
        // "Esb_Load". The key field array is empty, so the passed fields become ordinary data
        // columns. The only index is the non-unique one on the instant.
        this.table = Tables.indexedTable(
            idPrefix + '_' + name,
            Schema.keyFields(new FieldDescriptor[0]),
            Schema.dataFieldList(mainColumns),
            Schema.indexes(new TableIndexData[] {
                Schema.index(QNames.inSys("IDX_BY_MEASUREMENT_INSTANT"), new ShortName[] {
                    dateField.getShortName()
                })
            })
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
