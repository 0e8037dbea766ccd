/*
 * Checks table descriptors for the integration bus: the fixed processes and private channels
 * tables, tables whose names end in a given id, a measurement table built over given key fields,
 * and participant tables that take their name and namespace from a participant. The helper columns
 * lists key fields before data fields, while nullable looks at data fields only, so a nullable key
 * column would not show up there.
 */
package com.e1c.g5rt.appengine.esb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableIndexData;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class TablesTest {

    /**
     * Lists the short names of the key fields, then of the data fields, in table order.
     */
    static List<String> columns(TableDescriptor table) {
        return Stream.concat(table.getKeyFields().stream(), table.getDataFields().stream())
            .map(field -> field.getShortName().toString()).collect(Collectors.toList());
    }

    static List<String> nullable(TableDescriptor table) {
        return table.getDataFields().stream().filter(FieldDescriptor::isNullable)
            .map(field -> field.getShortName().toString()).collect(Collectors.toList());
    }

    @Test
    void staticTablesHoldTheirColumns() {
        TableDescriptor processes = ProcessesTable.processesTable;
        assertEquals(ProcessesTable.processesName, processes.getName().en());
        assertEquals(List.of("Process", "Catalog", "Started", "Params", "IsRegisterDelivery", "RepeatDeliveryMaxCount",
            "UndeliveredMessageKeepingDuration"), columns(processes));
        // Of the data fields, only Catalog and RepeatDeliveryMaxCount accept null.
        assertEquals(List.of("Catalog", "RepeatDeliveryMaxCount"), nullable(processes));
        // The sixth data field must carry this default.
        assertEquals(BigDecimal.valueOf(604_800_000L), processes.getDataFields().get(5).getDefaultValue());

        TableDescriptor channels = PrivateChannelsTable.privateChannelsTable;
        assertEquals(PrivateChannelsTable.privateChannelsName, channels.getName().en());
        // The private channels table has no key fields.
        assertTrue(channels.getKeyFields().isEmpty());
    }

    @Test
    void perProcessTablesAreNamedAfterTheirId() {
        // The id is appended after an underscore, so bus1 gives EsbUndeliveredMessages_bus1.
        UndeliveredMessagesTable messages = new UndeliveredMessagesTable("bus1");
        assertEquals("EsbUndeliveredMessages_bus1", messages.getTable().getName().en());
        assertEquals(List.of("ErrorText", "ParticipantCode"), nullable(messages.getTable()));
        List<TableIndexData> indexes = messages.getTable().getIndexes();
        // The first index is unique and the second is not.
        assertTrue(indexes.get(0).isUnique());
        assertFalse(indexes.get(1).isUnique());

        UndeliveredMessagesParametersTable parameters = new UndeliveredMessagesParametersTable("42");
        assertEquals("EsbUndeliveredMessagesParameters_42", parameters.getTable().getName().en());
        // The parameters table's first index is not unique and is named after the message id, in
        // the standard namespace with the messages table's label.
        TableIndexData byMessage = parameters.getTable().getIndexes().get(0);
        assertFalse(byMessage.isUnique());
        assertEquals(QNames.inStd("MessageId", UndeliveredMessagesTable.messageIdLabel), byMessage.getName());

        // Prefix and name join with an underscore, so Esb and Calls give Esb_Calls. The given key
        // field, here MessageId from the messages table, comes before the fixed measurement
        // columns.
        MeasurementTable measurement = new MeasurementTable("Esb", "Calls",
            List.of(new UndeliveredMessagesTable("x").getTable().getKeyFields().get(0)));
        assertEquals("Esb_Calls", measurement.getTable().getName().en());
        assertEquals(List.of("MessageId", "Counter", "Total", "Average", "MeasurementInstant", "Frequency"),
            columns(measurement.getTable()));
        // The first index covers MeasurementInstant only.
        assertEquals(List.of(ShortName.fromString("MeasurementInstant")),
            measurement.getTable().getIndexes().get(0).getColumns());
    }

    @Test
    void participantTablesLiveInTheParticipantNamespace() {
        // Participant Orders sits in namespace Std::Shop. Each table name is the participant name
        // plus a suffix, and each table lives in the participant's namespace.
        QName participant = QName.of(new Namespace("Std::Shop"), "Orders");
        CatalogType catalog = new CatalogType(QNames.create(StdBaseNs.STD, "Clients", "Клиенты"), "Catalog::Clients");

        TableDescriptor participants = new ParticipantsTable(participant, VisibilityScope.GLOBAL, catalog).getTable();
        assertEquals("OrdersParticipants", participants.getName().en());
        assertEquals(new Namespace("Std::Shop"), participants.getNamespace().getNamespace());
        // The first data field is typed by the catalog passed in.
        assertEquals(catalog.asTypeSet(), participants.getDataFields().get(0).getType().types());
        // Exactly two of the participants table's indexes are unique.
        assertEquals(2, participants.getIndexes().stream().filter(TableIndexData::isUnique).count());

        TableDescriptor groups = new ParticipantGroupsTable(participant, VisibilityScope.LOCAL).getTable();
        assertEquals("OrdersParticipantGroups", groups.getName().en());
        // The groups table's first index is on GroupNode, then Parent.
        assertEquals(List.of(ShortName.fromString("GroupNode"), ShortName.fromString("Parent")),
            groups.getIndexes().get(0).getColumns());

        TableDescriptor channels = new ParticipantChannelsTable(participant, VisibilityScope.LOCAL).getTable();
        assertEquals("OrdersParticipantChannels", channels.getName().en());
        assertEquals(List.of("Id", "Parent", "IsSource", "Channel"), columns(channels));
    }
}
