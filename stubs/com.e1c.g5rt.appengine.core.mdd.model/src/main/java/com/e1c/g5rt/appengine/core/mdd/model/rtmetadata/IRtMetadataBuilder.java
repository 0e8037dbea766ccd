/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

/** Fills metadata field by field, by getter name, then hands out the finished metadata. */
public interface IRtMetadataBuilder {
    void setFieldValue(String getterName, Object value);

    IRtMetadata toRtMetadata();
}
