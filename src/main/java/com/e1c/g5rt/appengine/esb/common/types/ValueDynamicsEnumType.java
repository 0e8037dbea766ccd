/*
 * Singleton enum type for value dynamics, named ValueDynamics in the integration bus namespace
 * with a fixed unique id. Its items come from the list ValueDynamics caches in declaration order.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.io.Serializable;
import java.util.List;

public final class ValueDynamicsEnumType extends G5EnumType implements Serializable {

    public static final ValueDynamicsEnumType INSTANCE = new ValueDynamicsEnumType();
    private static final QNames qNames = QNames
            .create(IntegrationBusNames.INTEGRATION_BUS, "ValueDynamics",
                    "ДинамикаЗначения");

    public List<? extends IG5EnumItem> getItems() {
        // Returns the same list object on every call, shared with ValueDynamics.cachedValues.
        return ValueDynamics.cachedValues();
    }

    public String getUniqueId() {
        return "Std::IntegrationProcess.ValueDynamics";
    }

    public QNames getQNames() {
        return qNames;
    }
}
