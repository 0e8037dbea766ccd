/*
 * One part of a data binding expression, as listed by IDataBindingRtMetadata.getExpression: it
 * exposes a constant value and a variable's type, name and id, each of which may be null, and
 * defines no behavior of its own.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataField;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.esb.common.binding.VariableType;

import java.util.UUID;

@RtMetadataType(name = "IExpressionPartRtMetadata")
public interface IExpressionPartRtMetadata extends IRtMetadata
{

    @Nullable
    @RtMetadataField
    Object getConstantValue();

    @Nullable
    @RtMetadataField
    VariableType getVariableType();

    @Nullable
    @RtMetadataField
    String getVariableName();

    @Nullable
    @RtMetadataField
    UUID getVariableId();

}
