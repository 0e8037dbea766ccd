/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/** Finds generated types by their type class. */
public interface TypeRegistry {
    <T extends GeneratedType> List<T> getAll(TypeClass<T> typeClass);

    Collection<GeneratedType> getTypes();

    /** The one type of the class; throws IllegalStateException when there is none or several. */
    default <T extends GeneratedType> T getSingle(TypeClass<T> typeClass) {
        List<T> all = getAll(typeClass);
        if (all.size() != 1) {
            throw new IllegalStateException(all.size() + " types of class " + typeClass.getName());
        }
        return all.get(0);
    }

    /** A registry over a fixed array of types. */
    final class ArrayRegistry implements TypeRegistry {
        private final List<GeneratedType> types;

        public ArrayRegistry(GeneratedType[] types) {
            this.types = List.of(types);
        }

        @Override
        public <T extends GeneratedType> List<T> getAll(TypeClass<T> typeClass) {
            return types.stream().filter(type -> type.getTypeClass() == typeClass).map(typeClass::cast)
                .collect(Collectors.toList());
        }

        @Override
        public Collection<GeneratedType> getTypes() {
            return types;
        }
    }
}
