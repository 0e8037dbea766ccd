/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Thrown when metadata is built without a required field. */
public class RtMetadataFieldNotInitializedException extends RuntimeException {
    public RtMetadataFieldNotInitializedException(String fieldName) {
        super("Field is not initialized: " + fieldName);
    }
}
