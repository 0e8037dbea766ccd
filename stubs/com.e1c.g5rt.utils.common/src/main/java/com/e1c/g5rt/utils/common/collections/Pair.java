/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.utils.common.collections;

/** Two values, first and second. */
public final class Pair<A, B> {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
