/* Stand-in for the host module: not the real implementation. */
package com.e1c.annotations;

public @interface Nonnull {
}
