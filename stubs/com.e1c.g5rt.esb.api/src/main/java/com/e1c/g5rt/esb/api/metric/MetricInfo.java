/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric;

import java.util.UUID;

/** Ids of the standard metrics and their parameters. */
public final class MetricInfo {
    public static final UUID MESSAGE_COUNT_FROM_PROCESS_START_ID = UUID.fromString("6154502f-d3c7-469d-9742-524d7b018ea0");
    public static final UUID ERROR_COUNT_ID = UUID.fromString("a7b52dcf-ede6-4b1b-a804-0189a859eff9");
    public static final UUID UNDELIVERED_MESSAGES_COUNT_ID = UUID.fromString("647d667b-bc17-4002-a63d-7bbac56b1e1d");
    public static final UUID ELEMENT_NAME_PARAMETER_ID = UUID.fromString("ac53b07a-56a0-464e-af76-0f7ecb41d299");
    public static final UUID NODE_NAME_PARAMETER_ID = UUID.fromString("aa9e0ec4-da1f-4aea-a0ad-d62ec6fdc6e1");

    private MetricInfo() {
    }
}
