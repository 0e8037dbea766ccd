package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.esb.api.nodes.GroupLink;

import java.util.UUID;

/**
 * Metadata for a link between a node and a participants group, identified by a UUID and given a
 * direction. Each of its four properties is nullable, so a partly filled link is possible and
 * callers must check every field.
 */
@RtMetadataType(name = "IGroupLinkRtMetadata")
public interface IGroupLinkRtMetadata extends IRtMetadata {
    @Nullable
    @RtMetadataProperty
    UUID getId();
    @Nullable
    @RtMetadataProperty
    GroupLink.LinkDirection getDirection();
    /**
     * Points to the node metadata itself, so from a link you can reach the full node settings.
     */
    @Nullable
    @RtMetadataProperty
    INodeRtMetadata getNode();
    @Nullable
    @RtMetadataProperty
    IParticipantsGroupRtMetadata getGroup();
}
