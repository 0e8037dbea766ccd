/*
 * Builder for a value source that has no fields. Every call to create returns one shared instance,
 * and build() only sets the lock flag. The instance compares equal to any IValueSourceRtMetadata
 * and always hashes to 58.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

public final class ValueSourceRtMetadataBuilder implements 
		IRtMetadataBuilder, IStructurallyComparable,
		IValueSourceRtMetadata
{
	/**
	 * Only build() sets this flag and nothing clears it, so the shared instance stays locked once
	 * it is built.
	 */
	private boolean _locked = false;
	
	
	// Shared instance: the type has no fields
	private static final ValueSourceRtMetadataBuilder INSTANCE = new ValueSourceRtMetadataBuilder();
	
	/**
	 * Every call returns the one shared instance, so once any caller builds it, setFieldValue
	 * fails for all callers.
	 */
	public static ValueSourceRtMetadataBuilder create() {
		return INSTANCE;
	}
	
	/**
	 * copyFrom is ignored because there are no fields to copy.
	 */
	public static ValueSourceRtMetadataBuilder create(IValueSourceRtMetadata copyFrom) {
		return create();
	}
	
	public void rewrapCollections() {
	}
	
	public IValueSourceRtMetadata build() {
		if (this._locked) return this;
		
		
		
		this._locked = true;
		return this;
	}
	
	private void checkNotLocked() {
		if (this._locked) throw new RtMetadataLockedException();
	}
	
	public void setFieldValue(String methodName, Object value) {
		checkNotLocked();
		// Always throws: when unlocked it reports the unknown field, and when locked
		// checkNotLocked throws RtMetadataLockedException first.
		throw new IllegalArgumentException("Unknown field: " + methodName);
	}
	
	@Override
	public boolean equals(Object that) {
		this.build();
		if (that == this) return true;
		if (that == null) return false;
		// No fields are compared, so any object that implements IValueSourceRtMetadata counts as
		// equal.
		if (!(that instanceof IValueSourceRtMetadata)) return false;
		
		return true;
	}
	
	@Override
	public boolean isEquivalentTo(Object that) {
		this.build();
		if (that == this) return true;
		if (that == null) return false;
		if (!(that instanceof IValueSourceRtMetadata)) return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		this.build();
		// The hash is constant, which matches equals treating every value source as equal.
		return 58;
	}
	
	@Override
	public int structuralHashCode() {
		this.build();
		return 58;
	}
	
	private ValueSourceRtMetadataBuilder() {
	}
	
	public IRtMetadata toRtMetadata() {
		return build();
	}
}
