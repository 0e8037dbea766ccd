package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Модуль Dagger для общих типов ESB.
 * <p>
 * Данный модуль поставляет реализацию {@link IRtMetadataBuilderProvider}.
 */
@Module
public class RtMetadataModule {
    /**
     * Goes into a Set multibinding, so it is collected with the other providers of this type.
     * Every call creates a new registry.
     */
    @Provides
    @IntoSet
    public static IRtMetadataBuilderProvider provideRtMetadataSpi() {
        return new RtMetadataBuilderRegistry();
    }
}
