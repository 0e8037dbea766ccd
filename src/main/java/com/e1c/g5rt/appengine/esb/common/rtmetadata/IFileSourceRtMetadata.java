/*
 * Runtime metadata for a node that reads files. It adds the action taken after a read, the rename
 * target, include and exclude masks, an after-read handler and recursive search on top of the
 * shared file settings, and it sends visitors to their file source branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.nodes.FileSource;

@RtMetadataType(name = "IFileSourceRtMetadata")
public interface IFileSourceRtMetadata extends IFileNodeRtMetadata {
    /**
     * A plain enum value and not nullable, unlike the bindings around it.
     */
    @RtMetadataProperty
    FileSource.AfterReadAction getAfterReadAction();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getNameAfterRead();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getFileIncludeMask();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getFileExcludeMask();
    /**
     * A handler name kept as a plain string, matching the name selection handler inherited from
     * the file node.
     */
    @Nullable
    @RtMetadataProperty
    String getOnAfterReadNameSelection();
    /**
     * This binding is not marked nullable, while the masks and the rename target are.
     */
    @RtMetadataProperty
    IDataBindingRtMetadata getSearchDirectoryRecursive();
    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitFileSource(this);
    }
}
