/*
 * Metadata for an HTTP node. It holds the URI, the credentials, the method and a flag for ignoring
 * the response code as data bindings, plus a request preparation handler name, and it sends
 * visitors to their HTTP branch.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;

@RtMetadataType(name = "IHttpRtMetadata")
public interface IHttpRtMetadata extends INodeRtMetadata {
    @RtMetadataProperty
    @Nullable
    IDataBindingRtMetadata getUri();

    @RtMetadataProperty
    @Nullable
    IDataBindingRtMetadata getUsername();

    @RtMetadataProperty
    @Nullable
    IDataBindingRtMetadata getPassword();

    /**
     * The method and ignore-response-code bindings are not marked nullable, while the URI and
     * credentials may be missing.
     */
    @RtMetadataProperty
    IDataBindingRtMetadata getMethod();

    @RtMetadataProperty
    IDataBindingRtMetadata getIgnoreResponseCode();

    /**
     * A handler name kept as a plain string, not a binding.
     */
    @RtMetadataProperty
    @Nullable
    String getOnPrepareRequest();

    @Override
    @Nullable
    default void accept(NodeRtMetadataVisitor visitor) {
        visitor.visitHttp(this);
    }
}
