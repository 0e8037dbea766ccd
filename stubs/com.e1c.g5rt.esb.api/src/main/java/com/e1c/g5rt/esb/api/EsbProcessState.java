/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api;

/** The state of an integration process. */
public enum EsbProcessState {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING,
    UNKNOWN
}
