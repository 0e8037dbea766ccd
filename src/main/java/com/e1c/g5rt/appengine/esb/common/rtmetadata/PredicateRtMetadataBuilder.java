/*
 * Represents runtime metadata that carries no fields, so create() and create(metadata) both return
 * one shared instance, and the copy factory ignores its argument. The first call to build(), or to
 * any method that goes through it, locks that shared instance for every caller. After that,
 * setFieldValue throws RtMetadataLockedException instead of IllegalArgumentException.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

public final class PredicateRtMetadataBuilder implements com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder,
        com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable, IPredicateRtMetadata {
    // Has no fields, so one shared instance serves every caller.
    private static final PredicateRtMetadataBuilder INSTANCE = new PredicateRtMetadataBuilder();


    /**
     * Belongs to the shared instance, so once true it stays true for every holder of it.
     */
    private boolean _locked = false;


    private PredicateRtMetadataBuilder() {
    }


    public static PredicateRtMetadataBuilder create() {
        return INSTANCE;
    }


    public static PredicateRtMetadataBuilder create(IPredicateRtMetadata metadata) {
        return create();
    }


    public void rewrapCollections() {
    }


    public IPredicateRtMetadata build() {
        if (this._locked) {
            return this;
        }
        this._locked = true;
        return this;
    }


    private void checkNotLocked() {
        if (this._locked) {
            throw new RtMetadataLockedException();
        }
    }


    // Sets a field by the name of its getter; there are none here.
    public void setFieldValue(final String fieldName, final Object fieldValue) {
        // Throws in every case: RtMetadataLockedException once locked, and
        // IllegalArgumentException for any name before that.
        checkNotLocked();
        throw new IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // With no fields to compare, any IPredicateRtMetadata counts as equal to this one. This is
        // why hashCode and structuralHashCode return the constant seed 58.
        if (!(obj instanceof IPredicateRtMetadata)) {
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
        if (!(obj instanceof IPredicateRtMetadata)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        build();
        return 58;
    }


    @Override
    public int structuralHashCode() {
        build();
        return 58;
    }


    public IRtMetadata toRtMetadata() {
        return build();
    }
}
