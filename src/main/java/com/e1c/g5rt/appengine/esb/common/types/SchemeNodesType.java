/*
 * Declares the shared collection of scheme nodes, iterable over SchemeNodeType. Its public TERM
 * names each process's own nodes type in IntegrationTypes, which also inherits from this type.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.IterableG5Type;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;

import java.util.Set;

public final class SchemeNodesType extends G5SimpleType {

  public static final SchemeNodesType INSTANCE = new SchemeNodesType();

  public static final Term TERM = Term.term("SchemeNodes", "УзлыСхемы");

  /**
   * Must stay below TERM so that TERM is initialized when QNAMES is built.
   */
  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS, TERM);

  @Override
  public String getUniqueId() {
    return "Std::IntegrationBus::SchemeNodes";
  }

  @Override
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public Set<? extends IG5Type> getBaseTypes() {
    return IterableG5Type.of(SchemeNodeType.INSTANCE).asTypeSet();
  }
}
