/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import com.e1c.g5rt.utils.common.collections.Pair;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Wraps plain lists and maps as metadata collections. */
public final class MdCollections {
    private MdCollections() {
    }

    /** A metadata list backed by the given list: changes go through to it. */
    public static <T> MdList<T> wrapMutable(List<T> list) {
        return new ListView<>(list);
    }

    /** A metadata map backed by the given map: changes go through to it. */
    public static <K, V> MdMap<K, V> wrapMutable(Map<K, V> map) {
        return new MapView<>(map);
    }

    public static <T> MdList<T> unmodifiable(MdList<T> list) {
        return new ListView<>(Collections.unmodifiableList(list));
    }

    public static <K, V> MdMap<K, V> unmodifiable(MdMap<K, V> map) {
        return new MapView<>(Collections.unmodifiableMap(map));
    }

    private static final class ListView<T> extends AbstractList<T> implements MdList<T> {
        private final List<T> list;

        ListView(List<T> list) {
            this.list = list;
        }

        @Override
        public T get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public T set(int index, T element) {
            return list.set(index, element);
        }

        @Override
        public void add(int index, T element) {
            list.add(index, element);
        }

        @Override
        public T remove(int index) {
            return list.remove(index);
        }
    }

    private static final class MapView<K, V> extends AbstractMap<K, V> implements MdMap<K, V> {
        private final Map<K, V> map;

        MapView(Map<K, V> map) {
            this.map = map;
        }

        @Override
        public Set<Entry<K, V>> entrySet() {
            return map.entrySet();
        }

        @Override
        public V put(K key, V value) {
            return map.put(key, value);
        }

        @Override
        public Iterator<Pair<K, V>> iterator() {
            Iterator<Entry<K, V>> entries = map.entrySet().iterator();
            return new Iterator<>() {
                @Override
                public boolean hasNext() {
                    return entries.hasNext();
                }

                @Override
                public Pair<K, V> next() {
                    Entry<K, V> entry = entries.next();
                    return new Pair<>(entry.getKey(), entry.getValue());
                }
            };
        }
    }
}
