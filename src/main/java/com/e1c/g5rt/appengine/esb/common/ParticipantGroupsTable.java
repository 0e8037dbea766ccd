/*
 * Builds the descriptor of a participant groups table. Each row ties a group node to a parent,
 * both UUIDs, under its own UUID id. A unique index on the pair allows one row per group-node and
 * parent combination. Unlike the channel table, fields are created with Schema.field using a name
 * plus a local label, and the index name is in the standard scope. The table lives in the
 * participant's namespace under the name from participantGroupsName.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

public final class ParticipantGroupsTable {

    public static final String idColumn = "Id";
    public static final String groupNodeColumn = "GroupNode";
    public static final String parentColumn = "Parent";
    /**
     * These are the local labels attached to the columns; each one pairs with the column constant
     * of the same role above.
     */
    private static final String idLabel = "Ид";
    private static final String groupNodeLabel = "УзелГруппы";
    private static final String parentLabel = "Родитель";
    private static final String participantGroupsSuffix = "ParticipantGroups";
    /**
     * Name and local label of the unique membership index, passed together to QNames.inStd.
     */
    private static final String groupMembershipName = "GroupMembership";
    private static final String membershipLabel = "ЧленствоВГруппе";
    private final TableDescriptor table;

    /**
     * Appends the suffix with no separator, so "Orders" gives "OrdersParticipantGroups".
     */
    public static String participantGroupsName(String participantName) {
        return participantName + participantGroupsSuffix;
    }

    public ParticipantGroupsTable(QName fullParticipantName, VisibilityScope scope) {
        // The index column list uses the plain column names through ShortName.fromString, so those
        // names must match the ones given to Schema.name in the field definitions.
        this.table = Schema.table(
            NamespaceTerm.create(fullParticipantName.getNamespace()),
            Term.term(participantGroupsName(fullParticipantName.getName())),
            scope,
            Schema.keyFields(new FieldDescriptor[] {
                Schema.field(
                    Schema.name(idColumn),
                    Schema.localName(idLabel),
                    Schema.uuidType())
            }),
            Schema.dataFields(new FieldDescriptor[] {
                Schema.field(
                    Schema.name(groupNodeColumn),
                    Schema.localName(groupNodeLabel),
                    Schema.uuidType()),
                Schema.field(
                    Schema.name(parentColumn),
                    Schema.localName(parentLabel),
                    Schema.uuidType())
            }),
            Schema.indexes(new TableIndexData[] {
                Schema.uniqueIndex(
                    QNames.inStd(groupMembershipName, membershipLabel),
                    new ShortName[] {
                        ShortName.fromString(groupNodeColumn),
                        ShortName.fromString(parentColumn)
                    })
            })
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
