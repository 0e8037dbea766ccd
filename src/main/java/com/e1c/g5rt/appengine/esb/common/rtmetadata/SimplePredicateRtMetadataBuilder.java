/*
 * Holds the two value sources and the comparison kind of a simple predicate. The same object acts
 * as a mutable builder and, once build() has locked it, as the read-only
 * ISimplePredicateRtMetadata that build() returns. Fields are filled through fluent setters,
 * nested value-source builders, setFieldValue by getter name, or by copying references in
 * create(source), and every mutator first calls checkNotLocked. build() requires all three fields
 * and sets the lock, after which any mutator throws RtMetadataLockedException. equals,
 * isEquivalentTo and both hash methods call build() first, so an incomplete instance throws in
 * comparisons or hashed collections instead of comparing.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;

public final class SimplePredicateRtMetadataBuilder
	implements
		IRtMetadataBuilder,
		IStructurallyComparable,
		com.e1c.g5rt.appengine.esb.common.rtmetadata.ISimplePredicateRtMetadata {
	/**
	 * Both value sources must implement IStructurallyComparable, because the comparison and hash
	 * methods cast them to that type.
	 */
	private IValueSourceRtMetadata leftValueSource;
	private IValueSourceRtMetadata rightValueSource;
	private ComparisonKind comparisonKind;

	/**
	 * Only a successful build() sets this, and nothing clears it, so locking is one-way.
	 */
	private boolean _locked = false;

	private SimplePredicateRtMetadataBuilder() {
	}

	/**
	 * Replaces any current left source with a fresh empty builder and returns it for the caller to
	 * fill in place; the stored reference is that same builder, so later edits to it show through
	 * getLeftValueSource().
	 */
	public ValueSourceRtMetadataBuilder buildLeftValueSource() {
		checkNotLocked();
		ValueSourceRtMetadataBuilder fieldBuilder = ValueSourceRtMetadataBuilder.create();
		this.leftValueSource = fieldBuilder;
		return fieldBuilder;
	}

	public SimplePredicateRtMetadataBuilder setLeftValueSource(IValueSourceRtMetadata leftValueSource) {
		checkNotLocked();
		this.leftValueSource = leftValueSource;
		return this;
	}

	@Override
	public IValueSourceRtMetadata getLeftValueSource() {
		return leftValueSource;
	}

	public ValueSourceRtMetadataBuilder buildRightValueSource() {
		checkNotLocked();
		ValueSourceRtMetadataBuilder fieldBuilder = ValueSourceRtMetadataBuilder.create();
		this.rightValueSource = fieldBuilder;
		return fieldBuilder;
	}

	public SimplePredicateRtMetadataBuilder setRightValueSource(IValueSourceRtMetadata rightValueSource) {
		checkNotLocked();
		this.rightValueSource = rightValueSource;
		return this;
	}

	@Override
	public IValueSourceRtMetadata getRightValueSource() {
		return rightValueSource;
	}

	public SimplePredicateRtMetadataBuilder setComparisonKind(ComparisonKind comparisonKind) {
		checkNotLocked();
		this.comparisonKind = comparisonKind;
		return this;
	}

	@Override
	public ComparisonKind getComparisonKind() {
		return comparisonKind;
	}

	public static SimplePredicateRtMetadataBuilder create() {
		return new SimplePredicateRtMetadataBuilder();
	}

	/**
	 * Copies references only, without validation and without looking at the source's lock; the
	 * copy starts unlocked even when source is built, and nested value sources stay shared between
	 * the two.
	 */
	public static SimplePredicateRtMetadataBuilder create(ISimplePredicateRtMetadata source) {
		SimplePredicateRtMetadataBuilder builder = create();
		builder.leftValueSource = source.getLeftValueSource();
		builder.rightValueSource = source.getRightValueSource();
		builder.comparisonKind = source.getComparisonKind();
		return builder;
	}

	public void rewrapCollections() {
	}

	/**
	 * Once locked, a second call returns this without rechecking. The checks run in field order,
	 * so with all three fields missing the exception names leftValueSource.
	 */
	public ISimplePredicateRtMetadata build() {
		if (this._locked)
			return this;
		if (this.leftValueSource == null) {
			throw new RtMetadataFieldNotInitializedException("leftValueSource");
		}
		if (this.rightValueSource == null) {
			throw new RtMetadataFieldNotInitializedException("rightValueSource");
		}
		if (this.comparisonKind == null) {
			throw new RtMetadataFieldNotInitializedException("comparisonKind");
		}

		this._locked = true;
		return this;
	}

	private void checkNotLocked() {
		if (this._locked)
			throw new RtMetadataLockedException();
	}

	/**
	 * Assigns the field identified by the name of its getter.
	 */
	public void setFieldValue(String name, Object value) {

		// The lock is checked before the name, so a locked builder throws
		// RtMetadataLockedException even for an unknown name; a null name fails on name.equals,
		// and a value of the wrong type fails its cast with ClassCastException.
		checkNotLocked();

		if (name.equals("getLeftValueSource")) {
			leftValueSource = (IValueSourceRtMetadata) value;
			return;
		}
		if (name.equals("getRightValueSource")) {
			rightValueSource = (IValueSourceRtMetadata) value;
			return;
		}
		if (name.equals("getComparisonKind")) {
			comparisonKind = (ComparisonKind) value;
			return;
		}

		// Reached when name matches none of the three getter names exactly, since matching is
		// case-sensitive.
		throw new IllegalArgumentException("Unknown field: " + name);
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public boolean equals(Object o) {
		// Locks this instance as a side effect and throws if a required field is missing; the
		// other object is not built.
		build();

		if (o == this)
			return true;

		if (o == null)
			return false;

		if (!(o instanceof ISimplePredicateRtMetadata))
			return false;

		ISimplePredicateRtMetadata other = (ISimplePredicateRtMetadata) o;

		if (this.getLeftValueSource() == null) {
			if (other.getLeftValueSource() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.leftValueSource)
			.isEquivalentTo(other.getLeftValueSource()))
			return false;

		if (this.getRightValueSource() == null) {
			if (other.getRightValueSource() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.rightValueSource)
			.isEquivalentTo(other.getRightValueSource()))
			return false;

		// The comparison kind is compared with equals, while each value source uses its own
		// isEquivalentTo.
		if (this.getComparisonKind() == null) {
			if (other.getComparisonKind() != null)
				return false;
		}
		else if (!this.comparisonKind.equals(other.getComparisonKind()))
			return false;

		return true;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public boolean isEquivalentTo(Object o) {
		// Runs the same checks as equals, so equal and equivalent mean the same for this type.
		build();

		if (o == this)
			return true;

		if (o == null)
			return false;

		if (!(o instanceof ISimplePredicateRtMetadata))
			return false;

		ISimplePredicateRtMetadata other = (ISimplePredicateRtMetadata) o;

		if (this.getLeftValueSource() == null) {
			if (other.getLeftValueSource() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.leftValueSource)
			.isEquivalentTo(other.getLeftValueSource()))
			return false;

		if (this.getRightValueSource() == null) {
			if (other.getRightValueSource() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.rightValueSource)
			.isEquivalentTo(other.getRightValueSource()))
			return false;

		if (this.getComparisonKind() == null) {
			if (other.getComparisonKind() != null)
				return false;
		}
		else if (!this.comparisonKind.equals(other.getComparisonKind()))
			return false;

		return true;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public int hashCode() {
		build();

		// Folds each non-null component as 31 * result + hash, starting from 58; for example,
		// component hashes 1, 2 and 3 give 1799, then 55771, then 1728904. Value sources
		// contribute their structural hash, matching how equals compares them.
		int result = 58;

		if (this.leftValueSource != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.leftValueSource).structuralHashCode();
		}

		if (this.rightValueSource != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.rightValueSource).structuralHashCode();
		}

		if (this.comparisonKind != null) {
			result = 31 * result + this.comparisonKind.hashCode();
		}

		return result;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public int structuralHashCode() {
		// Computes the same value as hashCode, in the same field order.
		build();

		int result = 58;

		if (this.leftValueSource != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.leftValueSource).structuralHashCode();
		}

		if (this.rightValueSource != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.rightValueSource).structuralHashCode();
		}

		if (this.comparisonKind != null) {
			result = 31 * result + this.comparisonKind.hashCode();
		}

		return result;
	}

	/**
	 * Delegates to build(), so it validates and locks in the same way.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
