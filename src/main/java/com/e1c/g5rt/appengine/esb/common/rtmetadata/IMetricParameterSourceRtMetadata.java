/*
 * Links a metric parameter, by name, to the value source metadata that supplies its value.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

@RtMetadataType(name = "IMetricParameterSourceRtMetadata")
public interface IMetricParameterSourceRtMetadata extends IRtMetadata {
    @RtMetadataProperty
    String getParameterName();
    /**
     * Points to a value source, which visitors turn into a concrete source such as a file
     * extension or message parameter source.
     */
    @RtMetadataProperty
    IValueSourceRtMetadata getValueSource();
}
