/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.binary;

/** A reference to a stored binary object, by its id. */
public final class G5BinaryObjectRef {
    private final String id;

    public G5BinaryObjectRef(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof G5BinaryObjectRef && id.equals(((G5BinaryObjectRef) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
