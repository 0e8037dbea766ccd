/*
 * Runtime metadata for a node that writes files. It adds a null-body flag and an action for files
 * that already exist to the shared file node settings, and it sends visitors to their file
 * destination branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.nodes.FileDestination;

@RtMetadataType(name = "IFileDestinationRtMetadata")
public interface IFileDestinationRtMetadata extends IFileNodeRtMetadata {
    @RtMetadataProperty
    boolean getAllowNullBody();
    @Nullable
    @RtMetadataProperty
    FileDestination.ExistingFileAction getExistingFileAction();
    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        // Overrides the empty default in the node base, so visitors see this node as a file
        // destination rather than skipping it.
        visitor.visitFileDestination(this);
    }
}
