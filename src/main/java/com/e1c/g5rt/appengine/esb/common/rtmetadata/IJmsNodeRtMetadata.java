/*
 * Settings shared by JMS source and destination nodes. The channel type is an enum, the channel
 * name and connection details are nullable bindings, and the recovery interval is a binding that
 * is always expected.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.nodes.JmsNode;

@RtMetadataType(name = "IJmsNodeRtMetadata")
public interface IJmsNodeRtMetadata extends INodeRtMetadata {
    /**
     * Not nullable, so every JMS node has a channel type.
     */
    @RtMetadataProperty
    JmsNode.ChannelType getChannelType();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getChannelName();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getHost();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getPassword();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getUsername();

    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getPort();

    /**
     * The only binding here not marked nullable.
     */
    @RtMetadataProperty
    IDataBindingRtMetadata getRecoveryInterval();
}
