/*
 * Collects the settings of a message destination (exchange name, routing key, host, credentials,
 * port, recovery interval, virtual host, identity fields and a list of updating metrics) in one
 * mutable object that also serves as the finished read-only view. Callers fill it through setters,
 * or through build* and add* methods that create, store and return nested builders to fill
 * afterwards. build() checks the required fields, makes the metrics list unmodifiable and sets the
 * lock flag that every mutator tests, so after that any setter throws. equals, isEquivalentTo and
 * both hash methods call build() first, so they either lock the builder or throw while required
 * fields are still missing.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builder and result are the same instance, since build() returns this; the lock flag, not a
 * separate copy, is what keeps the values fixed afterwards.
 */
public final class RabbitMqDestinationRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IRabbitMqDestinationRtMetadata {

	/**
	 * Replaces any current exchange name with a fresh nested builder and returns it for the caller
	 * to fill. Because the field holds that same object, later changes to it show through
	 * getExchangeName.
	 */
	public DataBindingRtMetadataBuilder buildExchangeName() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		exchangeName = builder;
		return builder;
	}

	/**
	 * Accepts any implementation, including another builder. A null value is stored as given and
	 * later makes build() fail on exchangeName.
	 */
	public RabbitMqDestinationRtMetadataBuilder setExchangeName(IDataBindingRtMetadata value) {
		checkNotLocked();
		exchangeName = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getExchangeName() {
		return exchangeName;
	}

	/**
	 * Same pattern as buildExchangeName. The routing key is optional, because build() never checks
	 * it.
	 */
	public DataBindingRtMetadataBuilder buildRoutingKey() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		routingKey = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setRoutingKey(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		routingKey = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getRoutingKey() {
		return routingKey;
	}

	/**
	 * Optional: build() does not check it, and equals compares it with String.equals.
	 */
	public RabbitMqDestinationRtMetadataBuilder setOnRoutingKeySelection(@Nullable String value) {
		checkNotLocked();
		onRoutingKeySelection = value;
		return this;
	}
	
	@Override
	public String getOnRoutingKeySelection() {
		return onRoutingKeySelection;
	}

	/**
	 * Same pattern as buildExchangeName; host is required by build().
	 */
	public DataBindingRtMetadataBuilder buildHost() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		host = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setHost(IDataBindingRtMetadata value) {
		checkNotLocked();
		host = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getHost() {
		return host;
	}

	/**
	 * Same pattern as buildExchangeName; the password is optional and may stay null through
	 * build().
	 */
	public DataBindingRtMetadataBuilder buildPassword() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		password = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		password = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getPassword() {
		return password;
	}

	/**
	 * Username, port, recovery interval and virtual host below follow the same pattern, and all
	 * four are required by build().
	 */
	public DataBindingRtMetadataBuilder buildUsername() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		username = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setUsername(IDataBindingRtMetadata value) {
		checkNotLocked();
		username = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getUsername() {
		return username;
	}

	public DataBindingRtMetadataBuilder buildPort() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		port = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setPort(IDataBindingRtMetadata value) {
		checkNotLocked();
		port = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getPort() {
		return port;
	}

	public DataBindingRtMetadataBuilder buildRecoveryInterval() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		recoveryInterval = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setRecoveryInterval(IDataBindingRtMetadata value) {
		checkNotLocked();
		recoveryInterval = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getRecoveryInterval() {
		return recoveryInterval;
	}

	public DataBindingRtMetadataBuilder buildVirtualHost() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		virtualHost = builder;
		return builder;
	}

	public RabbitMqDestinationRtMetadataBuilder setVirtualHost(IDataBindingRtMetadata value) {
		checkNotLocked();
		virtualHost = value;
		return this;
	}
	
	@Override
	public IDataBindingRtMetadata getVirtualHost() {
		return virtualHost;
	}

	/**
	 * Required by build(). equals compares it with UUID.equals, and the hash folds in
	 * id.hashCode().
	 */
	public RabbitMqDestinationRtMetadataBuilder setId(UUID value) {
		checkNotLocked();
		id = value;
		return this;
	}
	
	@Override
	public UUID getId() {
		return id;
	}

	public RabbitMqDestinationRtMetadataBuilder setName(String value) {
		checkNotLocked();
		name = value;
		return this;
	}
	
	@Override
	public String getName() {
		return name;
	}

	public RabbitMqDestinationRtMetadataBuilder setDescription(String value) {
		checkNotLocked();
		description = value;
		return this;
	}
	
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Optional; it is compared with String.equals and is skipped in the hash when null.
	 */
	public RabbitMqDestinationRtMetadataBuilder setMetricsUpdate(@Nullable String value) {
		checkNotLocked();
		metricsUpdate = value;
		return this;
	}
	
	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Creates the list lazily on the first add by wrapping a new ArrayList with
	 * MdCollections.wrapMutable. It then appends a new child builder and returns that child, not
	 * this, so a chained call continues on the metric.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List) updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Same lazy creation as the other overload, but it appends a finished value and returns this
	 * for chaining.
	 */
	public RabbitMqDestinationRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List) updatingMetrics).add(value);
		return this;
	}
	
	/**
	 * An empty input is kept as null, so "no metrics" has only one stored form, and the getter
	 * turns null back into MdList.empty(). The value must be non-null because isEmpty is called on
	 * it. A non-empty list is stored as given, so later changes made by the caller show through
	 * it.
	 */
	public RabbitMqDestinationRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty()) {
			updatingMetrics = null;
		} else {
			updatingMetrics = value;
		}
		return this;
	}
	
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// A null field stands for no metrics, and readers receive MdList.empty() instead of null.
		if (updatingMetrics == null) {
			return MdList.empty();
		}
		return updatingMetrics;
	}

	/**
	 * With the constructor private, this and the copying overload are the ways to obtain an
	 * instance.
	 */
	public static RabbitMqDestinationRtMetadataBuilder create() {
		return new RabbitMqDestinationRtMetadataBuilder();
	}

	/**
	 * Copies each field from another instance by reference, so nested metadata objects are shared,
	 * not duplicated. Only the metrics list is new: a mutable ArrayList holding the same elements.
	 * The copy starts unlocked even if the source was already built, so it can be edited and built
	 * again.
	 */
	public static RabbitMqDestinationRtMetadataBuilder create(IRabbitMqDestinationRtMetadata value) {
		RabbitMqDestinationRtMetadataBuilder result = RabbitMqDestinationRtMetadataBuilder.create();

		result.exchangeName = value.getExchangeName();
		result.routingKey = value.getRoutingKey();
		result.onRoutingKeySelection = value.getOnRoutingKeySelection();
		result.host = value.getHost();
		result.password = value.getPassword();
		result.username = value.getUsername();
		result.port = value.getPort();
		result.recoveryInterval = value.getRecoveryInterval();
		result.virtualHost = value.getVirtualHost();
		result.id = value.getId();
		result.name = value.getName();
		result.description = value.getDescription();
		result.metricsUpdate = value.getMetricsUpdate();
		result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(value.getUpdatingMetrics()));

		return result;
	}

	public void rewrapCollections() {
	}

	/**
	 * Validates the required fields and locks the builder against further changes.
	 */
	public IRabbitMqDestinationRtMetadata build() {
		// A second call returns at once without rechecking anything, which makes build() safe to
		// call repeatedly from equals and the hash methods.
		if (_locked) {
			return this;
		}
		// Required fields are checked in this order, and only the first missing one is reported.
		// For example, with both host and port null the exception names host. routingKey,
		// password, onRoutingKeySelection, metricsUpdate and updatingMetrics may stay null.
		if (exchangeName == null) {
			throw new RtMetadataFieldNotInitializedException("exchangeName");
		}
		if (host == null) {
			throw new RtMetadataFieldNotInitializedException("host");
		}
		if (username == null) {
			throw new RtMetadataFieldNotInitializedException("username");
		}
		if (port == null) {
			throw new RtMetadataFieldNotInitializedException("port");
		}
		if (recoveryInterval == null) {
			throw new RtMetadataFieldNotInitializedException("recoveryInterval");
		}
		if (virtualHost == null) {
			throw new RtMetadataFieldNotInitializedException("virtualHost");
		}
		if (id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		// The lock only blocks the builder's own methods, so the list is passed through
		// MdCollections.unmodifiable before _locked is set.
		if (updatingMetrics != null) {
			updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
		}
		// The flag is set only after every check has passed, so a failed build leaves the builder
		// unlocked and still editable.
		_locked = true;
		return this;
	}
	
	/**
	 * Each mutator calls this guard before it changes anything. Once build() has set _locked, the
	 * guard throws RtMetadataLockedException.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Sets the field that backs the getter with the given name.
	 */
	public void setFieldValue(String fieldName, Object value) {
		// Keys are getter names such as getHost, not field names. Each branch casts value to the
		// field's type, so a value of the wrong type throws ClassCastException. Null is stored as
		// given, except under getUpdatingMetrics.
		checkNotLocked();
		if (fieldName.equals("getExchangeName")) {
			exchangeName = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getRoutingKey")) {
			routingKey = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getOnRoutingKeySelection")) {
			onRoutingKeySelection = (String) value;
			return;
		}
		if (fieldName.equals("getHost")) {
			host = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getPassword")) {
			password = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getUsername")) {
			username = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getPort")) {
			port = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getRecoveryInterval")) {
			recoveryInterval = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getVirtualHost")) {
			virtualHost = (IDataBindingRtMetadata) value;
			return;
		}
		if (fieldName.equals("getId")) {
			id = (UUID) value;
			return;
		}
		if (fieldName.equals("getName")) {
			name = (String) value;
			return;
		}
		if (fieldName.equals("getDescription")) {
			description = (String) value;
			return;
		}
		if (fieldName.equals("getMetricsUpdate")) {
			metricsUpdate = (String) value;
			return;
		}
		if (fieldName.equals("getUpdatingMetrics")) {
			// As in setUpdatingMetrics, an empty list becomes null. A null value fails at the
			// isEmpty call.
			MdList _list = (MdList) value;
			if (_list.isEmpty()) {
				updatingMetrics = null;
				return;
			}
			updatingMetrics = _list;
			return;
		}
		// Any other key is rejected, including a plain field name such as host.
		throw new IllegalArgumentException("Unknown field: " + fieldName);
	}

	@Override
	public boolean equals(Object other) {
		// Because build() runs first, comparing an unfinished builder either locks it or throws
		// RtMetadataFieldNotInitializedException instead of returning false.
		build();
		if (other == this) return true;
		if (other == null) return false;
		// Any implementation of the interface qualifies, and its values are read through its
		// getters. A built builder can therefore equal an object of a different class that holds
		// equivalent values.
		if (!(other instanceof IRabbitMqDestinationRtMetadata)) return false;
		IRabbitMqDestinationRtMetadata _other = (IRabbitMqDestinationRtMetadata) other;

		if (this.getExchangeName() == null) {
			if (_other.getExchangeName() != null) {
				return false;
			}
		} else {
			// Nested bindings are compared structurally through isEquivalentTo. The cast throws
			// ClassCastException if the stored value does not implement IStructurallyComparable.
			if (!((IStructurallyComparable)this.exchangeName).isEquivalentTo(_other.getExchangeName())) {
				return false;
			}
		}

		if (this.getRoutingKey() == null) {
			if (_other.getRoutingKey() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.routingKey).isEquivalentTo(_other.getRoutingKey())) {
				return false;
			}
		}

		if (this.getOnRoutingKeySelection() == null) {
			if (_other.getOnRoutingKeySelection() != null) {
				return false;
			}
		} else {
			// Plain values, meaning strings and the UUID, are compared with equals rather than
			// structurally.
			if (!(this.onRoutingKeySelection).equals(_other.getOnRoutingKeySelection())) {
				return false;
			}
		}

		if (this.getHost() == null) {
			if (_other.getHost() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.host).isEquivalentTo(_other.getHost())) {
				return false;
			}
		}

		if (this.getPassword() == null) {
			if (_other.getPassword() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.password).isEquivalentTo(_other.getPassword())) {
				return false;
			}
		}

		if (this.getUsername() == null) {
			if (_other.getUsername() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.username).isEquivalentTo(_other.getUsername())) {
				return false;
			}
		}

		if (this.getPort() == null) {
			if (_other.getPort() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.port).isEquivalentTo(_other.getPort())) {
				return false;
			}
		}

		if (this.getRecoveryInterval() == null) {
			if (_other.getRecoveryInterval() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.recoveryInterval).isEquivalentTo(_other.getRecoveryInterval())) {
				return false;
			}
		}

		if (this.getVirtualHost() == null) {
			if (_other.getVirtualHost() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.virtualHost).isEquivalentTo(_other.getVirtualHost())) {
				return false;
			}
		}

		if (this.getId() == null) {
			if (_other.getId() != null) {
				return false;
			}
		} else {
			if (!(this.id).equals(_other.getId())) {
				return false;
			}
		}

		if (this.getName() == null) {
			if (_other.getName() != null) {
				return false;
			}
		} else {
			if (!(this.name).equals(_other.getName())) {
				return false;
			}
		}

		if (this.getDescription() == null) {
			if (_other.getDescription() != null) {
				return false;
			}
		} else {
			if (!(this.description).equals(_other.getDescription())) {
				return false;
			}
		}

		if (this.getMetricsUpdate() == null) {
			if (_other.getMetricsUpdate() != null) {
				return false;
			}
		} else {
			if (!(this.metricsUpdate).equals(_other.getMetricsUpdate())) {
				return false;
			}
		}

		if (this.getUpdatingMetrics() == null) {
			if (_other.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (_other.getUpdatingMetrics() == null) {
				return false;
			}
			// Walks both lists in step. A length mismatch on either side, or any pair that
			// StructuralComparison.isEquivalent rejects, returns false. Order therefore matters:
			// [a, b] and [b, a] differ unless a and b are themselves equivalent.
			java.util.Iterator i = this.getUpdatingMetrics().iterator();
			java.util.Iterator _i = _other.getUpdatingMetrics().iterator();
			while (i.hasNext()) {
				if (!_i.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable)i.next(), _i.next())) {
					return false;
				}
			}
			if (_i.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object other) {
		// Runs the same checks as equals, field for field, so the two give the same answer for any
		// argument.
		build();
		if (other == this) return true;
		if (other == null) return false;
		if (!(other instanceof IRabbitMqDestinationRtMetadata)) return false;
		IRabbitMqDestinationRtMetadata _other = (IRabbitMqDestinationRtMetadata) other;

		if (this.getExchangeName() == null) {
			if (_other.getExchangeName() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.exchangeName).isEquivalentTo(_other.getExchangeName())) {
				return false;
			}
		}

		if (this.getRoutingKey() == null) {
			if (_other.getRoutingKey() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.routingKey).isEquivalentTo(_other.getRoutingKey())) {
				return false;
			}
		}

		if (this.getOnRoutingKeySelection() == null) {
			if (_other.getOnRoutingKeySelection() != null) {
				return false;
			}
		} else {
			if (!(this.onRoutingKeySelection).equals(_other.getOnRoutingKeySelection())) {
				return false;
			}
		}

		if (this.getHost() == null) {
			if (_other.getHost() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.host).isEquivalentTo(_other.getHost())) {
				return false;
			}
		}

		if (this.getPassword() == null) {
			if (_other.getPassword() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.password).isEquivalentTo(_other.getPassword())) {
				return false;
			}
		}

		if (this.getUsername() == null) {
			if (_other.getUsername() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.username).isEquivalentTo(_other.getUsername())) {
				return false;
			}
		}

		if (this.getPort() == null) {
			if (_other.getPort() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.port).isEquivalentTo(_other.getPort())) {
				return false;
			}
		}

		if (this.getRecoveryInterval() == null) {
			if (_other.getRecoveryInterval() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.recoveryInterval).isEquivalentTo(_other.getRecoveryInterval())) {
				return false;
			}
		}

		if (this.getVirtualHost() == null) {
			if (_other.getVirtualHost() != null) {
				return false;
			}
		} else {
			if (!((IStructurallyComparable)this.virtualHost).isEquivalentTo(_other.getVirtualHost())) {
				return false;
			}
		}

		if (this.getId() == null) {
			if (_other.getId() != null) {
				return false;
			}
		} else {
			if (!(this.id).equals(_other.getId())) {
				return false;
			}
		}

		if (this.getName() == null) {
			if (_other.getName() != null) {
				return false;
			}
		} else {
			if (!(this.name).equals(_other.getName())) {
				return false;
			}
		}

		if (this.getDescription() == null) {
			if (_other.getDescription() != null) {
				return false;
			}
		} else {
			if (!(this.description).equals(_other.getDescription())) {
				return false;
			}
		}

		if (this.getMetricsUpdate() == null) {
			if (_other.getMetricsUpdate() != null) {
				return false;
			}
		} else {
			if (!(this.metricsUpdate).equals(_other.getMetricsUpdate())) {
				return false;
			}
		}

		if (this.getUpdatingMetrics() == null) {
			if (_other.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (_other.getUpdatingMetrics() == null) {
				return false;
			}
			java.util.Iterator i = this.getUpdatingMetrics().iterator();
			java.util.Iterator _i = _other.getUpdatingMetrics().iterator();
			while (i.hasNext()) {
				if (!_i.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable)i.next(), _i.next())) {
					return false;
				}
			}
			if (_i.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		build();
		// Starts at 58 and folds in each non-null field as 31 * hc + fieldHash, in declaration
		// order, with int overflow wrapping. A null field is skipped rather than counted as zero.
		// For example, a single contribution h gives 31 * 58 + h = 1798 + h, and a second
		// contribution k then gives 31 * (1798 + h) + k.
		int hc = 58;
		if (exchangeName != null) {
			// Nested bindings contribute structuralHashCode, matching the isEquivalentTo
			// comparison in equals, so objects that compare equal also hash alike.
			hc = 31 * hc + ((IStructurallyComparable)exchangeName).structuralHashCode();
		}
		if (routingKey != null) {
			hc = 31 * hc + ((IStructurallyComparable)routingKey).structuralHashCode();
		}
		if (onRoutingKeySelection != null) {
			hc = 31 * hc + onRoutingKeySelection.hashCode();
		}
		if (host != null) {
			hc = 31 * hc + ((IStructurallyComparable)host).structuralHashCode();
		}
		if (password != null) {
			hc = 31 * hc + ((IStructurallyComparable)password).structuralHashCode();
		}
		if (username != null) {
			hc = 31 * hc + ((IStructurallyComparable)username).structuralHashCode();
		}
		if (port != null) {
			hc = 31 * hc + ((IStructurallyComparable)port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			hc = 31 * hc + ((IStructurallyComparable)recoveryInterval).structuralHashCode();
		}
		if (virtualHost != null) {
			hc = 31 * hc + ((IStructurallyComparable)virtualHost).structuralHashCode();
		}
		if (id != null) {
			hc = 31 * hc + id.hashCode();
		}
		if (name != null) {
			hc = 31 * hc + name.hashCode();
		}
		if (description != null) {
			hc = 31 * hc + description.hashCode();
		}
		if (metricsUpdate != null) {
			hc = 31 * hc + metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			// Metrics are folded in list order, so reordering the same elements changes the hash.
			java.util.Iterator i = this.getUpdatingMetrics().iterator();
			while (i.hasNext()) {
				hc = 31 * hc + StructuralComparison.structuralHashCode((IStructurallyComparable)i.next());
			}
		}
		return hc;
	}

	@Override
	public int structuralHashCode() {
		build();
		// Same seed, multiplier and field order as hashCode, so both methods return the same
		// value.
		int hc = 58;
		if (exchangeName != null) {
			hc = 31 * hc + ((IStructurallyComparable)exchangeName).structuralHashCode();
		}
		if (routingKey != null) {
			hc = 31 * hc + ((IStructurallyComparable)routingKey).structuralHashCode();
		}
		if (onRoutingKeySelection != null) {
			hc = 31 * hc + onRoutingKeySelection.hashCode();
		}
		if (host != null) {
			hc = 31 * hc + ((IStructurallyComparable)host).structuralHashCode();
		}
		if (password != null) {
			hc = 31 * hc + ((IStructurallyComparable)password).structuralHashCode();
		}
		if (username != null) {
			hc = 31 * hc + ((IStructurallyComparable)username).structuralHashCode();
		}
		if (port != null) {
			hc = 31 * hc + ((IStructurallyComparable)port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			hc = 31 * hc + ((IStructurallyComparable)recoveryInterval).structuralHashCode();
		}
		if (virtualHost != null) {
			hc = 31 * hc + ((IStructurallyComparable)virtualHost).structuralHashCode();
		}
		if (id != null) {
			hc = 31 * hc + id.hashCode();
		}
		if (name != null) {
			hc = 31 * hc + name.hashCode();
		}
		if (description != null) {
			hc = 31 * hc + description.hashCode();
		}
		if (metricsUpdate != null) {
			hc = 31 * hc + metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			java.util.Iterator i = this.getUpdatingMetrics().iterator();
			while (i.hasNext()) {
				hc = 31 * hc + StructuralComparison.structuralHashCode((IStructurallyComparable)i.next());
			}
		}
		return hc;
	}

	/**
	 * Delegates to build(), so it applies the same validation and locking.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

	/**
	 * Nested bindings; each may be a builder returned by a build* method that is still being
	 * filled.
	 */
	private IDataBindingRtMetadata exchangeName;
	private IDataBindingRtMetadata routingKey;
	private String onRoutingKeySelection;
	private IDataBindingRtMetadata host;
	private IDataBindingRtMetadata password;
	private IDataBindingRtMetadata username;
	private IDataBindingRtMetadata port;
	private IDataBindingRtMetadata recoveryInterval;
	private IDataBindingRtMetadata virtualHost;
	private UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	/**
	 * Either null or a non-empty list; after build() it holds the MdCollections.unmodifiable
	 * wrapper.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;
	/**
	 * Set only by a successful build(); nothing in this class clears it.
	 */
	private boolean _locked = false;

	private RabbitMqDestinationRtMetadataBuilder() {
	}

}
