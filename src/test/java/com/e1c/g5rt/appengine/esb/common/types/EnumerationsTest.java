/*
 * Checks the enumerations that mirror bus-side enums. It covers lookup by name, by bus value and
 * by ordinal, the round trips to the bus enums, and that each enum type object lists its items in
 * declaration order.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.esb.api.EsbDeliveryErrorReason;
import com.e1c.g5rt.esb.api.EsbProcessState;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.List;

import org.junit.jupiter.api.Test;

class EnumerationsTest {

    @Test
    void processStateIsFoundByEitherNameAndMapsToTheBusState() {
        // fromString ignores surrounding spaces and accepts the Russian name as well as the
        // English one. An unknown name throws IllegalArgumentException instead of returning null.
        assertSame(IntegrationProcessState.STARTED, IntegrationProcessState.fromString("  Started "));
        assertSame(IntegrationProcessState.STOPPING, IntegrationProcessState.fromString("Останавливается"));
        assertThrows(IllegalArgumentException.class, () -> IntegrationProcessState.fromString("Paused"));
        // The round trip expects both enums to use identical constant names, so a state added on
        // one side only fails here.
        for (IntegrationProcessState state : IntegrationProcessState.values()) {
            EsbProcessState esb = IntegrationProcessState.toEsbProcessState(state);
            assertEquals(state.name(), esb.name());
            assertSame(state, IntegrationProcessState.fromEsbProcessState(esb));
        }
        assertEquals(List.of(IntegrationProcessState.values()), IntegrationProcessStateEnumType.INSTANCE.getItems());
        assertSame(IntegrationProcessStateEnumType.INSTANCE, IntegrationProcessState.UNKNOWN.getG5Type());
    }

    @Test
    void deliveryErrorReasonIsFoundByBusValueOrOrdinal() {
        assertSame(DeliveryErrorReason.NODE_ERROR, DeliveryErrorReason.fromEsbValue(EsbDeliveryErrorReason.NODE_ERROR));
        // Valid ordinals here run from 0 to 5, so 5 is the last one. Both 6 and -1 fall outside
        // that range and throw IllegalArgumentException.
        assertSame(DeliveryErrorReason.MESSAGE_EXPIRATION, DeliveryErrorReason.fromOrdinal(5));
        assertThrows(IllegalArgumentException.class, () -> DeliveryErrorReason.fromOrdinal(6));
        assertThrows(IllegalArgumentException.class, () -> DeliveryErrorReason.fromOrdinal(-1));
        assertEquals(List.of(DeliveryErrorReason.values()), DeliveryErrorReasonType.INSTANCE.getItems());
    }

    @Test
    void nodeKindWrapsEachBusNodeKind() {
        // Every bus node kind must map to a kind whose bilingual name copies the bus kind's
        // English and Russian names.
        for (EsbNodeKind esb : EsbNodeKind.values()) {
            NodeKind kind = NodeKind.fromEsbNodeKind(esb);
            assertEquals(esb.getEnName(), kind.getName().en());
            assertEquals(esb.getRuName(), kind.getName().ru());
        }
        assertSame(NodeKind.SQL, NodeKind.fromEsbNodeKind(EsbNodeKind.SQL));
        assertEquals(List.of(NodeKind.values()), SchemeNodeKindType.INSTANCE.getItems());
    }

    @Test
    void valueDynamicsItemsKeepDeclarationOrder() {
        assertEquals(List.of(ValueDynamics.GROWING, ValueDynamics.DECLINING, ValueDynamics.NOT_CHANGING),
            ValueDynamicsEnumType.INSTANCE.getItems());
        // ru() returns the Russian form of the item name.
        assertEquals("НеМеняется", ValueDynamics.NOT_CHANGING.getName().ru());
    }
}
