/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.types.utils.QNames;

/** Metadata of one entity attribute. */
public interface IAttributeMetadata {
    QNames getQNames();
}
