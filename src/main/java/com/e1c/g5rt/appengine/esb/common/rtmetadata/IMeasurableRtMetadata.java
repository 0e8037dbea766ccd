/*
 * Metric settings shared by anything that can be measured, node metadata included. The metrics
 * update handler is an optional string name, and the metrics to update come as a non-null list.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

@RtMetadataType(name = "IMeasurableRtMetadata")
public interface IMeasurableRtMetadata extends IRtMetadata {
    @Nullable
    @RtMetadataProperty
    String getMetricsUpdate();
    /**
     * Not nullable; having no metrics to update is shown by an empty list.
     */
    @RtMetadataProperty
    MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics();
}
