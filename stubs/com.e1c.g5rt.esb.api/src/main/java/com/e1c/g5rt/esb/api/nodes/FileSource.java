/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.nodes;

/** A node that reads files. */
public final class FileSource {
    /** What happens to a file once read. */
    public enum AfterReadAction {
        DELETE,
        MOVE
    }
}
