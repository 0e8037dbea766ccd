/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.util.List;

public abstract class G5EnumType implements IG5Type {
    public abstract List<? extends IG5EnumItem> getItems();

    @Override
    public String toString() {
        return getUniqueId();
    }
}
