/*
 * Holds a single parameter name as runtime metadata. It is set through setParameterName, through
 * setFieldValue by getter name, or copied from another IProcessParameterValueSourceRtMetadata.
 * build() requires parameterName to be non-null and then sets the lock flag that checkNotLocked
 * reads before each change. equals, isEquivalentTo, hashCode, structuralHashCode and toRtMetadata
 * all call build() first, so each of them freezes the object and throws while parameterName is
 * unset.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

/**
 * Builder and finished metadata are the same object. build() freezes it, after which
 * setParameterName and setFieldValue(String, Object) throw RtMetadataLockedException.
 */
public final class ProcessParameterValueSourceRtMetadataBuilder
        implements com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder,
        com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable, IProcessParameterValueSourceRtMetadata {
    private String parameterName;


    /**
     * Only build() sets it, and nothing clears it.
     */
    private boolean _locked = false;


    /**
     * Private, so instances come only from the create factories.
     */
    private ProcessParameterValueSourceRtMetadataBuilder() {
    }


    public ProcessParameterValueSourceRtMetadataBuilder setParameterName(String parameterName) {
        checkNotLocked();
        this.parameterName = parameterName;
        return this;
    }


    @Override
    public String getParameterName() {
        return this.parameterName;
    }


    public static ProcessParameterValueSourceRtMetadataBuilder create() {
        return new ProcessParameterValueSourceRtMetadataBuilder();
    }


    /**
     * Copies the field directly, skipping the lock check, so the result is unlocked even if the
     * source is locked. A null parameterName is accepted here and rejected only at build().
     */
    public static ProcessParameterValueSourceRtMetadataBuilder create(IProcessParameterValueSourceRtMetadata metadata) {
        ProcessParameterValueSourceRtMetadataBuilder builder = create();
        builder.parameterName = metadata.getParameterName();
        return builder;
    }


    public void rewrapCollections() {
    }


    public IProcessParameterValueSourceRtMetadata build() {
        if (this._locked) {
            return this;
        }
        // Only null is rejected, so an empty string passes and locks the object.
        if (this.parameterName == null) {
            throw new RtMetadataFieldNotInitializedException("parameterName");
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
        // Runs before the name lookup, so a locked object rejects even unknown names with
        // RtMetadataLockedException. A non-String value for getParameterName throws
        // ClassCastException.
        checkNotLocked();
        if (fieldName.equals("getParameterName")) {
            this.parameterName = (String)fieldValue;
            return;
        }
        throw new IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        // Throws RtMetadataFieldNotInitializedException when parameterName is null, so an
        // incomplete builder cannot be compared.
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IProcessParameterValueSourceRtMetadata)) {
            return false;
        }
        IProcessParameterValueSourceRtMetadata other = (IProcessParameterValueSourceRtMetadata)obj;
        // After build(), this side's parameterName is non-null, so the result reduces to whether
        // it equals the other side's getParameterName().
        if (getParameterName() == null) {
            if (other.getParameterName() != null) {
                return false;
            }
        } else if (! this.parameterName.equals(other.getParameterName())) {
            return false;
        }
        return true;
    }


    @Override
    public boolean isEquivalentTo(Object obj) {
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IProcessParameterValueSourceRtMetadata)) {
            return false;
        }
        IProcessParameterValueSourceRtMetadata other = (IProcessParameterValueSourceRtMetadata)obj;
        if (getParameterName() == null) {
            if (other.getParameterName() != null) {
                return false;
            }
        } else if (! this.parameterName.equals(other.getParameterName())) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        build();
        // Since parameterName is always non-null after build(), the result is 31 * 58 +
        // parameterName.hashCode(), which is 1798 plus the string's hash, wrapping on int
        // overflow.
        int result = 58;


        if (this.parameterName != null) {
            result = 31 * result + this.parameterName.hashCode();
        }


        return result;
    }


    /**
     * Gives the same value as hashCode, matching isEquivalentTo(Object).
     */
    @Override
    public int structuralHashCode() {
        build();
        int result = 58;


        if (this.parameterName != null) {
            result = 31 * result + this.parameterName.hashCode();
        }


        return result;
    }


    /**
     * Goes through build(), so conversion checks and freezes the object.
     */
    public IRtMetadata toRtMetadata() {
        return build();
    }
}
