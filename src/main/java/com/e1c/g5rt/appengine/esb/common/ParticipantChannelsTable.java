/*
 * Builds the descriptor of a participant's channel-link table. It has a UUID id key, a parent
 * UUID, an IsSource flag and a channel UUID, and a unique index spans parent and channel. The
 * table sits in the participant's namespace under the name from participantChannelsName, so the
 * static helper and the constructor agree on the name for a given participant.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

public final class ParticipantChannelsTable {

    private static final String participantChannelsSuffix = "ParticipantChannels";
    public static final String idColumn = "Id";
    public static final String parentColumn = "Parent";
    public static final String channelColumn = "Channel";
    public static final String isSourceColumn = "IsSource";
    /**
     * This index name is qualified through QNames.inSys, so it sits in the system scope, unlike
     * the standard-scope index names of the group and participant tables.
     */
    private static final String channelIndexName = "ESB_PARTICIPANT_CHANNELS_AK_1";
    private final TableDescriptor table;

    /**
     * Appends the suffix with no separator, so "Orders" becomes "OrdersParticipantChannels".
     */
    public static String participantChannelsName(String participantName) {
        return participantName + participantChannelsSuffix;
    }

    /**
     * Only the namespace and the local name of the qualified name are used. The scope is passed to
     * the table unchanged.
     */
    public ParticipantChannelsTable(QName fullParticipantName, VisibilityScope scope) {
        // The unique index over parent and channel lets a channel be linked to a given parent only
        // once, whatever the IsSource value. Index columns are named with ShortName.fromString of
        // the column constants, so they must stay equal to the system names given to the fields.
        table = Schema.table(
            NamespaceTerm.create(fullParticipantName.getNamespace()),
            Term.term(participantChannelsName(fullParticipantName.getName())),
            scope,
            Schema.keyFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(idColumn),
                    Schema.uuidType())
            }),
            Schema.dataFields(new FieldDescriptor[] {
                Tables.systemField(
                    Schema.systemName(parentColumn),
                    Schema.uuidType()),
                Tables.systemField(
                    Schema.systemName(isSourceColumn),
                    Schema.booleanType()),
                Tables.systemField(
                    Schema.systemName(channelColumn),
                    Schema.uuidType())
            }),
            Schema.indexes(new TableIndexData[] {
                Schema.uniqueIndex(
                    QNames.inSys(channelIndexName), new ShortName[] {
                        ShortName.fromString(parentColumn),
                        ShortName.fromString(channelColumn)
                    })
            })
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
