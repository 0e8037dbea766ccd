/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import java.util.Collections;
import java.util.List;

/** A list of metadata values. */
public interface MdList<T> extends List<T> {
    static <T> MdList<T> empty() {
        return MdCollections.unmodifiable(MdCollections.wrapMutable(Collections.<T>emptyList()));
    }
}
