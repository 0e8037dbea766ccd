/*
 * Node type with no fields of its own, whose accept passes itself to the visitor's
 * visitChannel1CDestination so the handling is chosen by node type.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IChannel1CDestinationRtMetadata")
public interface IChannel1CDestinationRtMetadata extends INodeRtMetadata
{

    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor)
    {
        visitor.visitChannel1CDestination(this);
    }

}
