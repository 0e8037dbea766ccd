/*
 * Builds the descriptor of the undelivered messages table for one ESB message id. Each row is
 * keyed by a message UUID and records the ESB message id, arrival and expiration instants, error
 * text, a binary message reference, an error-reason code, the node, a participant code and the
 * movement history. A unique index covers the message id and a non-unique one covers the
 * expiration instant. Callers can derive the table name from tableNameFor with the same id,
 * without building the descriptor. The message-id name and label are reused by
 * UndeliveredMessagesParametersTable.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.core.binary.types.BinaryTypes;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.types.utils.QNames;

public final class UndeliveredMessagesTable {

    private static final String messagesTableName = "EsbUndeliveredMessages";
    public static final String messageIdColumn = "MessageId";
    /**
     * An alias of messageIdColumn, so both constants hold the same string.
     */
    public static final String messageIdFieldName = messageIdColumn;
    public static final String messageIdLabel = "ИдСообщения";
    public static final String esbMessageIdColumn = "EsbMessageId";
    public static final String instantColumn = "Instant";
    public static final String expirationInstantColumn = "ExpirationInstant";
    /**
     * This name is built once when the class loads and is shared by every instance, while the
     * message-id index name is built on each constructor call.
     */
    private static final QNames expirationInstantIndexName = QNames.inStd(expirationInstantColumn, "МоментУстаревания");
    public static final String errorTextColumn = "ErrorText";
    public static final String messageRefColumn = "MessageRef";
    public static final String deliveryErrorReasonColumn = "DeliveryErrorReason";
    public static final String nodeIdColumn = "NodeId";
    public static final String nodeNameColumn = "NodeName";
    public static final String participantCodeColumn = "ParticipantCode";
    public static final String movementHistoryColumn = "MovementHistory";
    private final TableDescriptor table;

    /**
     * Joins the fixed name and the id with an underscore, so "abc" gives
     * "EsbUndeliveredMessages_abc".
     */
    public static String tableNameFor(String esbMessageId) {
        return messagesTableName + '_' + esbMessageId;
    }

    public UndeliveredMessagesTable(String esbMessageId) {
        // The message id is the key field and also has this unique index, which allows at most one
        // row per message id.
        TableIndexData messageIdIndex = Schema.uniqueIndex(
            QNames.inStd(messageIdColumn, messageIdLabel),
            new ShortName[] { ShortName.fromString(messageIdColumn) }
        );
        // The expiration instant is not unique, since many messages can expire at the same
        // instant, so a plain index is used.
        TableIndexData expirationInstantIndex = Schema.index(
            expirationInstantIndexName,
            new ShortName[] { ShortName.fromString(expirationInstantColumn) }
        );
        // The error-reason column uses integerType(1), and the message reference is typed by the
        // binary-data type set. Only the error text and participant code columns are declared
        // nullable.
        table = Tables.indexedTable(
            tableNameFor(esbMessageId),
            Schema.keyFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(messageIdColumn),
                    Schema.uuidType())
            }),
            Schema.dataFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(esbMessageIdColumn),
                    Schema.stringType(0)),
                Tables.systemField(
                    Schema.systemName(instantColumn),
                    Schema.instantType()),
                Tables.systemField(
                    Schema.systemName(expirationInstantColumn),
                    Schema.instantType()),
                Tables.systemField(
                    Schema.systemName(errorTextColumn),
                    Schema.stringType(0),
                    Schema.nullable()),
                Tables.systemField(
                    Schema.systemName(messageRefColumn),
                    Schema.ofTypes(BinaryTypes.BINARY_DATA.asTypeSet())),
                Tables.systemField(
                    Schema.systemName(deliveryErrorReasonColumn),
                    Schema.integerType(1)),
                Tables.systemField(
                    Schema.systemName(nodeIdColumn),
                    Schema.uuidType()),
                Tables.systemField(
                    Schema.systemName(nodeNameColumn),
                    Schema.stringType(0)),
                Tables.systemField(
                    Schema.systemName(participantCodeColumn),
                    Schema.stringType(0),
                    Schema.nullable()),
                Tables.systemField(
                    Schema.systemName(movementHistoryColumn),
                    Schema.stringType(0))
            }),
            Schema.indexes(new TableIndexData[] {
               messageIdIndex, expirationInstantIndex
            })
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
