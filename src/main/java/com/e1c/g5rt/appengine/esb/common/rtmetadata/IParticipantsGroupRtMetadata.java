/*
 * Describes a participants group; the id, name and description are all nullable, so a group may
 * carry any subset of them.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.UUID;

@RtMetadataType(name = "IParticipantsGroupRtMetadata")
public interface IParticipantsGroupRtMetadata extends IRtMetadata {
    @Nullable
    @RtMetadataProperty
    UUID getId();
    @Nullable
    @RtMetadataProperty
    String getName();
    @Nullable
    @RtMetadataProperty
    String getDescription();
}
