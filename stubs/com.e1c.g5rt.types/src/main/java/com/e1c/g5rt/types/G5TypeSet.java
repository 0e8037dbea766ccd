/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

/** An unmodifiable set of types, which may also allow the undefined value. */
public final class G5TypeSet extends AbstractSet<IG5Type> implements G5TypeSpec {
    private final Set<IG5Type> types;
    private final boolean undefinedAllowed;

    private G5TypeSet(IG5Type[] types, boolean undefinedAllowed) {
        this.types = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(types)));
        this.undefinedAllowed = undefinedAllowed;
    }

    public static G5TypeSet typeSet(IG5Type... types) {
        return new G5TypeSet(types, false);
    }

    public static G5TypeSet typeSetUndef(IG5Type... types) {
        return new G5TypeSet(types, true);
    }

    @Override
    public Iterator<IG5Type> iterator() {
        return types.iterator();
    }

    @Override
    public int size() {
        return types.size();
    }

    @Override
    public G5TypeSet asTypeSet() {
        return this;
    }

    @Override
    public String toString() {
        String ids = types.stream().map(IG5Type::getUniqueId).collect(Collectors.joining("|"));
        return undefinedAllowed ? ids + "|Undefined" : ids;
    }
}
