/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5rt.types.G5TypeSet;

/** A column of a table: its name, label, stored type, whether it takes null, and its default. */
public class FieldDescriptor {
    /** A stored type: a kind such as "String" with its length or precision and scale, or G5 types. */
    public record Type(String kind, int precision, int scale, G5TypeSet types) {
    }

    /** A column option: null allowed, or a default value. */
    public record Option(boolean nullable, Object defaultValue) {
    }

    private final ShortName shortName;
    private final String localName;
    private final Type type;
    private final boolean nullable;
    private final Object defaultValue;

    public FieldDescriptor(ShortName shortName, String localName, Type type, Option... options) {
        this.shortName = shortName;
        this.localName = localName;
        this.type = type;
        boolean isNullable = false;
        Object value = null;
        for (Option option : options) {
            isNullable |= option.nullable();
            value = option.defaultValue() != null ? option.defaultValue() : value;
        }
        this.nullable = isNullable;
        this.defaultValue = value;
    }

    public ShortName getShortName() {
        return shortName;
    }

    public String getLocalName() {
        return localName;
    }

    public Type getType() {
        return type;
    }

    public boolean isNullable() {
        return nullable;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
