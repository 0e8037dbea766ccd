/*
 * Metadata for an FTP source node. It joins the file source settings with the FTP connection
 * settings, adds a download flag, and sends visitors to their FTP source branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IFtpSourceRtMetadata")
public interface IFtpSourceRtMetadata extends IFileSourceRtMetadata, IFtpConnectionParamsRtMetadata {
    /**
     * A primitive boolean, so it can never be null, unlike the FTP bindings.
     */
    @RtMetadataProperty
    boolean getDownload();
    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitFtpSource(this);
    }
}
