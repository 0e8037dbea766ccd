/*
 * Exposes the kinds of scheme node as an enumeration type: one instance, created through the
 * private constructor, with English and Russian names and a fixed id. getItems delegates to
 * NodeKind.cachedValues, so the item list is defined there, not here.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.util.List;

public final class SchemeNodeKindType extends G5EnumType {

  public static final SchemeNodeKindType INSTANCE = new SchemeNodeKindType();

  private static final QNames QNAMES = QNames.create(
      IntegrationBusNames.INTEGRATION_BUS, "SchemeNodeKind", "ВидУзлаСхемы");

  private SchemeNodeKindType() {
  }

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationProcess.NodeKind";
  }

  @Override
  public List<? extends IG5EnumItem> getItems() {
    return NodeKind.cachedValues();
  }
}
