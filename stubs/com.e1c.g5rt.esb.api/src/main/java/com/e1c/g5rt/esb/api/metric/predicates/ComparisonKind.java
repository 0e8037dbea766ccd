/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric.predicates;

/** How a predicate compares its two values. */
public enum ComparisonKind {
    EQUALS,
    NOT_EQUALS
}
