/*
 * Declares the shared scheme node type, one stateless instance with English and Russian names and
 * a fixed id; SchemeNodesType names it as the element it iterates over.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

public final class SchemeNodeType extends G5SimpleType {

  public static final SchemeNodeType INSTANCE = new SchemeNodeType();

  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
      "SchemeNode", "УзелСхемы");

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationBus::SchemeNode";
  }
}
