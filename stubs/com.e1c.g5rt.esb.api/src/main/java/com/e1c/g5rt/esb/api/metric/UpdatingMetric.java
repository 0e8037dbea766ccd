/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric;

import java.math.BigDecimal;

/** A metric that message handling updates. */
public final class UpdatingMetric {
    /** What a counter adds per update. */
    public static final BigDecimal COUNTER_INCREASE_VALUE = BigDecimal.ONE;

    private UpdatingMetric() {
    }
}
