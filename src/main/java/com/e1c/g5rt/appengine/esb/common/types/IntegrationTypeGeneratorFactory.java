package com.e1c.g5rt.appengine.esb.common.types;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * The factory itself is a lazily created singleton, but get returns a fresh generator on every
 * call.
 */
@DaggerGenerated
public final class IntegrationTypeGeneratorFactory implements Factory<IntegrationTypeGenerator> {
  public IntegrationTypeGenerator createInstance() {
    return newTypeGenerator();
  }

  public static IntegrationTypeGeneratorFactory create() {
    return Holder.INSTANCE;
  }

  public static IntegrationTypeGenerator newTypeGenerator() {
    return new IntegrationTypeGenerator();
  }

  @Override
  public IntegrationTypeGenerator get() {
    return createInstance();
  }

  /**
   * Holder idiom: INSTANCE is created on first use of create, with thread safety from class
   * loading.
   */
  private static final class Holder {
    private static final IntegrationTypeGeneratorFactory INSTANCE = new IntegrationTypeGeneratorFactory();
  }
}
