/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.spi;

/** A source of generated types. */
public interface ITypesProvider {
}
