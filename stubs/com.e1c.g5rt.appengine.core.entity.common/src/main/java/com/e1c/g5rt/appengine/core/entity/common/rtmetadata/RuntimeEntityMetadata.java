/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import java.util.List;

/** Metadata of an entity: its attributes in order. */
public interface RuntimeEntityMetadata {
    List<? extends IAttributeMetadata> properties();
}
