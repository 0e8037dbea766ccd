/*
 * Declares the shared message-movement type of the integration bus as one stateless instance,
 * named through its public TERM in the INTEGRATION_BUS namespace, with a fixed id.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;

public final class MessageMovementType extends G5SimpleType {

  public static final MessageMovementType INSTANCE = new MessageMovementType();

  public static final Term TERM = Term.term("MessageMovement", "ДвижениеСообщения");

  /**
   * Declared after TERM, so TERM is already set when this initializer runs; placed above TERM it
   * would receive null.
   */
  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS, TERM);

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationProcess.MessageMovement";
  }
}
