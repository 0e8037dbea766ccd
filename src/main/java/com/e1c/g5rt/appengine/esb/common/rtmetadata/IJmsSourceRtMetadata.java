/*
 * Metadata for a JMS source node. It adds nullable subscription name and client id bindings to the
 * shared JMS settings and sends visitors to their JMS source branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IJmsSourceRtMetadata")
public interface IJmsSourceRtMetadata extends IJmsNodeRtMetadata {

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getSubscriptionName();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getClientId();

    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitJmsSource(this);
    }
}
