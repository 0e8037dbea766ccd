/*
 * Holds one static descriptor for the processes table, keyed by a process name of up to 60
 * characters. Its other columns are catalog, started flag, parameters, a delivery-registration
 * flag, a repeat limit and a keeping duration. The descriptor is built once when the class loads,
 * and the class cannot be instantiated.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.appengine.core.mdd.common.value.MessageNumberDataValueHelper;

import java.math.BigDecimal;

import org.threeten.bp.Duration;

public final class ProcessesTable {

    public static final String paramsColumn = "Params";
    public static final String startedColumn = "Started";
    public static final String processColumn = "Process";
    public static final String catalogColumn = "Catalog";
    public static final String isRegisterDeliveryColumn = "IsRegisterDelivery";
    public static final String repeatDeliveryMaxCountColumn = "RepeatDeliveryMaxCount";
    public static final String undeliveredMessageKeepingDurationColumn = "UndeliveredMessageKeepingDuration";
    /**
     * This is the seven-day period whose millisecond count becomes the default of the
     * keeping-duration column.
     */
    public static final Duration undeliveredMessageKeepingPeriod = Duration.ofDays(7);
    private static final int precision = 32;
    /**
     * The default is 7 × 86,400,000 = 604,800,000 milliseconds, wrapped as a number value through
     * BigDecimal. Precision 32 with scale 0 stores whole milliseconds. Only the catalog and
     * repeat-count columns are declared with Schema.nullable().
     */
    public static final TableDescriptor processesTable = Tables.table(
        "EsbProcesses",
        Schema.keyFields(new FieldDescriptor[] {
            Tables.systemField(
                Schema.systemName(processColumn),
                Schema.stringType(60))
        }),
        Schema.dataFields(new FieldDescriptor[] {
            Tables.systemField(
                Schema.systemName(catalogColumn),
                Schema.stringType(60),
                Schema.nullable()),
            Tables.systemField(
                Schema.systemName(startedColumn),
                Schema.booleanType()),
            Tables.systemField(
                Schema.systemName(paramsColumn),
                Schema.stringType(0)),
            Tables.systemField(
                Schema.systemName(isRegisterDeliveryColumn),
                Schema.booleanType()),
            Tables.systemField(
                Schema.systemName(repeatDeliveryMaxCountColumn),
                Schema.decimalType(precision, 0),
                Schema.nullable()),
            Tables.systemField(
                Schema.systemName(undeliveredMessageKeepingDurationColumn),
                Schema.decimalType(precision, 0),
                Schema.defaultValue(MessageNumberDataValueHelper.numberValue(BigDecimal.valueOf(undeliveredMessageKeepingPeriod.toMillis()))))
        })
    );
    /**
     * This equals the table name literal passed above; keep both in step.
     */
    public static final String processesName = "EsbProcesses";

    private ProcessesTable() {}

}
