/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.utils;

public enum VisibilityScope {
    GLOBAL,
    LOCAL
}
