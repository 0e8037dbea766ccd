package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

/** Runtime metadata builder for IMessageParameterValueSource. */
public final class MessageParameterValueSourceRtMetadataBuilder
        implements IMessageParameterValueSourceRtMetadata,
                IRtMetadataBuilder,
                IStructurallyComparable {
    /**
     * Set by a successful build(). After that, setParameter and setFieldValue throw
     * RtMetadataLockedException.
     */
    private boolean _locked = false;

    /**
     * Required. build() throws RtMetadataFieldNotInitializedException while this is null.
     */
    private java.lang.String parameter;

    @Override
    public java.lang.String getParameter() {
        return this.parameter;
    }

    /**
     * Sets the property value, see {@linkplain IMessageParameterValueSourceRtMetadata#getParameter}.
     *
     * @param v value
     * @return {@code this}
     */
    public MessageParameterValueSourceRtMetadataBuilder setParameter(java.lang.String v) {
        // Null is accepted here, but build() will then fail.
        ensureUnlocked();
        parameter = v;
        return this;
    }

    private MessageParameterValueSourceRtMetadataBuilder() {}

    /**
     * Create new builder.
     *
     * @return new IMessageParameterValueSource runtime metadata builder.
     */
    public static MessageParameterValueSourceRtMetadataBuilder create() {
        return new MessageParameterValueSourceRtMetadataBuilder();
    }

    /**
     * Create new builder with values copied from {@code aMetadata}.
     *
     * @param aMetadata metadata to get values from
     * @return new IMessageParameterValueSource runtime metadata builder.
     */
    public static MessageParameterValueSourceRtMetadataBuilder create(IMessageParameterValueSourceRtMetadata aMetadata) {
        MessageParameterValueSourceRtMetadataBuilder b = create();
        // Assigned directly, which skips the lock check. The new builder is unlocked even if
        // aMetadata is built.
        b.parameter = aMetadata.getParameter();
        return b;
    }

    public IRtMetadata toRtMetadata() {
        return build();
    }

    public void rewrapCollections() {}

    /**
     * Build this metadata object; checks the required properties and marks as read-only.
     * Does nothing if this object is already built.
     *
     * @return this object
     */
    public IMessageParameterValueSourceRtMetadata build() {
        if (_locked)
            return this;
        // The check runs before locking. A failed build leaves the builder editable, so build()
        // can be called again after setting the parameter.
        if (parameter == null)
            throw new RtMetadataFieldNotInitializedException("parameter");
        _locked = true;
        return this;
    }

    private void ensureUnlocked() {
        if (_locked)
            throw new RtMetadataLockedException();
    }

    /**
     * The only accepted key is the getter name "getParameter". Any other name throws
     * IllegalArgumentException, and a non-String value throws ClassCastException.
     */
    public void setFieldValue(java.lang.String fieldName, Object value) {
        ensureUnlocked();

        if (fieldName.equals("getParameter")) {
            parameter = (java.lang.String) value;
            return;
        }

        throw new java.lang.IllegalArgumentException("Unknown field: " + fieldName);
    }

    @Override
    public boolean equals(Object obj) {
        // Builds first. On a builder without a parameter, equals() throws
        // RtMetadataFieldNotInitializedException. A successful call locks the builder.
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMessageParameterValueSourceRtMetadata))
            return false;
        IMessageParameterValueSourceRtMetadata other = (IMessageParameterValueSourceRtMetadata) obj;

        if (getParameter() == null) {
            if (other.getParameter() != null)
                return false;
        } else {
            if (!parameter.equals(other.getParameter()))
                return false;
        }

        return true;
    }

    /**
     * True if {@code obj} is an {@linkplain IMessageParameterValueSourceRtMetadata}, where each property is equal or contains
     * the same content as in this object.
     *
     * @param obj object to compare
     * @return true if equal
     */
    @Override
    public boolean isEquivalentTo(Object obj) {
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMessageParameterValueSourceRtMetadata))
            return false;
        IMessageParameterValueSourceRtMetadata other = (IMessageParameterValueSourceRtMetadata) obj;

        if (getParameter() == null) {
            if (other.getParameter() != null)
                return false;
        } else {
            if (!parameter.equals(other.getParameter()))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        build();
        // With parameter "a": 31 * 58 + 97 = 1895.
        int result = 58;
        if (parameter != null)
            result = 31 * result + parameter.hashCode();
        return result;
    }

    @Override
    public int structuralHashCode() {
        // Same value as hashCode(), with the same build() side effect.
        build();
        int result = 58;
        if (parameter != null)
            result = 31 * result + parameter.hashCode();
        return result;
    }
}
