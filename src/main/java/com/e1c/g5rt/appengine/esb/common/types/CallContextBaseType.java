/*
 * Describes the integration bus call-context type as one shared G5SimpleType, which reports
 * qualified names built from a bilingual term and a fixed unique identifier string.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;

public final class CallContextBaseType extends G5SimpleType {

    public static final CallContextBaseType INSTANCE = new CallContextBaseType();
    /**
     * The term is public so other code can reuse it. qNames reads it during static initialization,
     * so it must stay declared above qNames or qNames would be built from null.
     */
    public static final Term callContextName = Term.term("CallContext", "КонтекстВызова");
    private static final QNames qNames =
            QNames.create(IntegrationBusNames.INTEGRATION_BUS, callContextName);

    @Nonnull
    public QNames getQNames() {
        return qNames;
    }

    public String getUniqueId() {
        return "Std::IntegrationBus::CallContext";
    }
}
