/*
 * Builds the descriptor of the parameters table that belongs to one undelivered-message id. Each
 * row holds a name and an optional value under its own UUID. A MessageId column links the row to a
 * message and carries a non-unique index, so one message can have many parameters. The message-id
 * column name and index label come from UndeliveredMessagesTable, so both tables share that column
 * name.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.types.utils.QNames;

public final class UndeliveredMessagesParametersTable {

    private static final String parametersTableName = "EsbUndeliveredMessagesParameters";
    public static final String parameterIdColumn = "ParameterId";
    public static final String nameColumn = "Name";
    public static final String valueColumn = "Value";
    private final TableDescriptor table;

    /**
     * Joins the fixed name and the id with an underscore, so "abc" gives
     * "EsbUndeliveredMessagesParameters_abc"; each id gets its own table.
     */
    public static String tableNameFor(String undeliveredMessageId) {
        return parametersTableName + '_' + undeliveredMessageId;
    }

    public UndeliveredMessagesParametersTable(String undeliveredMessageId) {
        // The message-id index is built with Schema.index, not uniqueIndex, because several
        // parameter rows share one message id. Only the value column is declared nullable.
        this.table = Tables.indexedTable(
            UndeliveredMessagesParametersTable.tableNameFor(undeliveredMessageId),
            Schema.keyFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(parameterIdColumn),
                    Schema.uuidType())
            }),
            Schema.dataFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(UndeliveredMessagesTable.messageIdColumn),
                    Schema.uuidType()),
                Tables.systemField(
                    Schema.systemName(nameColumn),
                    Schema.stringType(0)),
                Tables.systemField(
                    Schema.systemName(valueColumn),
                    Schema.stringType(0),
                    Schema.nullable())
            }),
            Schema.indexes(new TableIndexData[] {
                Schema.index(
                    QNames.inStd(UndeliveredMessagesTable.messageIdColumn, UndeliveredMessagesTable.messageIdLabel),
                    new ShortName[] { ShortName.fromString(UndeliveredMessagesTable.messageIdColumn) }
                ) }
            )
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
