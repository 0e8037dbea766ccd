/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Runtime metadata. */
public interface IRtMetadata extends IStructurallyComparable {
}
