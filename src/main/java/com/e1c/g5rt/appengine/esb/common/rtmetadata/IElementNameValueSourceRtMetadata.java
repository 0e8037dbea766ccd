/*
 * Value source with no fields of its own; accept dispatches to visitElementNameValueSource.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.metric.sources.ElementNameValueSource;

@RtMetadataType(name = "IElementNameValueSourceRtMetadata")
public interface IElementNameValueSourceRtMetadata extends IValueSourceRtMetadata
{

    @Override
    @Nullable
    default ElementNameValueSource accept(ValueSourceRtMetadataVisitor visitor)
    {
        // The result is cast to ElementNameValueSource, so a visitor returning another type throws
        // ClassCastException.
        return (ElementNameValueSource)visitor.visitElementNameValueSource(this);
    }

}
