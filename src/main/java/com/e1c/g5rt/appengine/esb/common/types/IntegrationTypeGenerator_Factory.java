/*
 * Supplies IntegrationTypeGenerator through Dagger's Factory interface; the factory itself is one
 * shared instance, while get and newInstance build a fresh generator on every call.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class IntegrationTypeGenerator_Factory implements Factory<IntegrationTypeGenerator> {
  public IntegrationTypeGenerator createInstance() {
    return newInstance();
  }

  public static IntegrationTypeGenerator_Factory create() {
    return Holder.INSTANCE;
  }

  public static IntegrationTypeGenerator newInstance() {
    return new IntegrationTypeGenerator();
  }

  @Override
  public IntegrationTypeGenerator get() {
    return createInstance();
  }

  /**
   * The nested holder class defers creating the factory until create is first called.
   */
  private static final class Holder {
    private static final IntegrationTypeGenerator_Factory INSTANCE = new IntegrationTypeGenerator_Factory();
  }
}
