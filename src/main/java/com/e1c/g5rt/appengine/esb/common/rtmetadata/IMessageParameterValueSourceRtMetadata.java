/*
 * Value-source metadata that takes a value from a named message parameter. It sends visitors to
 * their message parameter branch and narrows the result to a message parameter source.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.metric.sources.MessageParameterValueSource;

@RtMetadataType(name = "IMessageParameterValueSourceRtMetadata")
public interface IMessageParameterValueSourceRtMetadata extends IValueSourceRtMetadata {
    /**
     * The parameter name is a plain non-nullable string, not a binding, so it is fixed in the
     * metadata.
     */
    @RtMetadataProperty
    String getParameter();
    @Override
    @Nullable
    default MessageParameterValueSource accept(ValueSourceRtMetadataVisitor visitor) {
        // Throws ClassCastException if the visitor returns a different source type; a null result
        // passes through.
        return (MessageParameterValueSource) visitor.visitMessageParameterValueSource(this);
    }
}
