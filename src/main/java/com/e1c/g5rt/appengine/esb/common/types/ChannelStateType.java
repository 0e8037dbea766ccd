/*
 * Singleton simple type for a channel state, reporting English and Russian qualified names in the
 * integration bus namespace and a fixed unique id.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

public final class ChannelStateType extends G5SimpleType {

    public static final ChannelStateType INSTANCE = new ChannelStateType();
    private static final QNames qNames = QNames
            .create(IntegrationBusNames.INTEGRATION_BUS, "ChannelState",
                    "СостояниеКанала");

    public String getUniqueId() {
        return "Std::IntegrationProcess.ChannelState";
    }

    public QNames getQNames() {
        return qNames;
    }

}
