/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.utils;

/** A namespace that names can be created in. */
public final class NamespaceTerm {
    private final Namespace namespace;

    private NamespaceTerm(Namespace namespace) {
        this.namespace = namespace;
    }

    public static NamespaceTerm create(Namespace namespace) {
        return new NamespaceTerm(namespace);
    }

    /** The namespace named en inside this one. */
    public NamespaceTerm createInner(String en, String ru) {
        return new NamespaceTerm(new Namespace(namespace.getFullName() + "::" + en));
    }

    public Namespace getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NamespaceTerm && namespace.equals(((NamespaceTerm) o).namespace);
    }

    @Override
    public int hashCode() {
        return namespace.hashCode();
    }
}
