/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.utils;

/** A namespace by its full name, e.g. "Std::IntegrationBus". */
public final class Namespace {
    private final String fullName;

    public Namespace(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Namespace && fullName.equals(((Namespace) o).fullName);
    }

    @Override
    public int hashCode() {
        return fullName.hashCode();
    }

    @Override
    public String toString() {
        return fullName;
    }
}
