/*
 * Holds the runtime metadata for a JMS destination in a single mutable object that serves as both
 * builder and finished value. Setters and the build and add helpers fill the fields. build() then
 * checks the required fields, freezes the metrics list and locks the instance. After that, any
 * further mutator call throws. Readers receive the same object through IJmsDestinationRtMetadata.
 * Comparing or hashing calls build() first, so it throws on an incomplete instance and locks a
 * complete one.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.nodes.JmsNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The build() result is this same object, so callers that keep the builder reference can still see
 * it after locking, but they can no longer change it.
 */
public final class JmsDestinationRtMetadataBuilder
	implements IRtMetadataBuilder,
	IStructurallyComparable,
	IJmsDestinationRtMetadata {

	/**
	 * Required by build(), together with recoveryInterval, id, name and description. The other
	 * fields may stay null.
	 */
	private JmsNode.ChannelType channelType;
	/**
	 * Each binding field is typed as the interface, but the comparison and hash methods cast it to
	 * IStructurallyComparable.
	 */
	private IDataBindingRtMetadata channelName;
	private IDataBindingRtMetadata host;
	private IDataBindingRtMetadata password;
	private IDataBindingRtMetadata username;
	private IDataBindingRtMetadata port;
	private IDataBindingRtMetadata recoveryInterval;
	private UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	/**
	 * Null means no metrics. The getter turns null into an empty list, and build() wraps a
	 * non-null list as unmodifiable.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Instances come only from the two create factories.
	 */
	private JmsDestinationRtMetadataBuilder() {
	}

	public JmsDestinationRtMetadataBuilder setChannelType(JmsNode.ChannelType channelType) {
		checkNotLocked();
		this.channelType = channelType;
		return this;
	}

	@Override
	public JmsNode.ChannelType getChannelType() {
		return this.channelType;
	}

	/**
	 * Replaces any earlier channel name with a fresh nested builder and returns that nested
	 * builder, not this, so a chain continues on the binding. The nested builder is kept by
	 * reference, so later changes to it show through here. The outer build() does not check its
	 * fields.
	 */
	public DataBindingRtMetadataBuilder buildChannelName() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.channelName = builder;
		return builder;
	}

	/**
	 * Null clears the binding. Unlike the build helper, this returns the outer builder for
	 * chaining.
	 */
	public JmsDestinationRtMetadataBuilder setChannelName(
			@Nullable IDataBindingRtMetadata channelName) {
		checkNotLocked();
		this.channelName = channelName;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getChannelName() {
		return this.channelName;
	}

	/**
	 * Same pattern as buildChannelName: it stores a fresh binding builder and returns it for
	 * configuration.
	 */
	public DataBindingRtMetadataBuilder buildHost() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.host = builder;
		return builder;
	}

	public JmsDestinationRtMetadataBuilder setHost(@Nullable IDataBindingRtMetadata host) {
		checkNotLocked();
		this.host = host;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getHost() {
		return this.host;
	}

	/**
	 * Same pattern as buildChannelName, applied to the password binding.
	 */
	public DataBindingRtMetadataBuilder buildPassword() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.password = builder;
		return builder;
	}

	public JmsDestinationRtMetadataBuilder setPassword(
			@Nullable IDataBindingRtMetadata password) {
		checkNotLocked();
		this.password = password;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPassword() {
		return this.password;
	}

	/**
	 * Same pattern as buildChannelName, applied to the username binding.
	 */
	public DataBindingRtMetadataBuilder buildUsername() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.username = builder;
		return builder;
	}

	public JmsDestinationRtMetadataBuilder setUsername(
			@Nullable IDataBindingRtMetadata username) {
		checkNotLocked();
		this.username = username;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getUsername() {
		return this.username;
	}

	/**
	 * Same pattern as buildChannelName, applied to the port binding.
	 */
	public DataBindingRtMetadataBuilder buildPort() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.port = builder;
		return builder;
	}

	public JmsDestinationRtMetadataBuilder setPort(
			@Nullable IDataBindingRtMetadata port) {
		checkNotLocked();
		this.port = port;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPort() {
		return this.port;
	}

	/**
	 * Same pattern as buildChannelName. Calling this is one way to satisfy build()'s
	 * recoveryInterval check.
	 */
	public DataBindingRtMetadataBuilder buildRecoveryInterval() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.recoveryInterval = builder;
		return builder;
	}

	/**
	 * Null is stored without complaint here, but a later build() rejects it, because
	 * recoveryInterval is required.
	 */
	public JmsDestinationRtMetadataBuilder setRecoveryInterval(
			IDataBindingRtMetadata recoveryInterval) {
		checkNotLocked();
		this.recoveryInterval = recoveryInterval;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getRecoveryInterval() {
		return this.recoveryInterval;
	}

	/**
	 * A null id is accepted here and only rejected later by build().
	 */
	public JmsDestinationRtMetadataBuilder setId(UUID id) {
		checkNotLocked();
		this.id = id;
		return this;
	}

	@Override
	public UUID getId() {
		return this.id;
	}

	public JmsDestinationRtMetadataBuilder setName(String name) {
		checkNotLocked();
		this.name = name;
		return this;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public JmsDestinationRtMetadataBuilder setDescription(String description) {
		checkNotLocked();
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	/**
	 * Optional field. Null is a valid final value and is hashed as absent.
	 */
	public JmsDestinationRtMetadataBuilder setMetricsUpdate(
			@Nullable String metricsUpdate) {
		checkNotLocked();
		this.metricsUpdate = metricsUpdate;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return this.metricsUpdate;
	}

	/**
	 * Creates the backing list on first use. It appends a new nested metric builder and returns
	 * that builder rather than this. The raw List cast lets the builder be added to the typed
	 * MdList.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>());
		}
		UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List) this.updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Appends the given element as is, after creating the list on first use. Element order is kept
	 * and matters to equals and to both hash methods.
	 */
	public JmsDestinationRtMetadataBuilder addUpdatingMetrics(
			IUpdatingMetricRtMetadata updatingMetrics) {
		checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List) this.updatingMetrics).add(updatingMetrics);
		return this;
	}

	/**
	 * An empty list is normalised to null, so it matches never having added a metric. A null
	 * argument fails at the isEmpty call. A non-empty list is stored by reference, not copied.
	 */
	public JmsDestinationRtMetadataBuilder setUpdatingMetrics(
			MdList<IUpdatingMetricRtMetadata> updatingMetrics) {
		checkNotLocked();
		if (updatingMetrics.isEmpty()) {
			this.updatingMetrics = null;
			return this;
		}

		this.updatingMetrics = updatingMetrics;
		return this;
	}

	/**
	 * Never returns null, so callers and the comparison code can iterate the result directly.
	 */
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		if (this.updatingMetrics == null) {
			return MdList.empty();
		}
		return this.updatingMetrics;
	}

	/**
	 * Starts with every field null and unlocked.
	 */
	public static JmsDestinationRtMetadataBuilder create() {
		return new JmsDestinationRtMetadataBuilder();
	}

	/**
	 * Fields are copied by reference and are not validated. Nested bindings are shared with the
	 * source, the metrics list is copied into a new list, and the copy starts unlocked even if the
	 * source is built.
	 */
	public static JmsDestinationRtMetadataBuilder create(IJmsDestinationRtMetadata source) {
		JmsDestinationRtMetadataBuilder copy = JmsDestinationRtMetadataBuilder.create();

		copy.channelType = source.getChannelType();
		copy.channelName = source.getChannelName();
		copy.host = source.getHost();
		copy.password = source.getPassword();
		copy.username = source.getUsername();
		copy.port = source.getPort();
		copy.recoveryInterval = source.getRecoveryInterval();
		copy.id = source.getId();
		copy.name = source.getName();
		copy.description = source.getDescription();
		copy.metricsUpdate = source.getMetricsUpdate();
		// The copy always gets a non-null list, even when the source has no metrics. This differs
		// from the setters, which store null for an empty list.
		copy.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));

		return copy;
	}

	public void rewrapCollections() {
	}

	/**
	 * Set only by build() and never cleared, so locking is one-way for the lifetime of the
	 * instance.
	 */
	private boolean _locked = false;

	/**
	 * Idempotent: a locked instance returns at once without re-checking anything. Required fields
	 * are checked in this order, and the first missing one is named in the exception. For example,
	 * with both id and name null the exception names "id". On failure nothing is locked, so the
	 * caller can set the field and call build() again.
	 */
	public IJmsDestinationRtMetadata build() {
		if (_locked) {
			return this;
		}

		if (this.channelType == null) {
			throw new RtMetadataFieldNotInitializedException("channelType");
		}

		if (this.recoveryInterval == null) {
			throw new RtMetadataFieldNotInitializedException("recoveryInterval");
		}

		if (this.id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}

		if (this.name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}

		if (this.description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}

		// The list is frozen before the lock flag is set. The stored reference is also replaced,
		// so code holding the old mutable list no longer reaches the stored one.
		if (this.updatingMetrics != null) {
			this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
		}


		this._locked = true;
		return this;
	}

	/**
	 * Guards every mutator, including setFieldValue and the build and add helpers.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Keys are getter names such as "getHost", not field names. Each value is cast to the field's
	 * type, so a wrong type raises ClassCastException. A null name fails at the first equals call,
	 * and any unmatched name raises IllegalArgumentException.
	 */
	public void setFieldValue(String name, Object value) {
		checkNotLocked();

		if (name.equals("getChannelType")) {
			this.channelType = (JmsNode.ChannelType) value;
			return;
		}

		if (name.equals("getChannelName")) {
			this.channelName = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getHost")) {
			this.host = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getPassword")) {
			this.password = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getUsername")) {
			this.username = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getPort")) {
			this.port = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getRecoveryInterval")) {
			this.recoveryInterval = (IDataBindingRtMetadata) value;
			return;
		}

		if (name.equals("getId")) {
			this.id = (UUID) value;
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

		// An empty list becomes null, as in setUpdatingMetrics. A null value here fails at the
		// isEmpty call.
		if (name.equals("getUpdatingMetrics")) {
			MdList coll = (MdList) value;
			if (coll.isEmpty()) {
				this.updatingMetrics = null;
				return;
			}

			this.updatingMetrics = coll;
			return;
		}

		throw new IllegalArgumentException("Unknown field: " + name);
	}

	/**
	 * Accepts any IJmsDestinationRtMetadata implementation, not just this class. Plain fields are
	 * compared with equals, bindings by this side's isEquivalentTo, and metrics pairwise in order.
	 */
	@Override
	public boolean equals(@Nullable Object obj) {
		// Runs validation first, so equals on an incomplete instance throws
		// RtMetadataFieldNotInitializedException, and on a complete unlocked one it locks the
		// instance as a side effect.
		this.build();

		if (obj == this) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof IJmsDestinationRtMetadata)) {
			return false;
		}

		IJmsDestinationRtMetadata other = (IJmsDestinationRtMetadata) obj;

		{ // MdField Field getChannelType : getChannelType
			if (this.getChannelType() == null) {
				if (other.getChannelType() != null) {
					return false;
				}
			} else if (!this.channelType.equals(other.getChannelType())) {
				return false;
			}
		}

		{ // MdField Field getChannelName : getChannelName
			// The binding on this side must implement IStructurallyComparable, or the cast throws.
			// The other side's binding is passed to it as a plain object.
			if (this.getChannelName() == null) {
				if (other.getChannelName() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.channelName).isEquivalentTo(other.getChannelName())) {
				return false;
			}
		}

		{ // MdField Field getHost : getHost
			if (this.getHost() == null) {
				if (other.getHost() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.host).isEquivalentTo(other.getHost())) {
				return false;
			}
		}

		{ // MdField Field getPassword : getPassword
			if (this.getPassword() == null) {
				if (other.getPassword() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.password).isEquivalentTo(other.getPassword())) {
				return false;
			}
		}

		{ // MdField Field getUsername : getUsername
			if (this.getUsername() == null) {
				if (other.getUsername() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.username).isEquivalentTo(other.getUsername())) {
				return false;
			}
		}

		{ // MdField Field getPort : getPort
			if (this.getPort() == null) {
				if (other.getPort() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.port).isEquivalentTo(other.getPort())) {
				return false;
			}
		}

		{ // MdField Field getRecoveryInterval : getRecoveryInterval
			if (this.getRecoveryInterval() == null) {
				if (other.getRecoveryInterval() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
				return false;
			}
		}

		{ // MdField Field getId : getId
			if (this.getId() == null) {
				if (other.getId() != null) {
					return false;
				}
			} else if (!this.id.equals(other.getId())) {
				return false;
			}
		}

		{ // MdField Field getName : getName
			if (this.getName() == null) {
				if (other.getName() != null) {
					return false;
				}
			} else if (!this.name.equals(other.getName())) {
				return false;
			}
		}

		{ // MdField Field getDescription : getDescription
			if (this.getDescription() == null) {
				if (other.getDescription() != null) {
					return false;
				}
			} else if (!this.description.equals(other.getDescription())) {
				return false;
			}
		}

		{ // MdField Field getMetricsUpdate : getMetricsUpdate
			if (this.getMetricsUpdate() == null) {
				if (other.getMetricsUpdate() != null) {
					return false;
				}
			} else if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
				return false;
			}
		}

		{ // MdField Field getUpdatingMetrics : getUpdatingMetrics
			// This side's getter never returns null, so comparison goes on to the other side's
			// list, which may be null.
			if (this.getUpdatingMetrics() == null) {
				if (other.getUpdatingMetrics() != null) {
					return false;
				}
			} else if (other.getUpdatingMetrics() == null) {
				return false;
			} else {
				// Lengths must match as well as the elements. For this [a, b] against other [a],
				// the second pass finds the other iterator empty and returns false. For this [a]
				// against [a, b], the check after the loop sees the leftover element and returns
				// false.
				Iterator thisIterator = this.getUpdatingMetrics().iterator();
				Iterator otherIterator = other.getUpdatingMetrics().iterator();
				while (thisIterator.hasNext()) {
					if (!otherIterator.hasNext()) {
						return false;
					}

					IStructurallyComparable left = (IStructurallyComparable) thisIterator.next();
					Object right = otherIterator.next();

					if (!StructuralComparison
							.isEquivalent(left, right)) {
						return false;
					}
				}
				if (otherIterator.hasNext()) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Uses the same checks, field for field, as equals, including the initial build() with its
	 * locking and validation effects.
	 */
	@Override
	public boolean isEquivalentTo(Object obj) {
		this.build();

		if (obj == this) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof IJmsDestinationRtMetadata)) {
			return false;
		}

		IJmsDestinationRtMetadata other = (IJmsDestinationRtMetadata) obj;

		{ // MdField Field getChannelType : getChannelType
			if (this.getChannelType() == null) {
				if (other.getChannelType() != null) {
					return false;
				}
			} else if (!this.channelType.equals(other.getChannelType())) {
				return false;
			}
		}

		{ // MdField Field getChannelName : getChannelName
			if (this.getChannelName() == null) {
				if (other.getChannelName() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.channelName).isEquivalentTo(other.getChannelName())) {
				return false;
			}
		}

		{ // MdField Field getHost : getHost
			if (this.getHost() == null) {
				if (other.getHost() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.host).isEquivalentTo(other.getHost())) {
				return false;
			}
		}

		{ // MdField Field getPassword : getPassword
			if (this.getPassword() == null) {
				if (other.getPassword() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.password).isEquivalentTo(other.getPassword())) {
				return false;
			}
		}

		{ // MdField Field getUsername : getUsername
			if (this.getUsername() == null) {
				if (other.getUsername() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.username).isEquivalentTo(other.getUsername())) {
				return false;
			}
		}

		{ // MdField Field getPort : getPort
			if (this.getPort() == null) {
				if (other.getPort() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.port).isEquivalentTo(other.getPort())) {
				return false;
			}
		}

		{ // MdField Field getRecoveryInterval : getRecoveryInterval
			if (this.getRecoveryInterval() == null) {
				if (other.getRecoveryInterval() != null) {
					return false;
				}
			} else if (!((IStructurallyComparable) this.recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
				return false;
			}
		}

		{ // MdField Field getId : getId
			if (this.getId() == null) {
				if (other.getId() != null) {
					return false;
				}
			} else if (!this.id.equals(other.getId())) {
				return false;
			}
		}

		{ // MdField Field getName : getName
			if (this.getName() == null) {
				if (other.getName() != null) {
					return false;
				}
			} else if (!this.name.equals(other.getName())) {
				return false;
			}
		}

		{ // MdField Field getDescription : getDescription
			if (this.getDescription() == null) {
				if (other.getDescription() != null) {
					return false;
				}
			} else if (!this.description.equals(other.getDescription())) {
				return false;
			}
		}

		{ // MdField Field getMetricsUpdate : getMetricsUpdate
			if (this.getMetricsUpdate() == null) {
				if (other.getMetricsUpdate() != null) {
					return false;
				}
			} else if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
				return false;
			}
		}

		{ // MdField Field getUpdatingMetrics : getUpdatingMetrics
			if (this.getUpdatingMetrics() == null) {
				if (other.getUpdatingMetrics() != null) {
					return false;
				}
			} else if (other.getUpdatingMetrics() == null) {
				return false;
			} else {
				// Walks both metric lists in step, with the same length and order rules as in
				// equals.
				Iterator thisIterator = this.getUpdatingMetrics().iterator();
				Iterator otherIterator = other.getUpdatingMetrics().iterator();
				while (thisIterator.hasNext()) {
					if (!otherIterator.hasNext()) {
						return false;
					}

					IStructurallyComparable left = (IStructurallyComparable) thisIterator.next();
					Object right = otherIterator.next();

					if (!StructuralComparison
							.isEquivalent(left, right)) {
						return false;
					}
				}
				if (otherIterator.hasNext()) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		this.build();

		// The hash starts at 58 and folds each non-null field in as 31 * result + h, wrapping on
		// int overflow. With only channelType set to hash 5, the result is 58 * 31 + 5 = 1803.
		// Null fields add nothing, so fields that are null do not change the result.
		int result = 58;
		if (channelType != null) {
			result = 31 * result + channelType.hashCode();
		}

		if (channelName != null) {
			result = 31 * result + ((IStructurallyComparable) channelName).structuralHashCode();
		}

		if (host != null) {
			result = 31 * result + ((IStructurallyComparable) host).structuralHashCode();
		}

		if (password != null) {
			result = 31 * result + ((IStructurallyComparable) password).structuralHashCode();
		}

		if (username != null) {
			result = 31 * result + ((IStructurallyComparable) username).structuralHashCode();
		}

		if (port != null) {
			result = 31 * result + ((IStructurallyComparable) port).structuralHashCode();
		}

		if (recoveryInterval != null) {
			result = 31 * result + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
		}

		if (id != null) {
			result = 31 * result + id.hashCode();
		}

		if (name != null) {
			result = 31 * result + name.hashCode();
		}

		if (description != null) {
			result = 31 * result + description.hashCode();
		}

		if (metricsUpdate != null) {
			result = 31 * result + metricsUpdate.hashCode();
		}

		// The getter never returns null, so this loop always runs. Each metric's structural hash
		// is folded in order, so an empty list adds nothing. For example, one metric with
		// structural hash 7 turns a running result R into R * 31 + 7, and swapping two metrics
		// usually changes the result.
		if (this.getUpdatingMetrics() != null) {
			for (Iterator iterator = this.getUpdatingMetrics().iterator(); iterator
					.hasNext(); ) {
				result =
						result
						* 31
						+
						StructuralComparison
								.structuralHashCode((IStructurallyComparable) iterator.next());
			}
		}

		return result;
	}

	@Override
	public int structuralHashCode() {
		this.build();

		int result = 58;
		if (channelType != null) {
			result = 31 * result + channelType.hashCode();
		}

		if (channelName != null) {
			result = 31 * result + ((IStructurallyComparable) channelName).structuralHashCode();
		}

		if (host != null) {
			result = 31 * result + ((IStructurallyComparable) host).structuralHashCode();
		}

		if (password != null) {
			result = 31 * result + ((IStructurallyComparable) password).structuralHashCode();
		}

		if (username != null) {
			result = 31 * result + ((IStructurallyComparable) username).structuralHashCode();
		}

		if (port != null) {
			result = 31 * result + ((IStructurallyComparable) port).structuralHashCode();
		}

		if (recoveryInterval != null) {
			result = 31 * result + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
		}

		if (id != null) {
			result = 31 * result + id.hashCode();
		}

		if (name != null) {
			result = 31 * result + name.hashCode();
		}

		if (description != null) {
			result = 31 * result + description.hashCode();
		}

		if (metricsUpdate != null) {
			result = 31 * result + metricsUpdate.hashCode();
		}

		if (this.getUpdatingMetrics() != null) {
			for (Iterator iterator = this.getUpdatingMetrics().iterator(); iterator
					.hasNext(); ) {
				result =
						result
						* 31
						+
						StructuralComparison
								.structuralHashCode((IStructurallyComparable) iterator.next());
			}
		}

		return result;
	}

	/**
	 * Delegates to build(), so it throws for a missing required field and locks the instance on
	 * success.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
