/*
 * Builds runtime metadata for a data binding made of an arbitrary value, an optional binding
 * string and an ordered list of expression parts, and the same object serves as the finished
 * result. Mutators check the lock first. build() needs no field to be set, so it never fails; it
 * only makes the expression list unmodifiable and sets the lock. The comparison and hash methods
 * call build() first, so putting the builder in a hash set or comparing it freezes it. An unset
 * expression list is stored as null and read back as MdList.empty().
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.val;

@SuppressWarnings(value = {})
public final class DataBindingRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IDataBindingRtMetadata {

	private boolean _locked = false;

	// Any object or null; it is compared and hashed through its own equals and hashCode.
	private Object value;
	private String binding;
	// Null until the first add or a non-empty set; setExpression and setFieldValue never store an
	// empty list here, though create(source) can.
	private MdList<IExpressionPartRtMetadata> expression;

	private DataBindingRtMetadataBuilder() {
	}

	public DataBindingRtMetadataBuilder setValue(@Nullable Object value) {
		checkNotLocked();
		this.value = value;
		return this;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

	public DataBindingRtMetadataBuilder setBinding(@Nullable String value) {
		checkNotLocked();
		this.binding = value;
		return this;
	}

	@Override
	public String getBinding() {
		return this.binding;
	}

	// Returns the new child builder rather than this; the child object is itself the list element,
	// so filling it after the call changes this list's content.
	public ExpressionPartRtMetadataBuilder addExpression() {
		checkNotLocked();
		if (this.expression == null) {
			this.expression = MdCollections.wrapMutable(new ArrayList<IExpressionPartRtMetadata>());
		}
		val structure = ExpressionPartRtMetadataBuilder.create();
		((List) this.expression).add(structure);
		return structure;
	}

	public DataBindingRtMetadataBuilder addExpression(IExpressionPartRtMetadata value) {
		checkNotLocked();
		if (this.expression == null) {
			this.expression = MdCollections.wrapMutable(new ArrayList<IExpressionPartRtMetadata>());
		}
		((List) this.expression).add(value);
		return this;
	}

	// Null and an empty list both clear the field to null; a non-empty list is kept by reference
	// until build() wraps it.
	public DataBindingRtMetadataBuilder setExpression(@Nullable MdList<IExpressionPartRtMetadata> value) {
		checkNotLocked();
		if (value == null || value.isEmpty()) {
			this.expression = null;
		} else {
			this.expression = value;
		}
		return this;
	}

	@Override
	public MdList<IExpressionPartRtMetadata> getExpression() {
		if (this.expression == null) {
			return MdList.empty();
		}
		return this.expression;
	}

	public static DataBindingRtMetadataBuilder create() {
		return new DataBindingRtMetadataBuilder();
	}

	/**
	 * Создает построитель со значениями полей исходной структуры
	 * 
	 * @param source
	 *            исходная структура
	 */
	public static DataBindingRtMetadataBuilder create(IDataBindingRtMetadata source) {
		// References are copied without validation. The source's list is copied into a new list,
		// and an empty one stays non-null.
		val builder = create();
		builder.value = source.getValue();
		builder.binding = source.getBinding();
		// Only element references are copied, so the expression parts are shared with the source.
		builder.expression = MdCollections.wrapMutable(new ArrayList<>(source.getExpression()));
		return builder;
	}

	public void rewrapCollections() {
		// all collections are locked when building
	}

	// With no required fields, the first call only wraps the list and sets the lock; later calls
	// return this unchanged.
	public IDataBindingRtMetadata build() {
		if (_locked) {
			return this;
		}
		// lock the collections
		if (this.expression != null) {
			this.expression = MdCollections.unmodifiable(this.expression);
		}
		_locked = true;
		return this;
	}

	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	// "getValue" is stored without a cast, so any object is accepted; "getBinding" and
	// "getExpression" cast and may throw ClassCastException, and an unknown name throws
	// IllegalArgumentException.
	@SuppressWarnings(value = "unchecked")
	public void setFieldValue(String name, Object value) {
		checkNotLocked();
		if (name.equals("getValue")) {
			this.value = value;
		} else if (name.equals("getBinding")) {
			this.binding = (String) value;
		} else if (name.equals("getExpression")) {
			val coll = (MdList<IExpressionPartRtMetadata>) value;
			if (coll.isEmpty()) {
				this.expression = null;
			} else {
				this.expression = coll;
			}
		} else {
			throw new IllegalArgumentException("Unknown field: " + name);
		}
	}

	// Expression parts are compared pairwise in order with StructuralComparison, and lists of
	// different length are unequal; value is compared with value.equals, so for that field the
	// result follows the stored object's own equality.
	@SuppressWarnings(value = "null")
	@Override
	public boolean equals(Object obj) {
		build(); // lock the builder before any operation on it
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IDataBindingRtMetadata)) {
			return false;
		}
		final IDataBindingRtMetadata o = (IDataBindingRtMetadata) obj;
		if (this.getValue() == null) {
			if (o.getValue() != null) {
				return false;
			}
		} else if (!this.value.equals(o.getValue())) {
			return false;
		}
		if (this.getBinding() == null) {
			if (o.getBinding() != null) {
				return false;
			}
		} else if (!this.binding.equals(o.getBinding())) {
			return false;
		}
		if (this.getExpression() == null) {
			if (o.getExpression() != null) {
				return false;
			}
		} else if (o.getExpression() == null) {
			return false;
		} else {
			final Iterator<? extends IStructurallyComparable> current = this.getExpression().iterator();
			final Iterator<? extends IStructurallyComparable> other = o.getExpression().iterator();
			while (current.hasNext()) {
				if (!other.hasNext()) {
					return false;
				} else if (!StructuralComparison.isEquivalent(current.next(), other.next())) {
					return false;
				}
			}
			if (other.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings(value = "null")
	@Override
	public boolean isEquivalentTo(Object obj) {
		build(); // lock the builder before any operation on it
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IDataBindingRtMetadata)) {
			return false;
		}
		final IDataBindingRtMetadata o = (IDataBindingRtMetadata) obj;
		if (this.getValue() == null) {
			if (o.getValue() != null) {
				return false;
			}
		} else if (!this.value.equals(o.getValue())) {
			return false;
		}
		if (this.getBinding() == null) {
			if (o.getBinding() != null) {
				return false;
			}
		} else if (!this.binding.equals(o.getBinding())) {
			return false;
		}
		if (this.getExpression() == null) {
			if (o.getExpression() != null) {
				return false;
			}
		} else if (o.getExpression() == null) {
			return false;
		} else {
			final Iterator<? extends IStructurallyComparable> current = this.getExpression().iterator();
			final Iterator<? extends IStructurallyComparable> other = o.getExpression().iterator();
			while (current.hasNext()) {
				if (!other.hasNext()) {
					return false;
				} else if (!StructuralComparison.isEquivalent(current.next(), other.next())) {
					return false;
				}
			}
			if (other.hasNext()) {
				return false;
			}
		}
		return true;
	}

	// Unset fields are skipped, not counted as zero: with nothing set the result stays 58, and
	// with only binding "a" (hash 97) it is 31 * 58 + 97 = 1895. structuralHashCode computes the
	// same value.
	@Override
	public int hashCode() {
		build(); // lock the builder before any operation on it
		final int prime = 31;
		int result = 58;
		if (this.value != null) {
			result = prime * result + this.value.hashCode();
		}
		if (this.binding != null) {
			result = prime * result + this.binding.hashCode();
		}
		if (this.getExpression() != null) {
			final Iterator<? extends IStructurallyComparable> current = this.getExpression().iterator();
			while (current.hasNext()) {
				result = prime * result + StructuralComparison.structuralHashCode(current.next());
			}
		}
		return result;
	}

	@Override
	public int structuralHashCode() {
		build(); // lock the builder before any operation on it
		final int prime = 31;
		int result = 58;
		if (this.value != null) {
			result = prime * result + this.value.hashCode();
		}
		if (this.binding != null) {
			result = prime * result + this.binding.hashCode();
		}
		if (this.getExpression() != null) {
			final Iterator<? extends IStructurallyComparable> current = this.getExpression().iterator();
			while (current.hasNext()) {
				result = prime * result + StructuralComparison.structuralHashCode(current.next());
			}
		}
		return result;
	}

	// Returns this builder after build(), which locks it.
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
