/*
 * Holds the runtime metadata of a timer in a single object that is both the mutable builder and
 * the finished read-only value. Setters, the nested build methods and setFieldValue fill the
 * fields until build() checks the required ones, freezes the metric list and sets a lock, after
 * which those mutators throw. create(ITimerRtMetadata) copies an existing value into a fresh,
 * unlocked builder for editing. Equality, equivalence and both hash codes call build() first, and
 * they compare the nested period, repeat count and updating metrics structurally through
 * IStructurallyComparable.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;

import java.util.ArrayList;
import java.util.List;

public final class TimerRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, ITimerRtMetadata {

	/**
	 * Required by build(); set either to an external value or to a nested builder created by
	 * buildPeriod().
	 */
	private IDataBindingRtMetadata period;
	private IDataBindingRtMetadata repeatCount;
	private java.util.UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	/**
	 * Null stands for "no metrics": the setters turn an empty list into null, and
	 * getUpdatingMetrics() reports null as an empty list; build() replaces it with an unmodifiable
	 * view.
	 */
	private com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Set only by a successful build(); from then on checkNotLocked() throws and build() returns
	 * at once.
	 */
	private boolean _locked = false;

	private TimerRtMetadataBuilder() {
	}

	/**
	 * Replaces any earlier period with a new nested builder and returns it, so the caller fills it
	 * in place; the cast holds because the field was just assigned that builder.
	 */
	public DataBindingRtMetadataBuilder buildPeriod() {
		checkNotLocked();
		period = DataBindingRtMetadataBuilder.create();
		return (DataBindingRtMetadataBuilder) period;
	}

	public TimerRtMetadataBuilder setPeriod(IDataBindingRtMetadata value) {
		checkNotLocked();
		this.period = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPeriod() {
		return period;
	}

	/**
	 * Same pattern as buildPeriod(), for the required repeat count.
	 */
	public DataBindingRtMetadataBuilder buildRepeatCount() {
		checkNotLocked();
		repeatCount = DataBindingRtMetadataBuilder.create();
		return (DataBindingRtMetadataBuilder) repeatCount;
	}

	public TimerRtMetadataBuilder setRepeatCount(IDataBindingRtMetadata value) {
		checkNotLocked();
		this.repeatCount = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getRepeatCount() {
		return repeatCount;
	}

	public TimerRtMetadataBuilder setId(java.util.UUID value) {
		checkNotLocked();
		this.id = value;
		return this;
	}

	@Override
	public java.util.UUID getId() {
		return id;
	}

	public TimerRtMetadataBuilder setName(String value) {
		checkNotLocked();
		this.name = value;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public TimerRtMetadataBuilder setDescription(String value) {
		checkNotLocked();
		this.description = value;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Optional: build() does not check this field, so null is a valid final value.
	 */
	public TimerRtMetadataBuilder setMetricsUpdate(@com.e1c.annotations.Nullable String value) {
		checkNotLocked();
		this.metricsUpdate = value;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Creates the list on first use; the nested builder is added before the caller fills it, so
	 * edits made through the returned builder appear in the list.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		if (updatingMetrics == null)
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		UpdatingMetricRtMetadataBuilder nested = UpdatingMetricRtMetadataBuilder.create();
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(nested);
		return nested;
	}

	/**
	 * Shares the lazy list creation with the no-argument overload but returns this for chaining
	 * instead of the nested element.
	 */
	public TimerRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (updatingMetrics == null)
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(value);
		return this;
	}

	/**
	 * An empty list is stored as null so that empty and unset look the same; a null argument fails
	 * on isEmpty() with NullPointerException.
	 */
	public TimerRtMetadataBuilder setUpdatingMetrics(com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty())
			this.updatingMetrics = null;
		else
			this.updatingMetrics = value;
		return this;
	}

	@Override
	public com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// Callers never get null here; an unset list comes back as an empty list.
		if (updatingMetrics == null)
			return com.e1c.g5rt.appengine.core.mdd.model.collections.MdList.<IUpdatingMetricRtMetadata>empty();
		return updatingMetrics;
	}

	/**
	 * The constructor is private, so instances come only from these factories.
	 */
	public static TimerRtMetadataBuilder create() {
		return new TimerRtMetadataBuilder();
	}

	/**
	 * Field references are copied as they are, so nested period and repeat-count values are shared
	 * with the source; the result is unlocked even when the source was already built.
	 */
	public static TimerRtMetadataBuilder create(ITimerRtMetadata value) {
		TimerRtMetadataBuilder result = create();
		result.period = value.getPeriod();
		result.repeatCount = value.getRepeatCount();
		result.id = value.getId();
		result.name = value.getName();
		result.description = value.getDescription();
		result.metricsUpdate = value.getMetricsUpdate();
		// The list is copied into a new list; unlike the setters, an empty list stays
		// non-null here.
		result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(value.getUpdatingMetrics()));
		return result;
	}

	public void rewrapCollections() {
	}

	/**
	 * Calling build() again returns this without checking anything. Required fields are checked in
	 * this order, and the first null one is named in the exception; for example, a builder with
	 * only id and name set fails on "period".
	 */
	public ITimerRtMetadata build() {
		if (this._locked)
			return this;

		if (period == null)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException("period");

		if (repeatCount == null)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException("repeatCount");

		if (id == null)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException("id");

		if (name == null)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException("name");

		if (description == null)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException("description");

		// Wrapping the list stops changes through getUpdatingMetrics() after locking; if a
		// required-field check above throws, this step and the lock are skipped and the builder
		// stays editable.
		if (updatingMetrics != null)
			updatingMetrics = MdCollections.unmodifiable(updatingMetrics);

		this._locked = true;

		return this;
	}

	/**
	 * Guard called first by every setter and add method, so a locked instance is never partly
	 * changed.
	 */
	private void checkNotLocked() {
		if (_locked)
			throw new com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException();
	}

	// Sets a field by the name of its getter.
	public void setFieldValue(String name, Object value) {
		checkNotLocked();
		// Keys are getter names, for example "getName" sets name; a value of the wrong type throws
		// ClassCastException and an unmatched name reaches the IllegalArgumentException at the
		// end.
		if (name.equals("getPeriod")) {
			this.period = (IDataBindingRtMetadata) value;
			return;
		}
		if (name.equals("getRepeatCount")) {
			this.repeatCount = (IDataBindingRtMetadata) value;
			return;
		}
		if (name.equals("getId")) {
			this.id = (java.util.UUID) value;
			return;
		}
		if (name.equals("getName")) {
			this.name = (String) value;
			return;
		}
		if (name.equals("getDescription")) {
			this.description = (String) value;
			return;
		}
		if (name.equals("getMetricsUpdate")) {
			this.metricsUpdate = (String) value;
			return;
		}
		if (name.equals("getUpdatingMetrics")) {
			// Applies the same empty-to-null rule as setUpdatingMetrics().
			if (((com.e1c.g5rt.appengine.core.mdd.model.collections.MdList) value).isEmpty())
				this.updatingMetrics = null;
			else
				this.updatingMetrics = (com.e1c.g5rt.appengine.core.mdd.model.collections.MdList) value;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + name);
	}

	@Override
	public boolean equals(Object other) {
		// Because build() runs first, comparing an incomplete builder throws
		// RtMetadataFieldNotInitializedException, and comparing a complete one locks it.
		build();
		if (other == this)
			return true;
		if (other == null)
			return false;
		// Any ITimerRtMetadata implementation can be equal to this one, not only another builder.
		if (!(other instanceof ITimerRtMetadata))
			return false;
		ITimerRtMetadata that = (ITimerRtMetadata) other;
		if (getPeriod() == null) {
			if (that.getPeriod() != null)
				return false;
		} else {
			// Nested bindings are compared with isEquivalentTo() rather than equals().
			if (!((IStructurallyComparable) period).isEquivalentTo(that.getPeriod()))
				return false;
		}
		if (getRepeatCount() == null) {
			if (that.getRepeatCount() != null)
				return false;
		} else {
			if (!((IStructurallyComparable) repeatCount).isEquivalentTo(that.getRepeatCount()))
				return false;
		}
		if (getId() == null) {
			if (that.getId() != null)
				return false;
		} else {
			if (!id.equals(that.getId()))
				return false;
		}
		if (getName() == null) {
			if (that.getName() != null)
				return false;
		} else {
			if (!name.equals(that.getName()))
				return false;
		}
		if (getDescription() == null) {
			if (that.getDescription() != null)
				return false;
		} else {
			if (!description.equals(that.getDescription()))
				return false;
		}
		if (getMetricsUpdate() == null) {
			if (that.getMetricsUpdate() != null)
				return false;
		} else {
			if (!metricsUpdate.equals(that.getMetricsUpdate()))
				return false;
		}
		if (getUpdatingMetrics() == null) {
			if (that.getUpdatingMetrics() != null)
				return false;
		} else {
			if (that.getUpdatingMetrics() == null)
				return false;
			// Metrics are compared pairwise in order and the counts must match: [a, b] against [a]
			// fails on the second step because the other iterator is exhausted.
			java.util.Iterator<IUpdatingMetricRtMetadata> thisIterator = getUpdatingMetrics().iterator();
			java.util.Iterator<IUpdatingMetricRtMetadata> otherIterator = that.getUpdatingMetrics().iterator();
			while (thisIterator.hasNext()) {
				if (!otherIterator.hasNext())
					return false;
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIterator.next(), otherIterator.next()))
					return false;
			}
			if (otherIterator.hasNext())
				return false;
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object other) {
		// Performs the same build and field-by-field checks as equals().
		build();
		if (other == this)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof ITimerRtMetadata))
			return false;
		ITimerRtMetadata that = (ITimerRtMetadata) other;
		if (getPeriod() == null) {
			if (that.getPeriod() != null)
				return false;
		} else {
			if (!((IStructurallyComparable) period).isEquivalentTo(that.getPeriod()))
				return false;
		}
		if (getRepeatCount() == null) {
			if (that.getRepeatCount() != null)
				return false;
		} else {
			if (!((IStructurallyComparable) repeatCount).isEquivalentTo(that.getRepeatCount()))
				return false;
		}
		if (getId() == null) {
			if (that.getId() != null)
				return false;
		} else {
			if (!id.equals(that.getId()))
				return false;
		}
		if (getName() == null) {
			if (that.getName() != null)
				return false;
		} else {
			if (!name.equals(that.getName()))
				return false;
		}
		if (getDescription() == null) {
			if (that.getDescription() != null)
				return false;
		} else {
			if (!description.equals(that.getDescription()))
				return false;
		}
		if (getMetricsUpdate() == null) {
			if (that.getMetricsUpdate() != null)
				return false;
		} else {
			if (!metricsUpdate.equals(that.getMetricsUpdate()))
				return false;
		}
		if (getUpdatingMetrics() == null) {
			if (that.getUpdatingMetrics() != null)
				return false;
		} else {
			if (that.getUpdatingMetrics() == null)
				return false;
			java.util.Iterator<IUpdatingMetricRtMetadata> thisIterator = getUpdatingMetrics().iterator();
			java.util.Iterator<IUpdatingMetricRtMetadata> otherIterator = that.getUpdatingMetrics().iterator();
			while (thisIterator.hasNext()) {
				if (!otherIterator.hasNext())
					return false;
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIterator.next(), otherIterator.next()))
					return false;
			}
			if (otherIterator.hasNext())
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		build();
		// Each non-null field mixes in as prime * result + hash, and int overflow simply wraps;
		// after period with hash h the value is 31 * 58 + h = 1798 + h. A null metricsUpdate is
		// skipped rather than counted.
		int result = 58;
		final int prime = 31;
		if (period != null)
			result = prime * result + ((IStructurallyComparable) period).structuralHashCode();
		if (repeatCount != null)
			result = prime * result + ((IStructurallyComparable) repeatCount).structuralHashCode();
		if (id != null)
			result = prime * result + id.hashCode();
		if (name != null)
			result = prime * result + name.hashCode();
		if (description != null)
			result = prime * result + description.hashCode();
		if (metricsUpdate != null)
			result = prime * result + metricsUpdate.hashCode();
		// The metric loop depends on order, matching the ordered comparison in equals().
		if (getUpdatingMetrics() != null)
			for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics())
				result = result * prime + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
		return result;
	}

	@Override
	public int structuralHashCode() {
		// Computes the same value as hashCode(), so instances that are equal also agree on this
		// hash.
		build();
		int result = 58;
		final int prime = 31;
		if (period != null)
			result = prime * result + ((IStructurallyComparable) period).structuralHashCode();
		if (repeatCount != null)
			result = prime * result + ((IStructurallyComparable) repeatCount).structuralHashCode();
		if (id != null)
			result = prime * result + id.hashCode();
		if (name != null)
			result = prime * result + name.hashCode();
		if (description != null)
			result = prime * result + description.hashCode();
		if (metricsUpdate != null)
			result = prime * result + metricsUpdate.hashCode();
		if (getUpdatingMetrics() != null)
			for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics())
				result = result * prime + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
		return result;
	}

	public IRtMetadata toRtMetadata() {
		// Returns this same instance after locking it, not a separate copy.
		return build();
	}
}
