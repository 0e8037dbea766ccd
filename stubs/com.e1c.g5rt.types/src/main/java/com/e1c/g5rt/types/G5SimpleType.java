/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

public abstract class G5SimpleType implements IG5Type {
    @Override
    public String toString() {
        return getUniqueId();
    }
}
