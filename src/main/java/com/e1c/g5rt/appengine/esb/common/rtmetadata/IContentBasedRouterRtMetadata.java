/*
 * Node type carrying an optional onRecipientsSelection string, with accept dispatching to the
 * visitor's visitContentBasedRouter method so routers get their own handling.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataField;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IContentBasedRouterRtMetadata")
public interface IContentBasedRouterRtMetadata extends INodeRtMetadata
{

    @Nullable
    @RtMetadataField
    String getOnRecipientsSelection();

    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor)
    {
        visitor.visitContentBasedRouter(this);
    }

}
