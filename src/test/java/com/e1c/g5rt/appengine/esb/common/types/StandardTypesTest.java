/*
 * Pins the names and ids of the integration bus types as fixed strings: each singleton's full name
 * in the default language, its unique id and its base types. It then checks the ids of the generic
 * types in CommonGenTypes, which are built from those singletons.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.types.base.IterableG5Type;
import com.e1c.g5rt.types.base.PresentableG5Type;

import java.util.Set;

import org.junit.jupiter.api.Test;

class StandardTypesTest {

    @Test
    void singletonsHaveTheirNamesIdsAndBaseTypes() {
        // The full name and the unique id of one type need not match: this name ends in
        // IntegrationProcesses, while the id checked next ends in IntegrationBus.
        assertEquals("Std::IntegrationBus::IntegrationProcesses",
            IntegrationBusType.INSTANCE.getQNames().getFullNameInDefault());
        assertEquals("Std::IntegrationBus", IntegrationBusType.INSTANCE.getUniqueId());
        assertEquals(IterableG5Type.of(IntegrationProcessBaseType.INSTANCE).asTypeSet(),
            IntegrationBusType.INSTANCE.getBaseTypes());
        assertEquals("Std::IntegrationProcess", IntegrationProcessBaseType.INSTANCE.getUniqueId());

        assertEquals("Std::IntegrationBus::SchemeNodes", SchemeNodesType.INSTANCE.getQNames().getFullNameInDefault());
        assertEquals(IterableG5Type.of(SchemeNodeType.INSTANCE).asTypeSet(), SchemeNodesType.INSTANCE.getBaseTypes());
        assertEquals("Std::IntegrationBus::CallContext", CallContextBaseType.INSTANCE.getQNames().getFullNameInDefault());
        assertEquals("Std::IntegrationBus::ProcessScheme", ProcessSchemeType.INSTANCE.getQNames().getFullNameInDefault());
        assertEquals(Set.of(PresentableG5Type.INSTANCE), UndeliveredMessageType.INSTANCE.getBaseTypes());
    }

    @Test
    void genericTypesAreBuiltFromTypesDeclaredAboveThem() {
        // A generic id puts its argument ids inside angle brackets, separated by a comma with no
        // space, and nests them for inner maps. Any change in that format fails this check.
        assertEquals("Std::ReadableMap<Std::IntegrationBus::SchemeNode,"
            + "Std::ReadableMap<Std::String,Std::IntegrationProcess.ChannelState>>",
            CommonGenTypes.nestedMap.getUniqueId());
        // A union of types appears in an id as its member ids joined by a bar.
        assertEquals("Std::ReadableMap<Std::String,Std::ReadableMap<Std::String,Std::Object|Undefined>>",
            CommonGenTypes.stringToObjectMap.getUniqueId());
        // Only the size of the set is pinned, not which four types it holds.
        assertEquals(4, CommonGenTypes.primitiveTypeSet.size());
    }
}
