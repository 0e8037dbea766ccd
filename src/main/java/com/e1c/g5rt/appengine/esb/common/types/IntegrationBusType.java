/*
 * Defines the single runtime type of the integration bus, with English and Russian names in the
 * INTEGRATION_BUS namespace and a fixed id. It declares itself iterable over
 * IntegrationProcessBaseType, so the bus presents itself as a collection of integration processes.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SingletonType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.IterableG5Type;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Set;

public final class IntegrationBusType extends G5SingletonType {

  public static final IntegrationBusType INSTANCE = new IntegrationBusType();

  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
      "IntegrationProcesses", "ПроцессыИнтеграции");

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationBus";
  }

  @Override
  public Set<? extends IG5Type> getBaseTypes() {
    return IterableG5Type.of(IntegrationProcessBaseType.INSTANCE).asTypeSet();
  }
}
