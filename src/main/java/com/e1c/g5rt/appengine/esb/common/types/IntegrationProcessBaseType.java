/*
 * Singleton simple type representing an integration process, giving its bilingual qualified names
 * in the integration bus namespace and a fixed unique id. The ids of ChannelStateType and the enum
 * types here start with this id.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

public final class IntegrationProcessBaseType extends G5SimpleType {

    public static final IntegrationProcessBaseType INSTANCE = new IntegrationProcessBaseType();
    private static final QNames qNames = QNames
            .create(IntegrationBusNames.INTEGRATION_BUS, "IntegrationProcess",
                    "ПроцессИнтеграции");

    public String getUniqueId() {
        return "Std::IntegrationProcess";
    }

    public QNames getQNames() {
        return qNames;
    }

}
