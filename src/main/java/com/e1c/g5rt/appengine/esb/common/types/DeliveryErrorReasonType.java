/*
 * Singleton enum type for delivery error reasons. It exposes qualified names in the integration
 * bus namespace, a fixed unique id, and, as its items, the list that DeliveryErrorReason caches in
 * declaration order.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.util.List;

public final class DeliveryErrorReasonType extends G5EnumType {

    public static final DeliveryErrorReasonType INSTANCE = new DeliveryErrorReasonType();
    private static final QNames qNames = QNames.create(IntegrationBusNames.INTEGRATION_BUS,
            "DeliveryErrorReason", "ПричинаОшибкиДоставки");

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private DeliveryErrorReasonType() {

    }

    public QNames getQNames() {
        return qNames;
    }

    public String getUniqueId() {
        return "Std::IntegrationProcess.DeliveryErrorReason";
    }

    public List<? extends IG5EnumItem> getItems() {
        return DeliveryErrorReason.cachedValues();
    }

}
