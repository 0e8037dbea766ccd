/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric.predicates;

/** A predicate that compares two values. */
public class SimplePredicate implements IPredicate {
}
