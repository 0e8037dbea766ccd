/*
 * Builds runtime metadata for a content-based router, and the same object serves as the finished
 * read-only result. Setters and add methods fill fields while the instance is unlocked. build()
 * checks that id, name and description are set, makes the updating-metrics list unmodifiable and
 * sets the lock, after which every mutator throws RtMetadataLockedException through
 * checkNotLocked. equals, isEquivalentTo, hashCode and structuralHashCode each call build() first,
 * so comparing or hashing an unfinished builder locks it or, if a required field is missing,
 * throws. The updating-metrics list stays null until something is added, and its getter returns
 * MdList.empty() in that case.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import lombok.val;

@SuppressWarnings(value = {})
public final class ContentBasedRouterRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IContentBasedRouterRtMetadata {

	// Set once by a successful build() and never cleared; while true every mutator throws and
	// build() returns at once.
	private boolean _locked = false;

	// Optional, like metricsUpdate; build() does not require it, and equals and hashCode treat
	// null as a value of its own.
	private String onRecipientsSelection;
	// id, name and description must be non-null when build() runs, or it throws
	// RtMetadataFieldNotInitializedException naming the first one missing, checked in that order.
	private UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	// Null means no metrics: the list is created on the first add, and assigning an empty list
	// through setUpdatingMetrics or setFieldValue stores null instead.
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	// Instances come only from the create methods.
	private ContentBasedRouterRtMetadataBuilder() {
	}

	public ContentBasedRouterRtMetadataBuilder setOnRecipientsSelection(@Nullable String value) {
		checkNotLocked();
		this.onRecipientsSelection = value;
		return this;
	}

	@Override
	public String getOnRecipientsSelection() {
		return this.onRecipientsSelection;
	}

	public ContentBasedRouterRtMetadataBuilder setId(UUID value) {
		checkNotLocked();
		this.id = value;
		return this;
	}

	@Override
	public UUID getId() {
		return this.id;
	}

	public ContentBasedRouterRtMetadataBuilder setName(String value) {
		checkNotLocked();
		this.name = value;
		return this;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public ContentBasedRouterRtMetadataBuilder setDescription(String value) {
		checkNotLocked();
		this.description = value;
		return this;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	public ContentBasedRouterRtMetadataBuilder setMetricsUpdate(@Nullable String value) {
		checkNotLocked();
		this.metricsUpdate = value;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return this.metricsUpdate;
	}

	// Appends a new child builder and returns that child, not this, so the caller fills in the
	// metric after adding it; the child object is itself the list element, so later changes to it
	// show up in this list.
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		val structure = UpdatingMetricRtMetadataBuilder.create();
		((List) this.updatingMetrics).add(structure);
		return structure;
	}

	// Appends the given element as is, with no null check, and returns this for chaining; like the
	// no-argument form it creates the list on first use.
	public ContentBasedRouterRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List) this.updatingMetrics).add(value);
		return this;
	}

	// Replaces the whole list rather than appending; the argument must be non-null because isEmpty
	// is called on it, and an empty list is stored as null. A non-empty list is kept by reference
	// until build() wraps it.
	public ContentBasedRouterRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty()) {
			this.updatingMetrics = null;
		} else {
			this.updatingMetrics = value;
		}
		return this;
	}

	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// Returns an empty list instead of null so callers can iterate without a null check.
		if (this.updatingMetrics == null) {
			return MdList.empty();
		}
		return this.updatingMetrics;
	}

	public static ContentBasedRouterRtMetadataBuilder create() {
		return new ContentBasedRouterRtMetadataBuilder();
	}

	/**
	 * Создает построитель со значениями полей исходной структуры
	 * @param source исходная структура
	 */
	public static ContentBasedRouterRtMetadataBuilder create(IContentBasedRouterRtMetadata source) {
		// Fields are copied without validation and the new builder is unlocked. The list the
		// source returns is copied into a new list, and an empty one stays non-null,
		// unlike in setUpdatingMetrics.
		val builder = create();
		builder.onRecipientsSelection = source.getOnRecipientsSelection();
		builder.id = source.getId();
		builder.name = source.getName();
		builder.description = source.getDescription();
		builder.metricsUpdate = source.getMetricsUpdate();
		// The ArrayList copy takes only element references, so the new builder shares the metric
		// objects with the source.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
		return builder;
	}

	public void rewrapCollections() {
		// all collections are locked when building
	}

	public IContentBasedRouterRtMetadata build() {
		// A repeated call skips validation and returns the same instance, so build() can be called
		// any number of times, which the comparison and hash methods depend on.
		if (_locked) {
			return this;
		}
		// These checks run before anything is locked, so when one throws the builder stays
		// editable and can be completed and built again.
		if (this.id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (this.name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (this.description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		// lock the collections
		if (this.updatingMetrics != null) {
			// The lock flag is set only after the list is wrapped, so a locked builder never holds
			// the mutable list.
			this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
		}
		_locked = true;
		return this;
	}

	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	// Sets a field by the name of its getter, e.g. "getName" sets name; any other string throws
	// IllegalArgumentException, a value of the wrong type throws ClassCastException, and for
	// "getUpdatingMetrics" an empty list is stored as null as in setUpdatingMetrics.
	@SuppressWarnings(value = "unchecked")
	public void setFieldValue(String name, Object value) {
		checkNotLocked();
		if (name.equals("getOnRecipientsSelection")) {
			this.onRecipientsSelection = (String) value;
		} else if (name.equals("getId")) {
			this.id = (UUID) value;
		} else if (name.equals("getName")) {
			this.name = (String) value;
		} else if (name.equals("getDescription")) {
			this.description = (String) value;
		} else if (name.equals("getMetricsUpdate")) {
			this.metricsUpdate = (String) value;
		} else if (name.equals("getUpdatingMetrics")) {
			val coll = (MdList<IUpdatingMetricRtMetadata>) value;
			if (coll.isEmpty()) {
				this.updatingMetrics = null;
			} else {
				this.updatingMetrics = coll;
			}
		} else {
			throw new IllegalArgumentException("Unknown field: " + name);
		}
	}

	// Runs the same checks as isEquivalentTo: each scalar field is compared null-safely against
	// the other object's getters, so any IContentBasedRouterRtMetadata implementation can equal
	// this builder, not only another builder.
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
		if (!(obj instanceof IContentBasedRouterRtMetadata)) {
			return false;
		}
		final IContentBasedRouterRtMetadata o = (IContentBasedRouterRtMetadata) obj;
		if (this.getOnRecipientsSelection() == null) {
			if (o.getOnRecipientsSelection() != null) {
				return false;
			}
		} else if (!this.onRecipientsSelection.equals(o.getOnRecipientsSelection())) {
			return false;
		}
		if (this.getId() == null) {
			if (o.getId() != null) {
				return false;
			}
		} else if (!this.id.equals(o.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (o.getName() != null) {
				return false;
			}
		} else if (!this.name.equals(o.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (o.getDescription() != null) {
				return false;
			}
		} else if (!this.description.equals(o.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (o.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!this.metricsUpdate.equals(o.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (o.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (o.getUpdatingMetrics() == null) {
			return false;
		} else {
			// Elements are compared pairwise in order with StructuralComparison; lists of
			// different length are unequal.
			final Iterator<? extends IStructurallyComparable> current = this.getUpdatingMetrics().iterator();
			final Iterator<? extends IStructurallyComparable> other = o.getUpdatingMetrics().iterator();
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
		if (!(obj instanceof IContentBasedRouterRtMetadata)) {
			return false;
		}
		final IContentBasedRouterRtMetadata o = (IContentBasedRouterRtMetadata) obj;
		if (this.getOnRecipientsSelection() == null) {
			if (o.getOnRecipientsSelection() != null) {
				return false;
			}
		} else if (!this.onRecipientsSelection.equals(o.getOnRecipientsSelection())) {
			return false;
		}
		if (this.getId() == null) {
			if (o.getId() != null) {
				return false;
			}
		} else if (!this.id.equals(o.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (o.getName() != null) {
				return false;
			}
		} else if (!this.name.equals(o.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (o.getDescription() != null) {
				return false;
			}
		} else if (!this.description.equals(o.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (o.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!this.metricsUpdate.equals(o.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (o.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (o.getUpdatingMetrics() == null) {
			return false;
		} else {
			final Iterator<? extends IStructurallyComparable> current = this.getUpdatingMetrics().iterator();
			final Iterator<? extends IStructurallyComparable> other = o.getUpdatingMetrics().iterator();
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

	// Starts at 58 and, for each non-null field in declaration order, folds in result = 31 *
	// result + that field's hash, skipping null fields entirely; e.g. with onRecipientsSelection
	// "a" (hash 97) the first step gives 31 * 58 + 97 = 1895. Each list element adds its
	// structural hash in list order, so reordering metrics changes the result. structuralHashCode
	// computes exactly the same value.
	@Override
	public int hashCode() {
		build(); // lock the builder before any operation on it
		final int prime = 31;
		int result = 58;
		if (this.onRecipientsSelection != null) {
			result = prime * result + this.onRecipientsSelection.hashCode();
		}
		if (this.id != null) {
			result = prime * result + this.id.hashCode();
		}
		if (this.name != null) {
			result = prime * result + this.name.hashCode();
		}
		if (this.description != null) {
			result = prime * result + this.description.hashCode();
		}
		if (this.metricsUpdate != null) {
			result = prime * result + this.metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			final Iterator<? extends IStructurallyComparable> current = this.getUpdatingMetrics().iterator();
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
		if (this.onRecipientsSelection != null) {
			result = prime * result + this.onRecipientsSelection.hashCode();
		}
		if (this.id != null) {
			result = prime * result + this.id.hashCode();
		}
		if (this.name != null) {
			result = prime * result + this.name.hashCode();
		}
		if (this.description != null) {
			result = prime * result + this.description.hashCode();
		}
		if (this.metricsUpdate != null) {
			result = prime * result + this.metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			final Iterator<? extends IStructurallyComparable> current = this.getUpdatingMetrics().iterator();
			while (current.hasNext()) {
				result = prime * result + StructuralComparison.structuralHashCode(current.next());
			}
		}
		return result;
	}

	// Returns this builder after build(), so it can throw for missing required fields just as
	// build() does.
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
