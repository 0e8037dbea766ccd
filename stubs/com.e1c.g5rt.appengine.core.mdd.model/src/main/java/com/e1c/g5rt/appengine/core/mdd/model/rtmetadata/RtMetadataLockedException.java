/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Thrown on a change to metadata that is already built. */
public class RtMetadataLockedException extends RuntimeException {
    public RtMetadataLockedException() {
        super("Runtime metadata is locked");
    }
}
