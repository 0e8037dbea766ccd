/*
 * Holds the bilingual English and Russian names for the integration bus namespace, created inside
 * the standard base namespace, and for the integration process term.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.utils.common.Term;

/**
 * Имена пространства и типов интеграционной шины.
 */
public abstract class IntegrationBusNames {

    public static final NamespaceTerm INTEGRATION_BUS = StdBaseNs.STD
        .createInner("IntegrationBus", "ИнтеграционнаяШина");

    public static final Term INTEGRATION_PROCESS = Term.term("IntegrationProcess", "ПроцессИнтеграции");

    private IntegrationBusNames() {
    }
}
