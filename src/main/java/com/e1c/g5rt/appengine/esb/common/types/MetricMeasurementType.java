/*
 * Declares the shared metric-measurement type as one stateless instance with English and Russian
 * names in the INTEGRATION_BUS namespace and a fixed id; it declares no base types.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

public final class MetricMeasurementType extends G5SimpleType {

  public static final MetricMeasurementType INSTANCE = new MetricMeasurementType();

  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
      "MetricMeasurement", "ИзмерениеМетрики");

  @Override
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationProcess.MetricMeasurement";
  }

}
