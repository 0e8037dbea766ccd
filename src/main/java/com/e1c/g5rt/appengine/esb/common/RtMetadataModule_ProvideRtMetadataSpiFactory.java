/*
 * Dagger factory around RtMetadataModule.provideRtMetadataSpi. create() hands out one shared
 * stateless instance, and every get() delegates to the module method, which returns a new registry
 * each time after a null check.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtMetadataModule_ProvideRtMetadataSpiFactory implements Factory<IRtMetadataBuilderProvider> {
  @Override
  public IRtMetadataBuilderProvider get() {
    return provideRtMetadataSpi();
  }

  public static RtMetadataModule_ProvideRtMetadataSpiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRtMetadataBuilderProvider provideRtMetadataSpi() {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideRtMetadataSpi());
  }

  // The holder class is initialized on the first call to create(), which gives lazy, thread-safe
  // creation of the single factory instance.
  private static final class InstanceHolder {
    private static final RtMetadataModule_ProvideRtMetadataSpiFactory INSTANCE = new RtMetadataModule_ProvideRtMetadataSpiFactory();
  }
}
