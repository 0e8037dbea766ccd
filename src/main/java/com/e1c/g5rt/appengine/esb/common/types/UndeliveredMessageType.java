/*
 * Declares the shared undelivered-message type of the integration bus: one stateless instance
 * named through its public TERM in the INTEGRATION_BUS namespace, with a fixed id and
 * PresentableG5Type as its only base type.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.PresentableG5Type;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;

import java.util.Set;

import java8.util.Sets;

public final class UndeliveredMessageType extends G5SimpleType {

  public static final UndeliveredMessageType INSTANCE = new UndeliveredMessageType();

  public static final Term TERM = Term.term("UndeliveredMessage", "НедоставленноеСообщение");

  /**
   * Placed after TERM so the term is already assigned when the names are created.
   */
  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS, TERM);

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationBus::UndeliveredMessage";
  }

  @Override
  public Set<? extends IG5Type> getBaseTypes() {
    // java8.util.Sets.of returns an immutable one-element set, so callers cannot add base types to
    // it.
    return Sets.of(PresentableG5Type.INSTANCE);
  }
}
