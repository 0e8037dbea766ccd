/*
 * Value source carrying one constant value; accept dispatches to visitConstantValueSource.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataField;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.metric.sources.ConstantValueSource;

@RtMetadataType(name = "IConstantValueSourceRtMetadata")
public interface IConstantValueSourceRtMetadata extends IValueSourceRtMetadata
{

    @RtMetadataField
    Object getValue();

    @Override
    @Nullable
    default ConstantValueSource accept(ValueSourceRtMetadataVisitor visitor)
    {
        // The visitor's result is cast to ConstantValueSource, so a visitor returning another type
        // throws ClassCastException here.
        return (ConstantValueSource)visitor.visitConstantValueSource(this);
    }

}
