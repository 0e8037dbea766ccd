/*
 * Data binding holding an optional value, an optional binding string and an optional list of
 * expression parts.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataField;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

@RtMetadataType(name = "IDataBindingRtMetadata")
public interface IDataBindingRtMetadata extends IRtMetadata
{

    @Nullable
    @RtMetadataField
    Object getValue();

    @Nullable
    @RtMetadataField
    String getBinding();

    @Nullable
    @RtMetadataField
    MdList<IExpressionPartRtMetadata> getExpression();

    /**
     * True exactly when getBinding is non-null; getValue and getExpression play no part in the
     * result.
     */
    default boolean isExpression()
    {
        return getBinding() != null;
    }

}
