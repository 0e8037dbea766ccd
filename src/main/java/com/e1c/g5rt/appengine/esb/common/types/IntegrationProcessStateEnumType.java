/*
 * Singleton enum type for integration process states. It is named ProcessState in the integration
 * bus namespace and exposes every IntegrationProcessState entry, in declaration order, as its
 * items.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class IntegrationProcessStateEnumType extends G5EnumType implements Serializable {

    public static final IntegrationProcessStateEnumType INSTANCE = new IntegrationProcessStateEnumType();
    /**
     * Keeps its own list built from values() instead of reading a cache on the enum. Arrays.asList
     * gives a fixed-size list, so callers cannot add or remove items.
     */
    private static final List<IntegrationProcessState> items =
            Arrays.asList(IntegrationProcessState.values());
    private static final QNames qNames = QNames
            .create(IntegrationBusNames.INTEGRATION_BUS, "ProcessState",
                    "СостояниеПроцесса");

    public QNames getQNames() {
        return qNames;
    }

    public String getUniqueId() {
        return "Std::IntegrationProcess.State";
    }

    public List<? extends IG5EnumItem> getItems() {
        return items;
    }


}
