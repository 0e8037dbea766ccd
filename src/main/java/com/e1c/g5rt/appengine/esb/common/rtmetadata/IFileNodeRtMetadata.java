/*
 * Settings shared by file source and file destination nodes. Encoding, directory, file name and
 * the path-stripping flag are data bindings, while the name selection handler is a plain string.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IFileNodeRtMetadata")
public interface IFileNodeRtMetadata extends INodeRtMetadata {
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getEncoding();
    /**
     * Holds a handler name as a string rather than a binding, so it is resolved differently from
     * the other settings here.
     */
    @Nullable
    @RtMetadataProperty
    String getOnNameSelection();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getDirectory();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getFileName();
    /**
     * This is the only binding in this interface not marked nullable, so callers can expect it to
     * be present.
     */
    @RtMetadataProperty
    IDataBindingRtMetadata getUseFileNameWithoutPath();
}
