/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.nodes;

/** A node that exchanges messages over JMS. */
public final class JmsNode {
    /** The kind of JMS destination. */
    public enum ChannelType {
        QUEUE,
        TOPIC
    }
}
