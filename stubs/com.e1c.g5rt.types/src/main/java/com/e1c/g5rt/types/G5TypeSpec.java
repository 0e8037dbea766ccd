/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

/** A type or a set of types. */
public interface G5TypeSpec {
    G5TypeSet asTypeSet();
}
