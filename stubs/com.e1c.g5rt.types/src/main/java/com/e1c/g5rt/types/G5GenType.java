/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.QNames;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/** A generic type applied to its arguments, e.g. Std::ReadableMap<Std::String,Std::Number>. */
public final class G5GenType implements IG5Type {
    private final IG5Type generic;
    private final G5TypeSet[] arguments;

    public G5GenType(IG5Type generic, G5TypeSpec... arguments) {
        this.generic = generic;
        this.arguments = Arrays.stream(arguments).map(G5TypeSpec::asTypeSet).toArray(G5TypeSet[]::new);
    }

    @Override
    public QNames getQNames() {
        return generic.getQNames();
    }

    @Override
    public String getUniqueId() {
        return generic.getUniqueId() + Arrays.stream(arguments).map(G5TypeSet::toString)
            .collect(Collectors.joining(",", "<", ">"));
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
        return Set.of(generic);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof G5GenType && getUniqueId().equals(((G5GenType) o).getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return getUniqueId();
    }
}
