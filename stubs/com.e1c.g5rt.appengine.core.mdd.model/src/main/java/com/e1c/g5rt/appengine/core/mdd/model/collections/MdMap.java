/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import com.e1c.g5rt.utils.common.collections.Pair;

import java.util.Collections;
import java.util.Map;

/** A map of metadata values; iterating it gives its entries as pairs of key and value. */
public interface MdMap<K, V> extends Map<K, V>, Iterable<Pair<K, V>> {
    static <K, V> MdMap<K, V> empty() {
        return MdCollections.unmodifiable(MdCollections.wrapMutable(Collections.<K, V>emptyMap()));
    }
}
