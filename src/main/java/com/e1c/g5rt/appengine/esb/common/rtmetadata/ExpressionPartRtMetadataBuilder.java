/*
 * Holds the runtime metadata of one expression part: a constant value, or a variable given by
 * type, name and id. It stays mutable until locked. The setters and setFieldValue write fields
 * only while the instance is unlocked. build() sets the lock and returns the same object, so the
 * builder itself serves as the finished IExpressionPartRtMetadata. equals, isEquivalentTo,
 * hashCode and structuralHashCode each call build() first, so comparing or hashing an instance
 * freezes it, and its hash cannot change afterwards.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.esb.common.binding.VariableType;

import java.util.UUID;

public final class ExpressionPartRtMetadataBuilder
implements 
	IRtMetadataBuilder,
	IStructurallyComparable,
	IExpressionPartRtMetadata
{
	/**
	 * Starts false and is set only by build(); nothing clears it, so a locked instance stays
	 * locked.
	 */
	private boolean _locked = false;
	private java.lang.Object constantValue;
	private VariableType variableType;
	private java.lang.String variableName;
	private UUID variableId;
	
	/**
	 * Private, so instances come only from the two create factories.
	 */
	private ExpressionPartRtMetadataBuilder() {
	}
	
	public ExpressionPartRtMetadataBuilder setConstantValue(
		@Nullable java.lang.Object constantValue
	) {
		// The lock check runs before the assignment, so a locked instance throws and keeps its old
		// value.
		checkNotLocked();
		this.constantValue = constantValue;
		return this;
	}
	
	@Override
	public java.lang.Object getConstantValue() {
		return this.constantValue;
	}
	
	public ExpressionPartRtMetadataBuilder setVariableType(
		@Nullable VariableType variableType
	) {
		checkNotLocked();
		this.variableType = variableType;
		return this;
	}
	
	@Override
	public VariableType getVariableType() {
		return this.variableType;
	}
	
	public ExpressionPartRtMetadataBuilder setVariableName(
		@Nullable java.lang.String variableName
	) {
		checkNotLocked();
		this.variableName = variableName;
		return this;
	}
	
	@Override
	public java.lang.String getVariableName() {
		return this.variableName;
	}
	
	public ExpressionPartRtMetadataBuilder setVariableId(
		@Nullable UUID variableId
	) {
		checkNotLocked();
		this.variableId = variableId;
		return this;
	}
	
	@Override
	public UUID getVariableId() {
		return this.variableId;
	}
	
	public static ExpressionPartRtMetadataBuilder create(
			
	) {
		return new ExpressionPartRtMetadataBuilder();
	}
	
	/**
	 * Assigns the fields directly rather than through the setters. The result is unlocked even
	 * when the prototype is locked, which gives an editable copy of a frozen instance. A null
	 * prototype fails with NullPointerException at the first getter call.
	 */
	public static ExpressionPartRtMetadataBuilder create(IExpressionPartRtMetadata prototype) {
		ExpressionPartRtMetadataBuilder result = create();
		result.constantValue = prototype.getConstantValue();
		result.variableType = prototype.getVariableType();
		result.variableName = prototype.getVariableName();
		result.variableId = prototype.getVariableId();
		return result;
	}
	
	public void rewrapCollections(
		) {
	}
	
	/**
	 * Locks this builder and returns the same instance rather than a copy. Locking is one-way, so
	 * every later setter or setFieldValue call throws RtMetadataLockedException. Calling it again does
	 * nothing.
	 */
	public IExpressionPartRtMetadata build() {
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
	
	/** Sets the field identified by the name of its getter. */
	public void setFieldValue(String fieldName, Object value) {
		// The lock is checked before the name, so a locked instance throws
		// RtMetadataLockedException even for an unknown name. A null fieldName fails with
		// NullPointerException.
		this.checkNotLocked();
		if (fieldName.equals("getConstantValue")) {
			this.constantValue = value;
		} else if (fieldName.equals("getVariableType")) {
			// The cast accepts null but throws ClassCastException for a value of another type; a
			// failed cast leaves the field unchanged.
			this.variableType = (VariableType) value;
		} else if (fieldName.equals("getVariableName")) {
			this.variableName = (java.lang.String) value;
		} else if (fieldName.equals("getVariableId")) {
			this.variableId = (UUID) value;
		} else {
			throw new IllegalArgumentException("Unknown field: " + fieldName);
		}
	}
	
	@Override
	public boolean equals(final Object obj) {
		// Locks this instance as a side effect. Any IExpressionPartRtMetadata implementation can
		// compare equal, and a null field matches only null.
		this.build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IExpressionPartRtMetadata)) {
			return false;
		}
		final IExpressionPartRtMetadata other = (IExpressionPartRtMetadata) obj;
		if (this.getConstantValue() == null) {
			if (other.getConstantValue() != null) return false;
		} else if (!this.constantValue.equals(other.getConstantValue())) {
			return false;
		}
		if (this.getVariableType() == null) {
			if (other.getVariableType() != null) return false;
		} else if (!this.variableType.equals(other.getVariableType())) {
			return false;
		}
		if (this.getVariableName() == null) {
			if (other.getVariableName() != null) return false;
		} else if (!this.variableName.equals(other.getVariableName())) {
			return false;
		}
		if (this.getVariableId() == null) {
			if (other.getVariableId() != null) return false;
		} else if (!this.variableId.equals(other.getVariableId())) {
			return false;
		}
		return true;
	}
	
	@Override
	public boolean isEquivalentTo(final Object obj) {
		// Applies exactly the same field-by-field rules as equals, so the two methods agree on
		// every input.
		this.build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IExpressionPartRtMetadata)) {
			return false;
		}
		final IExpressionPartRtMetadata other = (IExpressionPartRtMetadata) obj;
		if (this.getConstantValue() == null) {
			if (other.getConstantValue() != null) return false;
		} else if (!this.constantValue.equals(other.getConstantValue())) {
			return false;
		}
		if (this.getVariableType() == null) {
			if (other.getVariableType() != null) return false;
		} else if (!this.variableType.equals(other.getVariableType())) {
			return false;
		}
		if (this.getVariableName() == null) {
			if (other.getVariableName() != null) return false;
		} else if (!this.variableName.equals(other.getVariableName())) {
			return false;
		}
		if (this.getVariableId() == null) {
			if (other.getVariableId() != null) return false;
		} else if (!this.variableId.equals(other.getVariableId())) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		this.build();
		// Null fields are skipped rather than mixed in. For example, with only variableName "x"
		// set, the result is 31 * 58 + 120 = 1918. A builder with only a constant "x" gets the
		// same hash; equals still tells the two apart.
		int result = 58;
		if (this.constantValue != null) {
			result = 31 * result + this.constantValue.hashCode();
		}
		if (this.variableType != null) {
			result = 31 * result + this.variableType.hashCode();
		}
		if (this.variableName != null) {
			result = 31 * result + this.variableName.hashCode();
		}
		if (this.variableId != null) {
			result = 31 * result + this.variableId.hashCode();
		}
		return result;
	}
	
	@Override
	public int structuralHashCode() {
		// Uses the same arithmetic as hashCode, so both hashes are always equal for the same
		// instance.
		this.build();
		int result = 58;
		if (this.constantValue != null) {
			result = 31 * result + this.constantValue.hashCode();
		}
		if (this.variableType != null) {
			result = 31 * result + this.variableType.hashCode();
		}
		if (this.variableName != null) {
			result = 31 * result + this.variableName.hashCode();
		}
		if (this.variableId != null) {
			result = 31 * result + this.variableId.hashCode();
		}
		return result;
	}
	
	public IRtMetadata toRtMetadata() {
		// Returns this instance once it is locked, not a separate copy.
		return this.build();
	}
}
