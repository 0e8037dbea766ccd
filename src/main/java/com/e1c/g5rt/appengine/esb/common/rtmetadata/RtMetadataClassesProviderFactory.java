package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RtMetadataClassesProviderFactory implements Factory<RtMetadataClassesProvider> {
  @Override
  public RtMetadataClassesProvider get() {
    return provide();
  }

  /**
   * One factory instance, created on first use through the holder class.
   */
  public static RtMetadataClassesProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new provider on every call, with no caching.
   */
  public static RtMetadataClassesProvider provide() {
    return new RtMetadataClassesProvider();
  }

  private static final class InstanceHolder {
    private static final RtMetadataClassesProviderFactory INSTANCE = new RtMetadataClassesProviderFactory();
  }
}
