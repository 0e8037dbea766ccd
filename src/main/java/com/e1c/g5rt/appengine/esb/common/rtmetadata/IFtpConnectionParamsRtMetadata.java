/*
 * Connection settings mixed into both FTP source and FTP destination metadata. Every getter
 * returns a nullable data binding, so any setting, including host and port, may be absent, and
 * callers must handle null for each of them. Because these are bindings, the values are resolved
 * at run time rather than fixed here.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

@RtMetadataType(name = "IFtpConnectionParamsRtMetadata")
public interface IFtpConnectionParamsRtMetadata extends IRtMetadata {
    /**
     * Declared here and again in file or JMS interfaces under the same name, but these interfaces
     * do not share a parent for it.
     */
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getHost();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getPort();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getPassword();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getUsername();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getConnectTimeout();
    /**
     * Reconnect attempts and reconnect delay are separate bindings, so either one can be set
     * without the other.
     */
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getMaximumReconnectAttempts();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getReconnectDelay();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getTimeout();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getPassiveMode();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getChangeDirectoryStepwise();
    @Nullable
    @RtMetadataProperty
    IDataBindingRtMetadata getFileNameEncoding();
}
