/*
 * Holds a parameter's name, type and optional default value as runtime metadata. The fields are
 * filled through chained setters, by getter name through setFieldValue, or by copying another
 * IParameterRtMetadata in create(metadata). build() checks that name and type are set and then
 * sets the lock flag that checkNotLocked reads before each change. equals, isEquivalentTo,
 * hashCode, structuralHashCode and toRtMetadata all call build() first, so any of them freezes the
 * object and fails the same way build() does while name or type is still null.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.types.IG5Type;

/**
 * Builder and finished metadata are the same object. build() freezes it and returns this, and from
 * then on every setter and setFieldValue(String, Object) throws RtMetadataLockedException.
 */
public final class ParameterRtMetadataBuilder implements com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder,
        com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable, IParameterRtMetadata {
    private String name;


    private IG5Type type;


    private Object defaultValue;


    /**
     * Once true it never returns to false, and only build() sets it.
     */
    private boolean _locked = false;


    /**
     * Private, so instances come only from the create factories.
     */
    private ParameterRtMetadataBuilder() {
    }


    public ParameterRtMetadataBuilder setName(String name) {
        checkNotLocked();
        this.name = name;
        return this;
    }


    @Override
    public String getName() {
        return this.name;
    }


    public ParameterRtMetadataBuilder setType(IG5Type type) {
        checkNotLocked();
        this.type = type;
        return this;
    }


    @Override
    public IG5Type getType() {
        return this.type;
    }


    public ParameterRtMetadataBuilder setDefaultValue(@Nullable Object defaultValue) {
        checkNotLocked();
        this.defaultValue = defaultValue;
        return this;
    }


    /**
     * Значение параметра по умолчанию.
     */
    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }


    public static ParameterRtMetadataBuilder create() {
        return new ParameterRtMetadataBuilder();
    }


    /**
     * Assigns the three fields directly instead of calling the setters, so the result is an
     * unlocked builder even when the source is locked, and it holds whatever the source's getters
     * return. A source with a null name or type is accepted here, and the gap surfaces only at
     * build().
     */
    public static ParameterRtMetadataBuilder create(IParameterRtMetadata metadata) {
        ParameterRtMetadataBuilder builder = create();
        builder.name = metadata.getName();
        builder.type = metadata.getType();
        builder.defaultValue = metadata.getDefaultValue();
        return builder;
    }


    public void rewrapCollections() {
    }


    /**
     * Repeat calls on a locked object skip the checks and return the same instance, so calling
     * build() more than once is harmless.
     */
    public IParameterRtMetadata build() {
        if (this._locked) {
            return this;
        }
        // Name is checked before type, so when both are missing the exception reports "name".
        if (this.name == null) {
            throw new RtMetadataFieldNotInitializedException("name");
        }
        if (this.type == null) {
            throw new RtMetadataFieldNotInitializedException("type");
        }
        this._locked = true;
        return this;
    }


    private void checkNotLocked() {
        if (this._locked) {
            throw new RtMetadataLockedException();
        }
    }


    // Sets a field by the name of its getter.
    public void setFieldValue(final String fieldName, final Object fieldValue) {
        // A null fieldName throws NullPointerException at the first equals call, and a value of
        // the wrong class throws ClassCastException at the cast. In both cases no field changes.
        checkNotLocked();
        if (fieldName.equals("getName")) {
            this.name = (String)fieldValue;
            return;
        }
        if (fieldName.equals("getType")) {
            this.type = (IG5Type)fieldValue;
            return;
        }
        if (fieldName.equals("getDefaultValue")) {
            this.defaultValue = fieldValue;
            return;
        }
        throw new IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        // Freezes this object first, which throws RtMetadataFieldNotInitializedException if name
        // or type is unset, so comparing an incomplete builder throws rather than returning false.
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any IParameterRtMetadata implementation can compare equal, because the rest of the
        // comparison reads the other side only through its getters.
        if (!(obj instanceof IParameterRtMetadata)) {
            return false;
        }
        IParameterRtMetadata other = (IParameterRtMetadata)obj;
        // After build(), name and type are non-null on this side, so their null branches are never
        // taken here. defaultValue may still be null, and two null defaults count as a match.
        if (getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (! this.name.equals(other.getName())) {
            return false;
        }
        if (getType() == null) {
            if (other.getType() != null) {
                return false;
            }
        } else if (! this.type.equals(other.getType())) {
            return false;
        }
        if (getDefaultValue() == null) {
            if (other.getDefaultValue() != null) {
                return false;
            }
        } else if (! this.defaultValue.equals(other.getDefaultValue())) {
            return false;
        }
        return true;
    }


    @Override
    public boolean isEquivalentTo(Object obj) {
        // Runs the same field-by-field comparison as equals, so both methods give the same answer
        // for any argument.
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IParameterRtMetadata)) {
            return false;
        }
        IParameterRtMetadata other = (IParameterRtMetadata)obj;
        if (getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (! this.name.equals(other.getName())) {
            return false;
        }
        if (getType() == null) {
            if (other.getType() != null) {
                return false;
            }
        } else if (! this.type.equals(other.getType())) {
            return false;
        }
        if (getDefaultValue() == null) {
            if (other.getDefaultValue() != null) {
                return false;
            }
        } else if (! this.defaultValue.equals(other.getDefaultValue())) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        build();
        // A null field is skipped entirely rather than folded in as 0, so only non-null fields
        // multiply the running value by 31. With a null default value the result is 31 * (31 * 58
        // + name.hashCode()) + type.hashCode(), that is 55738 plus 31 times the name hash plus the
        // type hash, with int overflow wrapping silently.
        int result = 58;


        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }


        if (this.type != null) {
            result = 31 * result + this.type.hashCode();
        }


        if (this.defaultValue != null) {
            result = 31 * result + this.defaultValue.hashCode();
        }


        return result;
    }


    /**
     * Gives the same value as hashCode, so it agrees with isEquivalentTo(Object).
     */
    @Override
    public int structuralHashCode() {
        build();
        int result = 58;


        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }


        if (this.type != null) {
            result = 31 * result + this.type.hashCode();
        }


        if (this.defaultValue != null) {
            result = 31 * result + this.defaultValue.hashCode();
        }


        return result;
    }


    /**
     * Goes through build(), so converting to IRtMetadata freezes the object and applies the same
     * name and type checks.
     */
    public IRtMetadata toRtMetadata() {
        return build();
    }
}
