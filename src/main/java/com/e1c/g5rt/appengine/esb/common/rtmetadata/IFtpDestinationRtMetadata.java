/*
 * Metadata for an FTP destination node. It joins the file destination settings with the FTP
 * connection settings and sends visitors to their FTP destination branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IFtpDestinationRtMetadata")
public interface IFtpDestinationRtMetadata extends IFileDestinationRtMetadata, IFtpConnectionParamsRtMetadata {
    /**
     * Overrides the file destination dispatch, so visitors reach the FTP branch and not the plain
     * file one.
     */
    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitFtpDestination(this);
    }
}
