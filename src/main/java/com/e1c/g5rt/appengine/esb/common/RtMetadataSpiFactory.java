package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RtMetadataModule.provideRtMetadataSpi(). Every get() yields a new registry.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtMetadataSpiFactory implements Factory<IRtMetadataBuilderProvider> {
  @Override
  public IRtMetadataBuilderProvider get() {
    return provideNonNull();
  }

  public static RtMetadataSpiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRtMetadataBuilderProvider provideNonNull() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideRtMetadataSpi());
  }

  // The holder class creates the single factory instance on the first create() call.
  private static final class InstanceHolder {
    private static final RtMetadataSpiFactory INSTANCE = new RtMetadataSpiFactory();
  }
}
