/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.types.G5SimpleType;

/** A type generated for a project element. */
public abstract class GeneratedType extends G5SimpleType {
    public abstract TypeClass<? extends GeneratedType> getTypeClass();

    public abstract EnvironmentKind getEnvironment();

    public abstract TypeRegistry getRegistry();

    /** Replaces each character that is not a letter, digit or underscore with an underscore. */
    public static String normalizeId(String id) {
        return id.replaceAll("[^\\p{L}\\p{N}_]", "_");
    }

    /** "<type class name>::<uuid>". */
    public static String uniqueId(TypeClass<?> typeClass, String uuid) {
        return typeClass.getName() + "::" + uuid;
    }
}
