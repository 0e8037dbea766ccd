/*
 * Base for all node metadata: a UUID id, a name and a description, plus the measurable metric
 * settings and a visitor hook.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

import java.util.UUID;

@RtMetadataType(name = "INodeRtMetadata")
public interface INodeRtMetadata extends IMeasurableRtMetadata {
    @RtMetadataProperty
    UUID getId();
    @RtMetadataProperty
    String getName();
    @RtMetadataProperty
    String getDescription();
    /**
     * The default does nothing, so a node type that does not override it is silently skipped by
     * visitors.
     */
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
    }
}
