/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

/** The kind of a generated type, by name and class. */
public final class TypeClass<T extends GeneratedType> {
    private final String name;
    private final Class<T> typeClass;

    public TypeClass(String name, Class<T> typeClass) {
        this.name = name;
        this.typeClass = typeClass;
    }

    public String getName() {
        return name;
    }

    T cast(GeneratedType type) {
        return typeClass.cast(type);
    }
}
