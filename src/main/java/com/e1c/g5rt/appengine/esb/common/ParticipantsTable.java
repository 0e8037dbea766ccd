/*
 * Builds the descriptor of a participants table. It has a UUID id key, an item column typed by the
 * participant's catalog type, and a user column typed by UserTypes.USER. Two separate unique
 * indexes, one on item and one on user, let each catalog item and each user appear in at most one
 * row, so each row pairs one item with one user. Fields use Schema.field with a name and a local
 * label, and the table sits in the participant's namespace under the name from participantsName.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.appengine.core.users.common.types.UserTypes;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

public final class ParticipantsTable {

    public static final String idColumn = "Id";
    public static final String userColumn = "User";
    public static final String itemColumn = "Item";
    private static final String idLabel = "Идентификатор";
    private static final String userLabel = "Пользователь";
    private static final String itemLabel = "Элемент";
    private static final String participantsSuffix = "Participants";
    /**
     * The index names and labels repeat the item and user column names and labels; each is
     * qualified through QNames.inStd.
     */
    private static final String itemIndexName = "Item";
    private static final String itemIndexLabel = "Элемент";
    private static final String userIndexName = "User";
    private static final String userIndexLabel = "Пользователь";
    private final TableDescriptor table;

    /**
     * Appends the suffix with no separator, so "Orders" gives "OrdersParticipants".
     */
    public static String participantsName(String participantName) {
        return participantName + participantsSuffix;
    }

    public ParticipantsTable(QName fullParticipantName, VisibilityScope scope, CatalogType participantType) {
        // Both value columns take type sets rather than single types. The item set comes from the
        // given catalog type, so each participant catalog gets a table whose item column accepts
        // only that catalog's type. A null participantType fails here.
        G5TypeSet participantTypes = participantType.asTypeSet();
        G5TypeSet participantUserTypes = UserTypes.USER.asTypeSet();
        // Each index is unique and covers a single column, so a repeat item or a repeat user is
        // blocked on its own, not only as a pair.
        this.table = Schema.table(
            NamespaceTerm.create(fullParticipantName.getNamespace()),
            Term.term(participantsName(fullParticipantName.getName())),
            scope,
            Schema.keyFields(new FieldDescriptor[] { Schema.field(
                Schema.name(idColumn),
                Schema.localName(idLabel),
                Schema.uuidType())
            }),
            Schema.dataFields(new FieldDescriptor[] {
                Schema.field(
                    Schema.name(itemColumn),
                    Schema.localName(itemLabel),
                    Schema.ofTypes(participantTypes)),
                Schema.field(
                    Schema.name(userColumn),
                    Schema.localName(userLabel),
                    Schema.ofTypes(participantUserTypes))
            }),
            Schema.indexes(new TableIndexData[] {
                Schema.uniqueIndex(
                    QNames.inStd(itemIndexName, itemIndexLabel),
                    new ShortName[] {
                        ShortName.fromString(itemColumn)
                    }),
                Schema.uniqueIndex(
                    QNames.inStd(userIndexName, userIndexLabel),
                    new ShortName[] {
                        ShortName.fromString(userColumn)
                    })
                }
            )
        );
    }

    public TableDescriptor getTable() {
        return table;
    }

}
