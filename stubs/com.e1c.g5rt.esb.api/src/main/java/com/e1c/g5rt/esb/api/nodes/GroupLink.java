/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.nodes;

/** A link between a node and a participants group. */
public final class GroupLink {
    /** Which way messages go. */
    public enum LinkDirection {
        TO_GROUP,
        FROM_GROUP
    }
}
