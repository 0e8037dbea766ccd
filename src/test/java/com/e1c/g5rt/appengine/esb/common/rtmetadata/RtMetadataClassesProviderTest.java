/*
 * Checks that the provider's class set includes the main ESB metadata interfaces. It also checks
 * that every reported class is an interface marked with RtMetadataType or MdInterface.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

import java.util.Set;

import org.junit.jupiter.api.Test;

class RtMetadataClassesProviderTest {

    @Test
    void reportsMetadataInterfaces() {
        // The factory's create().get() yields a provider instance directly.
        Set<Class<?>> classes = RtMetadataClassesProvider_Factory.create().get().getMetadataClasses();

        assertTrue(classes.containsAll(Set.of(IIntegrationProcessRtMetadata.class, ISchemeRtMetadata.class,
            INodeRtMetadata.class, ITypeGenInfoForIntegrationProcess.class, ISqlRtMetadata.class)));
        // The class name is the assertion message, so a single bad entry is named in the failure.
        for (Class<?> type : classes) {
            assertTrue(type.isInterface() && (type.isAnnotationPresent(RtMetadataType.class)
                || type.isAnnotationPresent(MdInterface.class)), type.getName());
        }
    }
}
