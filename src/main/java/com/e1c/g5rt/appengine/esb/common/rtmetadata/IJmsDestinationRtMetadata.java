/*
 * Metadata for a JMS destination node. It adds no settings to the shared JMS node and only sends
 * visitors to their JMS destination branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "JmsDestination")
public interface IJmsDestinationRtMetadata extends IJmsNodeRtMetadata {

    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitJmsDestination(this);
    }
}
