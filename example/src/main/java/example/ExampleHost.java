/*
 * Dagger component over CommonBindingsModule that exposes the three sets the module contributes
 * to: types providers, metadata classes providers and metadata builder providers. Main reads all
 * three.
 */
package example;

import com.e1c.g5rt.appengine.core.mdd.common.spi.ITypesProvider;
import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.serialization.spi.IRtMetadataClassesProvider;
import com.e1c.g5rt.appengine.esb.common.component.CommonBindingsModule;

import dagger.Component;

import java.util.Set;

/** The host's part: the sets the module contributes to. */
@Component(modules = CommonBindingsModule.class)
interface ExampleHost {
    Set<ITypesProvider> typesProviders();

    Set<IRtMetadataClassesProvider> metadataClassesProviders();

    Set<IRtMetadataBuilderProvider> builderProviders();
}
