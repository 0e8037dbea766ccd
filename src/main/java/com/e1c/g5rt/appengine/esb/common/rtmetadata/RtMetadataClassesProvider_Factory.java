/*
 * Dagger factory that creates RtMetadataClassesProvider through its no-argument constructor. It
 * hands out one shared factory instance, created lazily through a holder class.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RtMetadataClassesProvider_Factory implements Factory<RtMetadataClassesProvider> {
  @Override
  public RtMetadataClassesProvider get() {
    // Each get() creates a new provider; no instance is cached.
    return newInstance();
  }

  public static RtMetadataClassesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RtMetadataClassesProvider newInstance() {
    return new RtMetadataClassesProvider();
  }

  private static final class InstanceHolder {
    private static final RtMetadataClassesProvider_Factory INSTANCE = new RtMetadataClassesProvider_Factory();
  }
}
