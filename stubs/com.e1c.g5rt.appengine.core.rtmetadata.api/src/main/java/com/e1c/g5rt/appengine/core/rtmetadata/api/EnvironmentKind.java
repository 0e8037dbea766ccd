/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.rtmetadata.api;

/** Where a type is available. */
public enum EnvironmentKind {
    SERVER,
    EVERYWHERE
}
