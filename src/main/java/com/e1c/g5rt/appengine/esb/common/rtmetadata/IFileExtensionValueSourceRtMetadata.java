/*
 * Value-source metadata that sends visitors to their file extension branch and narrows the generic
 * result to the file extension source type.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.metric.sources.FileExtensionValueSource;

@RtMetadataType(name = "IFileExtensionValueSourceRtMetadata")
public interface IFileExtensionValueSourceRtMetadata extends IValueSourceRtMetadata {
    @Override
    @Nullable
    default FileExtensionValueSource accept(ValueSourceRtMetadataVisitor visitor) {
        // The cast throws ClassCastException if the visitor returns a different source type; a
        // null result passes through unchanged.
        return (FileExtensionValueSource) visitor.visitFileExtensionValueSource(this);
    }
}
