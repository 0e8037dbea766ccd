/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.utils;

import java.util.Objects;

/** A name in a namespace. */
public final class QName {
    private final Namespace namespace;
    private final String name;

    private QName(Namespace namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public static QName of(Namespace namespace, String name) {
        return new QName(namespace, name);
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QName && namespace.equals(((QName) o).namespace) && name.equals(((QName) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return namespace + "::" + name;
    }
}
