/*
 * Holds an element's metadata: three optional strings (onBeforeConnect, onMessageProcessing,
 * metricsUpdate), two data bindings, a required id, name and description, and a list of updating
 * metrics. The same object serves as the builder and, once build() locks it, as the ISqlRtMetadata
 * that build() returns. Every mutator passes through checkNotLocked. build() requires id, name and
 * description, wraps the metrics list with MdCollections.unmodifiable and sets the lock. equals,
 * isEquivalentTo and the two hash methods call build() first, so an incomplete builder throws
 * instead of comparing. The metrics list is kept null when empty, and getUpdatingMetrics hides
 * that by returning an empty list.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class SqlRtMetadataBuilder
	implements
		IRtMetadataBuilder,
		IStructurallyComparable,
		com.e1c.g5rt.appengine.esb.common.rtmetadata.ISqlRtMetadata {
	private String onBeforeConnect;
	private String onMessageProcessing;
	/**
	 * Both data bindings must implement IStructurallyComparable, since the comparison and hash
	 * methods cast them to it.
	 */
	private IDataBindingRtMetadata connectionString;
	private IDataBindingRtMetadata ignoreErrors;
	private java.util.UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	/**
	 * Null stands for an empty list. It is created lazily by addUpdatingMetrics and reset to null
	 * by an empty setUpdatingMetrics or setFieldValue, so the field holds an empty list only after
	 * create(source).
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Only a successful build() sets this, and nothing clears it.
	 */
	private boolean _locked = false;

	private SqlRtMetadataBuilder() {
	}

	/**
	 * onBeforeConnect, onMessageProcessing and metricsUpdate are optional, and build() never
	 * checks them.
	 */
	public SqlRtMetadataBuilder setOnBeforeConnect(@Nullable String onBeforeConnect) {
		checkNotLocked();
		this.onBeforeConnect = onBeforeConnect;
		return this;
	}

	@Override
	public String getOnBeforeConnect() {
		return onBeforeConnect;
	}

	public SqlRtMetadataBuilder setOnMessageProcessing(@Nullable String onMessageProcessing) {
		checkNotLocked();
		this.onMessageProcessing = onMessageProcessing;
		return this;
	}

	@Override
	public String getOnMessageProcessing() {
		return onMessageProcessing;
	}

	/**
	 * Stores a fresh empty binding builder as the connection string, replacing any earlier value,
	 * and returns it so the caller fills it in place.
	 */
	public DataBindingRtMetadataBuilder buildConnectionString() {
		checkNotLocked();
		DataBindingRtMetadataBuilder fieldBuilder = DataBindingRtMetadataBuilder.create();
		this.connectionString = fieldBuilder;
		return fieldBuilder;
	}

	public SqlRtMetadataBuilder setConnectionString(
			@Nullable IDataBindingRtMetadata connectionString) {
		checkNotLocked();
		this.connectionString = connectionString;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getConnectionString() {
		return connectionString;
	}

	public DataBindingRtMetadataBuilder buildIgnoreErrors() {
		checkNotLocked();
		DataBindingRtMetadataBuilder fieldBuilder = DataBindingRtMetadataBuilder.create();
		this.ignoreErrors = fieldBuilder;
		return fieldBuilder;
	}

	public SqlRtMetadataBuilder setIgnoreErrors(@Nullable IDataBindingRtMetadata ignoreErrors) {
		checkNotLocked();
		this.ignoreErrors = ignoreErrors;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getIgnoreErrors() {
		return ignoreErrors;
	}

	public SqlRtMetadataBuilder setId(java.util.UUID id) {
		checkNotLocked();
		this.id = id;
		return this;
	}

	@Override
	public java.util.UUID getId() {
		return id;
	}

	public SqlRtMetadataBuilder setName(String name) {
		checkNotLocked();
		this.name = name;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public SqlRtMetadataBuilder setDescription(String description) {
		checkNotLocked();
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public SqlRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
		checkNotLocked();
		this.metricsUpdate = metricsUpdate;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Constructs and adds to collection an instance of inner builder.
	 * To customize the state of the instance, use methods of builder
	 * instance.
	 *
	 * @return the added instance of inner builder
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		// Creates the backing list on the first add. The new item is an unfilled builder appended
		// at the end, so list order follows call order, and equals and the hashes depend on that
		// order.
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections
				.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		UpdatingMetricRtMetadataBuilder fieldBuilder = UpdatingMetricRtMetadataBuilder
			.create();
		((List) updatingMetrics).add(fieldBuilder);
		return fieldBuilder;
	}

	/**
	 * Adds an instance to the collection.
	 */
	public SqlRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata item) {
		// Appends item as given, with no null or type check, using the same lazy creation as the
		// builder-returning overload.
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections
				.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List) updatingMetrics).add(item);
		return this;
	}

	/**
	 * Set external collection as a new content of the collection. The external
	 * collections is used as is, without creating copies of the collection or
	 * its items. An empty collection clears the field.
	 */
	public SqlRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> collection) {
		checkNotLocked();
		// A null collection throws NullPointerException here. An empty one is stored as null, so
		// the getter and the comparisons treat it like a list that was never set.
		if ((collection).isEmpty()) {
			this.updatingMetrics = null;
			return this;
		}
		this.updatingMetrics = collection;
		return this;
	}

	/**
	 * Returns the collection instance contained in the builder, or an empty
	 * list when none was set.
	 */
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// Never returns null, so equals and the hash methods can iterate without a null check.
		if (this.updatingMetrics == null)
			return MdList.empty();
		return this.updatingMetrics;
	}

	public static SqlRtMetadataBuilder create() {
		return new SqlRtMetadataBuilder();
	}

	/**
	 * Only references are copied, and source.getUpdatingMetrics() into a new list. An empty list
	 * from the source is kept as a non-null empty list, and the new builder starts unlocked.
	 */
	public static SqlRtMetadataBuilder create(ISqlRtMetadata source) {
		SqlRtMetadataBuilder builder = create();
		builder.onBeforeConnect = source.getOnBeforeConnect();
		builder.onMessageProcessing = source.getOnMessageProcessing();
		builder.connectionString = source.getConnectionString();
		builder.ignoreErrors = source.getIgnoreErrors();
		builder.id = source.getId();
		builder.name = source.getName();
		builder.description = source.getDescription();
		builder.metricsUpdate = source.getMetricsUpdate();
		// The ArrayList copy needs source.getUpdatingMetrics() to be non-null, or it throws
		// NullPointerException.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
		return builder;
	}

	public void rewrapCollections() {
	}

	/**
	 * Once locked, a second call returns this without rechecking. Required fields are checked in
	 * the order id, name, description, so the first missing one is named in the exception.
	 */
	public ISqlRtMetadata build() {
		if (this._locked)
			return this;
		if (this.id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (this.name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (this.description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		// Swaps the list for MdCollections.unmodifiable before locking; a null list stays null and
		// the getter reports it as empty.
		if (this.updatingMetrics != null) {
			this.updatingMetrics = MdCollections
				.unmodifiable(this.updatingMetrics);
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
	@SuppressWarnings("unchecked")
	public void setFieldValue(String name, Object value) {

		// The lock is checked first, so even an unknown name throws RtMetadataLockedException on a
		// locked builder; a value of the wrong type fails its cast with ClassCastException.
		checkNotLocked();

		if (name.equals("getOnBeforeConnect")) {
			onBeforeConnect = (String) value;
			return;
		}
		if (name.equals("getOnMessageProcessing")) {
			onMessageProcessing = (String) value;
			return;
		}
		if (name.equals("getConnectionString")) {
			connectionString = (IDataBindingRtMetadata) value;
			return;
		}
		if (name.equals("getIgnoreErrors")) {
			ignoreErrors = (IDataBindingRtMetadata) value;
			return;
		}
		if (name.equals("getId")) {
			id = (java.util.UUID) value;
			return;
		}
		if (name.equals("getName")) {
			this.name = (String) value;
			return;
		}
		if (name.equals("getDescription")) {
			description = (String) value;
			return;
		}
		if (name.equals("getMetricsUpdate")) {
			metricsUpdate = (String) value;
			return;
		}
		if (name.equals("getUpdatingMetrics")) {
			// Mirrors setUpdatingMetrics: an empty list becomes null, and a null value throws
			// NullPointerException.
			if (((MdList<IUpdatingMetricRtMetadata>) value).isEmpty()) {
				this.updatingMetrics = null;
				return;
			}

			this.updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
			return;
		}

		throw new IllegalArgumentException("Unknown field: " + name);
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public boolean equals(Object o) {
		// Locks this instance as a side effect and throws when a required field is missing; only
		// this side is built.
		build();

		if (o == this)
			return true;

		if (o == null)
			return false;

		if (!(o instanceof ISqlRtMetadata))
			return false;

		ISqlRtMetadata other = (ISqlRtMetadata) o;

		// Strings and the id are compared with equals, while the two bindings use their own
		// isEquivalentTo.
		if (this.getOnBeforeConnect() == null) {
			if (other.getOnBeforeConnect() != null)
				return false;
		}
		else if (!this.onBeforeConnect.equals(other.getOnBeforeConnect()))
			return false;

		if (this.getOnMessageProcessing() == null) {
			if (other.getOnMessageProcessing() != null)
				return false;
		}
		else if (!this.onMessageProcessing.equals(other.getOnMessageProcessing()))
			return false;

		if (this.getConnectionString() == null) {
			if (other.getConnectionString() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.connectionString)
			.isEquivalentTo(other.getConnectionString()))
			return false;

		if (this.getIgnoreErrors() == null) {
			if (other.getIgnoreErrors() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.ignoreErrors)
			.isEquivalentTo(other.getIgnoreErrors()))
			return false;

		if (this.getId() == null) {
			if (other.getId() != null)
				return false;
		}
		else if (!this.id.equals(other.getId()))
			return false;

		if (this.getName() == null) {
			if (other.getName() != null)
				return false;
		}
		else if (!this.name.equals(other.getName()))
			return false;

		if (this.getDescription() == null) {
			if (other.getDescription() != null)
				return false;
		}
		else if (!this.description.equals(other.getDescription()))
			return false;

		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null)
				return false;
		}
		else if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
			return false;

		// this.getUpdatingMetrics() is never null, so an unset list reads as empty. For example, a
		// builder given an empty setUpdatingMetrics equals one copied by create(source) from a
		// source with no metrics.
		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null)
				return false;
		}
		else if (other.getUpdatingMetrics() == null)
			return false;
		else {
			Iterator iterator = this.getUpdatingMetrics().iterator();
			Iterator iteratorOther = other.getUpdatingMetrics().iterator();

			// Walks both lists in step. Unequal lengths fail through the hasNext checks, and items
			// are compared pairwise in order, so the same items in another order are not equal.
			while (iterator.hasNext()) {
				if (!iteratorOther.hasNext())
					return false;

				if (!StructuralComparison.isEquivalent(
						(IStructurallyComparable) iterator.next(),
						iteratorOther.next())) {
					return false;
				}
			}

			if (iteratorOther.hasNext())
				return false;

		}

		return true;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public boolean isEquivalentTo(Object o) {
		// Runs the same field-by-field checks as equals, so both give the same answer.
		build();

		if (o == this)
			return true;

		if (o == null)
			return false;

		if (!(o instanceof ISqlRtMetadata))
			return false;

		ISqlRtMetadata other = (ISqlRtMetadata) o;

		if (this.getOnBeforeConnect() == null) {
			if (other.getOnBeforeConnect() != null)
				return false;
		}
		else if (!this.onBeforeConnect.equals(other.getOnBeforeConnect()))
			return false;

		if (this.getOnMessageProcessing() == null) {
			if (other.getOnMessageProcessing() != null)
				return false;
		}
		else if (!this.onMessageProcessing.equals(other.getOnMessageProcessing()))
			return false;

		if (this.getConnectionString() == null) {
			if (other.getConnectionString() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.connectionString)
			.isEquivalentTo(other.getConnectionString()))
			return false;

		if (this.getIgnoreErrors() == null) {
			if (other.getIgnoreErrors() != null)
				return false;
		}
		else if (!((IStructurallyComparable) this.ignoreErrors)
			.isEquivalentTo(other.getIgnoreErrors()))
			return false;

		if (this.getId() == null) {
			if (other.getId() != null)
				return false;
		}
		else if (!this.id.equals(other.getId()))
			return false;

		if (this.getName() == null) {
			if (other.getName() != null)
				return false;
		}
		else if (!this.name.equals(other.getName()))
			return false;

		if (this.getDescription() == null) {
			if (other.getDescription() != null)
				return false;
		}
		else if (!this.description.equals(other.getDescription()))
			return false;

		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null)
				return false;
		}
		else if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
			return false;

		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null)
				return false;
		}
		else if (other.getUpdatingMetrics() == null)
			return false;
		else {
			Iterator iterator = this.getUpdatingMetrics().iterator();
			Iterator iteratorOther = other.getUpdatingMetrics().iterator();

			while (iterator.hasNext()) {
				if (!iteratorOther.hasNext())
					return false;

				if (!StructuralComparison.isEquivalent(
						(IStructurallyComparable) iterator.next(),
						iteratorOther.next())) {
					return false;
				}
			}

			if (iteratorOther.hasNext())
				return false;

		}

		return true;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public int hashCode() {
		build();

		// Starts at 58 and folds each non-null field as 31 * result + hash. A null field is
		// skipped entirely, so it leaves result unchanged instead of multiplying it by 31.
		int result = 58;

		if (this.onBeforeConnect != null) {
			result = 31 * result + this.onBeforeConnect.hashCode();
		}

		if (this.onMessageProcessing != null) {
			result = 31 * result + this.onMessageProcessing.hashCode();
		}

		if (this.connectionString != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.connectionString).structuralHashCode();
		}

		if (this.ignoreErrors != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.ignoreErrors).structuralHashCode();
		}

		if (this.id != null) {
			result = 31 * result + this.id.hashCode();
		}

		if (this.name != null) {
			result = 31 * result + this.name.hashCode();
		}

		if (this.description != null) {
			result = 31 * result + this.description.hashCode();
		}

		if (this.metricsUpdate != null) {
			result = 31 * result + this.metricsUpdate.hashCode();
		}

		// Each metric is folded in turn, so order matters: item hashes a then b give (31 * r + a)
		// * 31 + b, and an empty or unset list adds nothing.
		if (this.getUpdatingMetrics() != null) {
			Iterator iterator = this.getUpdatingMetrics().iterator();

			while (iterator.hasNext()) {
				result = 31 * result
					+ StructuralComparison.structuralHashCode(
							(IStructurallyComparable) iterator.next());
			}
		}

		return result;
	}

	@SuppressWarnings({"unused", "rawtypes"})
	@Override
	public int structuralHashCode() {
		// Computes the same value as hashCode, using the same field order.
		build();

		int result = 58;

		if (this.onBeforeConnect != null) {
			result = 31 * result + this.onBeforeConnect.hashCode();
		}

		if (this.onMessageProcessing != null) {
			result = 31 * result + this.onMessageProcessing.hashCode();
		}

		if (this.connectionString != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.connectionString).structuralHashCode();
		}

		if (this.ignoreErrors != null) {
			result = 31 * result
				+ ((IStructurallyComparable) this.ignoreErrors).structuralHashCode();
		}

		if (this.id != null) {
			result = 31 * result + this.id.hashCode();
		}

		if (this.name != null) {
			result = 31 * result + this.name.hashCode();
		}

		if (this.description != null) {
			result = 31 * result + this.description.hashCode();
		}

		if (this.metricsUpdate != null) {
			result = 31 * result + this.metricsUpdate.hashCode();
		}

		if (this.getUpdatingMetrics() != null) {
			Iterator iterator = this.getUpdatingMetrics().iterator();

			while (iterator.hasNext()) {
				result = 31 * result
					+ StructuralComparison.structuralHashCode(
							(IStructurallyComparable) iterator.next());
			}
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
