/*
 * Describes one metric parameter with its UUID id, name and description, none of them marked
 * nullable.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.UUID;

@RtMetadataType(name = "IMetricParameterInfoRtMetadata")
public interface IMetricParameterInfoRtMetadata extends IRtMetadata {
    @RtMetadataProperty
    UUID getId();
    @RtMetadataProperty
    String getName();
    @RtMetadataProperty
    String getDescription();
}
