/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.vals;

import com.e1c.g5rt.types.G5EnumType;

public interface IG5EnumItem {
    G5EnumType getG5Type();
}
