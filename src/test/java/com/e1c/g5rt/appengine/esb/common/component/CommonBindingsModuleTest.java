/*
 * Builds a Dagger component over CommonBindingsModule and checks which implementation the module
 * puts into each of the three sets.
 */
package com.e1c.g5rt.appengine.esb.common.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.e1c.g5rt.appengine.core.mdd.common.spi.ITypesProvider;
import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.serialization.spi.IRtMetadataClassesProvider;
import com.e1c.g5rt.appengine.esb.common.RtMetadataBuilderRegistry;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RtMetadataClassesProvider;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypeGenerator;

import dagger.Component;

import java.util.Set;

import org.junit.jupiter.api.Test;

class CommonBindingsModuleTest {

    /**
     * Dagger generates DaggerCommonBindingsModuleTest_Host from this nested interface.
     */
    @Component(modules = CommonBindingsModule.class)
    interface Host {
        Set<ITypesProvider> typesProviders();

        Set<IRtMetadataClassesProvider> metadataClassesProviders();

        Set<IRtMetadataBuilderProvider> builderProviders();
    }

    @Test
    void componentYieldsTheModuleContributions() {
        Host host = DaggerCommonBindingsModuleTest_Host.create();

        // There is exactly one types provider, the integration type generator; the other two sets
        // are checked only by their first element.
        assertEquals(1, host.typesProviders().size());
        assertInstanceOf(IntegrationTypeGenerator.class, host.typesProviders().iterator().next());
        assertInstanceOf(RtMetadataClassesProvider.class, host.metadataClassesProviders().iterator().next());
        assertInstanceOf(RtMetadataBuilderRegistry.class, host.builderProviders().iterator().next());
    }
}
