/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric.predicates;

/** A predicate over a group of predicates. */
public class GroupPredicate implements IPredicate {
    /** How the group's results combine. */
    public enum PredicateGroupKind {
        AND,
        OR
    }
}
