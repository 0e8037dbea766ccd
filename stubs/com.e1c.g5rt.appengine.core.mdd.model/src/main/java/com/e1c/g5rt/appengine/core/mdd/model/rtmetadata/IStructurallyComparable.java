/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Comparison of metadata by content, through nested metadata. */
public interface IStructurallyComparable {
    boolean isEquivalentTo(Object other);

    int structuralHashCode();
}
