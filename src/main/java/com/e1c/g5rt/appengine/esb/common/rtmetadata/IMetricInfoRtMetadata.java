/*
 * Describes a metric: a UUID id, a name, a description and a list describing its parameters.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.UUID;

@RtMetadataType(name = "IMetricInfoRtMetadata")
public interface IMetricInfoRtMetadata extends IRtMetadata {
    @RtMetadataProperty
    UUID getId();
    @RtMetadataProperty
    String getName();
    @RtMetadataProperty
    String getDescription();
    /**
     * Not nullable; a metric without parameters has an empty list.
     */
    @RtMetadataProperty
    MdList<IMetricParameterInfoRtMetadata> getParameterInfos();
}
