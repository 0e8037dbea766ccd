/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.nodes;

/** A node that writes files. */
public final class FileDestination {
    /** What happens when the file exists. */
    public enum ExistingFileAction {
        OVERWRITE,
        APPEND
    }
}
