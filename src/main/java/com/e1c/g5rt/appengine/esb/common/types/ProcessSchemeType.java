/*
 * Declares the shared process scheme type. IntegrationSchemeType reuses its public TERM for each
 * process's scheme name and lists it as its base, while this type's own qualified name is the
 * longer ProcessScheme pair.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;

public final class ProcessSchemeType extends G5SimpleType {

  public static final ProcessSchemeType INSTANCE = new ProcessSchemeType();

  public static final Term TERM = Term.term("Scheme", "Схема");

  private static final QNames QNAMES = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
      "ProcessScheme", "СхемаПроцесса");

  @Override
  @Nonnull
  public QNames getQNames() {
    return QNAMES;
  }

  @Override
  public String getUniqueId() {
    return "Std::IntegrationProcess.Scheme";
  }
}
