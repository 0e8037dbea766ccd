/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.QNames;

import java.util.Collections;
import java.util.Set;

public interface IG5Type extends G5TypeSpec {
    QNames getQNames();

    String getUniqueId();

    default Set<? extends IG5Type> getBaseTypes() {
        return Collections.emptySet();
    }

    @Override
    default G5TypeSet asTypeSet() {
        return G5TypeSet.typeSet(this);
    }
}
