/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5.datalayer.misc;

/** The stored name of a column. */
public final class ShortName {
    private final String name;

    private ShortName(String name) {
        this.name = name;
    }

    public static ShortName fromString(String name) {
        return new ShortName(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShortName && name.equals(((ShortName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
