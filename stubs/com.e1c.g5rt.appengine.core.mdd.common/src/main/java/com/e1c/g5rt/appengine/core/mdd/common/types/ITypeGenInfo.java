/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

/** What a type generator is given. */
public interface ITypeGenInfo {
}
