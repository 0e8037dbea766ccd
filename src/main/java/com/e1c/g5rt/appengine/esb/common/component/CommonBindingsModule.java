/*
 * Registers two implementations into Dagger set multibindings and pulls in the bindings of
 * RtMetadataModule; Dagger generates the wiring, so the abstract methods are never called
 * directly.
 */
package com.e1c.g5rt.appengine.esb.common.component;

import com.e1c.g5rt.appengine.core.mdd.common.spi.ITypesProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.serialization.spi.IRtMetadataClassesProvider;
import com.e1c.g5rt.appengine.esb.common.RtMetadataModule;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RtMetadataClassesProvider;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypeGenerator;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/**
 * Модуль Dagger с общими привязками зависимостей.
 */
@Module(includes = RtMetadataModule.class)
public abstract class CommonBindingsModule {

  /**
   * Adds IntegrationTypeGenerator as one element of the injected Set of ITypesProvider.
   */
  @Binds
  @IntoSet
  abstract ITypesProvider bindTypesProvider(IntegrationTypeGenerator impl);

  /**
   * Adds RtMetadataClassesProvider as one element of the injected Set of
   * IRtMetadataClassesProvider.
   */
  @Binds
  @IntoSet
  abstract IRtMetadataClassesProvider bindRtMetadataSerializer(RtMetadataClassesProvider impl);
}
