/*
 * Declares the shared scheme route type as one stateless instance with English and Russian names
 * in the INTEGRATION_BUS namespace and a fixed id; it declares no base types.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

public final class SchemeRouteType extends G5SimpleType {

  public static final SchemeRouteType INSTANCE = new SchemeRouteType();

  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
      "SchemeRoute", "МаршрутСхемы");

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationProcess.SchemeRoute";
  }

}
