/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

/** Runtime metadata of an integration process, as the host's bus engine sees it. */
public interface IIntegrationProcessBaseRtMetadata extends IRtMetadata {
    /** The path under which every integration process is kept. */
    static RtMetadataPath root() {
        return RtMetadataPath.of("IntegrationProcesses");
    }

    String namespace();

    String name();
}
