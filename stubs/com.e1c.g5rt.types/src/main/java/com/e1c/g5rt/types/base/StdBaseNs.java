/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.NamespaceTerm;

public final class StdBaseNs {
    public static final NamespaceTerm STD = NamespaceTerm.create(new Namespace("Std"));

    private StdBaseNs() {
    }
}
