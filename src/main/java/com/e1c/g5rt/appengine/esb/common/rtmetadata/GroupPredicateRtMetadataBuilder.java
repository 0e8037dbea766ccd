/*
 * Holds a predicate group's kind and ordered list of child predicates in a builder that doubles as
 * the built value. Children are added one at a time, often as fresh child builders returned to the
 * caller, or set as a whole list; an empty list is stored as null and read back through
 * getPredicates() as MdList.empty(). build() checks the kind, wraps the list via
 * MdCollections.unmodifiable and sets the lock, after which every mutator throws. Equality and
 * hashing walk the list in order and compare elements structurally.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.esb.api.metric.predicates.GroupPredicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builder that is also the built value. predicateGroupKind must be set before build(), and so
 * before equals, isEquivalentTo or either hash code, since all of them call build().
 */
public final class GroupPredicateRtMetadataBuilder
    implements IRtMetadataBuilder,
        IStructurallyComparable,
        IGroupPredicateRtMetadata {
	private GroupPredicate.PredicateGroupKind predicateGroupKind;
	/**
	 * Null stands for an empty list; only create(IGroupPredicateRtMetadata) can leave an empty
	 * list here.
	 */
	private MdList<IPredicateRtMetadata> predicates;
	private boolean _locked = false;

	private GroupPredicateRtMetadataBuilder() {}

	public GroupPredicateRtMetadataBuilder setPredicateGroupKind(GroupPredicate.PredicateGroupKind value) {
		checkNotLocked();
		this.predicateGroupKind = value;
		return this;
	}

	@Override
	public GroupPredicate.PredicateGroupKind getPredicateGroupKind() {
		return predicateGroupKind;
	}

	/**
	 * Creates the backing list on first add, appends a new PredicateRtMetadataBuilder and returns
	 * it so the caller fills the child in place; this builder's build() does not build the child.
	 */
	public PredicateRtMetadataBuilder addPredicates() {
		checkNotLocked();
		if (this.predicates == null) {
			this.predicates = MdCollections.wrapMutable(new ArrayList<>());
		}
		PredicateRtMetadataBuilder _builder = PredicateRtMetadataBuilder.create();
		((List<IPredicateRtMetadata>)this.predicates).add(_builder);
		return _builder;
	}

	/**
	 * Appends after any earlier entries; insertion order is kept and matters for equality and
	 * hashing.
	 */
	public GroupPredicateRtMetadataBuilder addPredicates(IPredicateRtMetadata value) {
		checkNotLocked();
		if (this.predicates == null) {
			this.predicates = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List<IPredicateRtMetadata>)this.predicates).add(value);
		return this;
	}

	/**
	 * A non-empty list is stored by reference, not copied. A null argument throws
	 * NullPointerException from isEmpty().
	 */
	public GroupPredicateRtMetadataBuilder setPredicates(MdList<IPredicateRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty()) {
			this.predicates = null;
			return this;
		}
		this.predicates = value;
		return this;
	}

	/**
	 * Never returns null, so an unset list and an empty one read the same.
	 */
	@Override
	public MdList<IPredicateRtMetadata> getPredicates() {
		if (predicates == null) {
			return MdList.empty();
		}
		return predicates;
	}

	public static GroupPredicateRtMetadataBuilder create() {
		return new GroupPredicateRtMetadataBuilder();
	}

	public static GroupPredicateRtMetadataBuilder create(IGroupPredicateRtMetadata metadata) {
		GroupPredicateRtMetadataBuilder _builder = GroupPredicateRtMetadataBuilder.create();
		_builder.predicateGroupKind = metadata.getPredicateGroupKind();
		// The source list is copied into a new list. An empty source list is kept as is rather than
		// as null, which getPredicates() and equality treat alike.
		_builder.predicates = MdCollections.wrapMutable(new ArrayList<>(metadata.getPredicates()));
		return _builder;
	}

	public void rewrapCollections() {
	}

	/**
	 * A failed check leaves the builder unlocked, so the kind can still be set and build()
	 * retried.
	 */
	public IGroupPredicateRtMetadata build() {
		if (_locked) {
			return this;
		}
		if (predicateGroupKind == null) {
			throw new RtMetadataFieldNotInitializedException("predicateGroupKind");
		}
		if (predicates != null) {
			// Swaps in MdCollections.unmodifiable's result before locking; an unset list stays
			// null.
			predicates = MdCollections.unmodifiable(predicates);
		}
		_locked = true;
		return this;
	}
	public IRtMetadata toRtMetadata() {
		return build();
	}

	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Mirrors setPredicates(): an empty MdList is stored as null. For "getPredicates", a value
	 * that is not an MdList fails with ClassCastException and a null value with
	 * NullPointerException.
	 */
	public void setFieldValue(String name, Object value) {
		checkNotLocked();
		if (name.equals("getPredicateGroupKind")) {
			this.predicateGroupKind = (GroupPredicate.PredicateGroupKind)value;
			return;
		} else if (name.equals("getPredicates")) {
			MdList<?> _arrayVal = (MdList<?>)value;
			if (_arrayVal.isEmpty()) {
				this.predicates = null;
				return;
			}
			this.predicates = (MdList<IPredicateRtMetadata>)value;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + name);
	}

	/**
	 * getPredicates() on this class never returns null, so comparison reaches the list walk; the
	 * other object may be any IGroupPredicateRtMetadata. Lists must have equal length and pairwise
	 * equivalent elements in the same order via StructuralComparison.isEquivalent: [a, b] against
	 * [b, a] fails unless a matches b. Each element of this list is cast to
	 * IStructurallyComparable. isEquivalentTo() repeats this logic.
	 */
	@Override
	public boolean equals(Object otherObject) {
		build();
		if (otherObject == this) {
			return true;
		}
		if (otherObject == null) {
			return false;
		}
		if (!(otherObject instanceof IGroupPredicateRtMetadata)) {
			return false;
		}
		IGroupPredicateRtMetadata other = (IGroupPredicateRtMetadata)otherObject;
		if (getPredicateGroupKind() == null) {
			if (other.getPredicateGroupKind() != null) {
				return false;
			}
		}
		else if (!predicateGroupKind.equals(other.getPredicateGroupKind())) {
			return false;
		}
		if (getPredicates() == null) {
			if (other.getPredicates() != null) {
				return false;
			}
		}
		else {
			if (other.getPredicates() == null) {
				return false;
			}
			Iterator<IPredicateRtMetadata> thisMdlIterator = getPredicates().iterator();
			Iterator<IPredicateRtMetadata> otherMdlIterator = other.getPredicates().iterator();
			while (thisMdlIterator.hasNext()) {
				if (!otherMdlIterator.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisMdlIterator.next(), otherMdlIterator.next())) {
					return false;
				}
			}
			// Leftover elements mean the other list is longer.
			if (otherMdlIterator.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object otherObject) {
		build();
		if (otherObject == this) {
			return true;
		}
		if (otherObject == null) {
			return false;
		}
		if (!(otherObject instanceof IGroupPredicateRtMetadata)) {
			return false;
		}
		IGroupPredicateRtMetadata other = (IGroupPredicateRtMetadata)otherObject;
		if (getPredicateGroupKind() == null) {
			if (other.getPredicateGroupKind() != null) {
				return false;
			}
		}
		else if (!predicateGroupKind.equals(other.getPredicateGroupKind())) {
			return false;
		}
		if (getPredicates() == null) {
			if (other.getPredicates() != null) {
				return false;
			}
		}
		else {
			if (other.getPredicates() == null) {
				return false;
			}
			Iterator<IPredicateRtMetadata> thisMdlIterator = getPredicates().iterator();
			Iterator<IPredicateRtMetadata> otherMdlIterator = other.getPredicates().iterator();
			while (thisMdlIterator.hasNext()) {
				if (!otherMdlIterator.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisMdlIterator.next(), otherMdlIterator.next())) {
					return false;
				}
			}
			if (otherMdlIterator.hasNext()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts at 58, folds the kind's hash if set, then h * 31 + structuralHashCode for each
	 * predicate in order; an empty list adds nothing. With kind hash k and one predicate hashing
	 * to p the result is (31 * 58 + k) * 31 + p = (1798 + k) * 31 + p.
	 */
	@Override
	public int hashCode() {
		build();
		int _hashCode = 58;
		if (predicateGroupKind != null) {
			_hashCode = 31 * _hashCode + (predicateGroupKind.hashCode());
		}
		if (getPredicates() != null) {
			Iterator<IPredicateRtMetadata> thisMdlIterator = getPredicates().iterator();
			while (thisMdlIterator.hasNext()) {
				_hashCode = _hashCode * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable)thisMdlIterator.next());
			}
		}
		return _hashCode;
	}

	/**
	 * Same computation as hashCode().
	 */
	@Override
	public int structuralHashCode() {
		build();
		int _hashCode = 58;
		if (predicateGroupKind != null) {
			_hashCode = 31 * _hashCode + (predicateGroupKind.hashCode());
		}
		if (getPredicates() != null) {
			Iterator<IPredicateRtMetadata> thisMdlIterator = getPredicates().iterator();
			while (thisMdlIterator.hasNext()) {
				_hashCode = _hashCode * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable)thisMdlIterator.next());
			}
		}
		return _hashCode;
	}
}
