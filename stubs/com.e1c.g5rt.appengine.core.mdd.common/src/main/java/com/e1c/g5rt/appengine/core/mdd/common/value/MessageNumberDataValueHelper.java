/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.value;

import java.math.BigDecimal;

/** Makes stored number values. */
public final class MessageNumberDataValueHelper {
    private MessageNumberDataValueHelper() {
    }

    public static BigDecimal numberValue(BigDecimal value) {
        return value;
    }
}
