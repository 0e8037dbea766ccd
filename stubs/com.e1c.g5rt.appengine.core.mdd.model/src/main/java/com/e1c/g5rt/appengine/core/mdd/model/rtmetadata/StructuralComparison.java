/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Null-safe structural comparison. */
public final class StructuralComparison {
    private StructuralComparison() {
    }

    public static boolean isEquivalent(IStructurallyComparable a, Object b) {
        return a == null ? b == null : a.isEquivalentTo(b);
    }

    public static int structuralHashCode(IStructurallyComparable a) {
        return a == null ? 0 : a.structuralHashCode();
    }
}
