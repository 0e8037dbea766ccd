/*
 * A mutable builder for the runtime metadata of one RabbitMQ node, which also serves as the
 * finished value once locked. Callers fill six data-binding fields, an id, a name, a description,
 * an optional metrics-update string and a list of updating metrics, using setters or the build*
 * methods that return child builders. build() checks the required fields, freezes the metrics list
 * and sets a lock flag; after that, every mutator goes through checkNotLocked and throws. Equality
 * and hashing call build() first, then compare bindings and metrics structurally and the plain
 * values with equals.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The same object is both builder and result: build() returns this, so anything holding the result
 * sees the same fields a setter changed before locking.
 */
public final class RabbitMqNodeRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IRabbitMqNodeRtMetadata {

	/**
	 * Creates an empty child binding builder, stores it as host right away and returns the child
	 * rather than this, so the caller fills in the host afterwards; build() here only checks that
	 * host is non-null, not what the child contains.
	 */
	public DataBindingRtMetadataBuilder buildHost() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		host = result;
		return result;
	}

	public RabbitMqNodeRtMetadataBuilder setHost(IDataBindingRtMetadata value) {
		checkNotLocked();
		host = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getHost() {
		return host;
	}

	/**
	 * Required: build() throws RtMetadataFieldNotInitializedException("host") while this is null.
	 */
	private IDataBindingRtMetadata host;

	public DataBindingRtMetadataBuilder buildPassword() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		password = result;
		return result;
	}

	/**
	 * Password is the only binding that build() does not require, so null is accepted and kept;
	 * equals then needs the other side's password to be null too.
	 */
	public RabbitMqNodeRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		password = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPassword() {
		return password;
	}

	private IDataBindingRtMetadata password;

	public DataBindingRtMetadataBuilder buildUsername() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		username = result;
		return result;
	}

	public RabbitMqNodeRtMetadataBuilder setUsername(IDataBindingRtMetadata value) {
		checkNotLocked();
		username = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getUsername() {
		return username;
	}

	private IDataBindingRtMetadata username;

	public DataBindingRtMetadataBuilder buildPort() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		port = result;
		return result;
	}

	public RabbitMqNodeRtMetadataBuilder setPort(IDataBindingRtMetadata value) {
		checkNotLocked();
		port = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPort() {
		return port;
	}

	/**
	 * Port is held as a binding, not a number, and build() requires it like host.
	 */
	private IDataBindingRtMetadata port;

	public DataBindingRtMetadataBuilder buildRecoveryInterval() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		recoveryInterval = result;
		return result;
	}

	public RabbitMqNodeRtMetadataBuilder setRecoveryInterval(IDataBindingRtMetadata value) {
		checkNotLocked();
		recoveryInterval = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getRecoveryInterval() {
		return recoveryInterval;
	}

	private IDataBindingRtMetadata recoveryInterval;

	public DataBindingRtMetadataBuilder buildVirtualHost() {
		checkNotLocked();
		DataBindingRtMetadataBuilder result = DataBindingRtMetadataBuilder.create();
		virtualHost = result;
		return result;
	}

	public RabbitMqNodeRtMetadataBuilder setVirtualHost(IDataBindingRtMetadata value) {
		checkNotLocked();
		virtualHost = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getVirtualHost() {
		return virtualHost;
	}

	private IDataBindingRtMetadata virtualHost;

	/**
	 * Required by build(); equality compares it with UUID.equals.
	 */
	public RabbitMqNodeRtMetadataBuilder setId(UUID value) {
		checkNotLocked();
		id = value;
		return this;
	}

	@Override
	public UUID getId() {
		return id;
	}

	private UUID id;

	public RabbitMqNodeRtMetadataBuilder setName(String value) {
		checkNotLocked();
		name = value;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	private String name;

	public RabbitMqNodeRtMetadataBuilder setDescription(String value) {
		checkNotLocked();
		description = value;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	private String description;
	
	/**
	 * Optional: build() never checks it, and hashing skips it when null, so an unset value adds
	 * nothing to the hash.
	 */
	public RabbitMqNodeRtMetadataBuilder setMetricsUpdate(@Nullable String value) {
		checkNotLocked();
		metricsUpdate = value;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	private String metricsUpdate;

	/**
	 * Adds a fresh child metric builder to the end of the list and returns that child for filling,
	 * unlike the overload that returns this.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		// The list is created lazily because an empty list is stored as null; without this the
		// cast and add below would throw NullPointerException on the first metric.
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Appends a ready metric and returns this; the value is not checked, so a null element is
	 * accepted here.
	 */
	public RabbitMqNodeRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(value);
		return this;
	}

	/**
	 * Empty lists are normalized to null so that no-metrics has one stored form; passing null
	 * throws NullPointerException because isEmpty is called on it.
	 */
	public RabbitMqNodeRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty()) {
			updatingMetrics = null;
			return this;
		}
		updatingMetrics = value;
		return this;
	}

	/**
	 * Never returns null: a null field becomes MdList.empty(), so callers can iterate without a
	 * check.
	 */
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		if (updatingMetrics == null) {
			return MdList.empty();
		}
		return updatingMetrics;
	}

	/**
	 * Null means no metrics; before locking it holds a mutable wrapper, and after build() an
	 * unmodifiable one.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Private so instances come only from the create factories.
	 */
	private RabbitMqNodeRtMetadataBuilder() {
	}

	public static RabbitMqNodeRtMetadataBuilder create() {
		return new RabbitMqNodeRtMetadataBuilder();
	}

	/**
	 * Copies field references from another metadata, so child bindings are shared, not duplicated;
	 * the metrics list is copied into a new list. Because getUpdatingMetrics never returns null in
	 * this class, a copy of one of these holds an empty list rather than null. The copy starts
	 * unlocked even when the source is locked.
	 */
	public static RabbitMqNodeRtMetadataBuilder create(IRabbitMqNodeRtMetadata metadata) {
		RabbitMqNodeRtMetadataBuilder builder = create();
		builder.host = metadata.getHost();
		builder.password = metadata.getPassword();
		builder.username = metadata.getUsername();
		builder.port = metadata.getPort();
		builder.recoveryInterval = metadata.getRecoveryInterval();
		builder.virtualHost = metadata.getVirtualHost();
		builder.id = metadata.getId();
		builder.name = metadata.getName();
		builder.description = metadata.getDescription();
		builder.metricsUpdate = metadata.getMetricsUpdate();
		// A new ArrayList means later adds on the copy do not change the source's list, though the
		// metric objects themselves are shared.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(metadata.getUpdatingMetrics()));
		return builder;
	}

	public void rewrapCollections() {
	}

	/**
	 * Set once by build() and never cleared in this class; every setter, adder and setFieldValue
	 * checks it first.
	 */
	private boolean _locked = false;

	/**
	 * Calling it again returns this without checking again, so it is safe to call repeatedly, as
	 * equals and hashCode do.
	 */
	public IRabbitMqNodeRtMetadata build() {
		if (_locked) {
			return this;
		}
		// Checks run in a fixed order and the first null field is the one named; for example, with
		// both host and port unset the exception names host.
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
		// Wrapping here means a caller holding the result cannot add metrics through
		// getUpdatingMetrics after locking; a null list stays null.
		if (updatingMetrics != null) {
			updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
		}
		// The lock is set only after every check passes, so a failed build leaves the builder
		// unlocked and still editable.
		_locked = true;
		return this;
	}

	/**
	 * Guards every mutator; reads never call it, so getters work before and after locking.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Sets a field by the name of its getter, for example "getPort" sets port; a wrong value type
	 * throws ClassCastException at the cast, and a name not listed throws
	 * IllegalArgumentException.
	 */
	public void setFieldValue(String methodName, Object value) {
		checkNotLocked();
		if (methodName.equals("getHost")) {
			host = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getPassword")) {
			password = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getUsername")) {
			username = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getPort")) {
			port = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getRecoveryInterval")) {
			recoveryInterval = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getVirtualHost")) {
			virtualHost = (IDataBindingRtMetadata) value;
			return;
		}
		if (methodName.equals("getId")) {
			id = (java.util.UUID) value;
			return;
		}
		if (methodName.equals("getName")) {
			name = (String) value;
			return;
		}
		if (methodName.equals("getDescription")) {
			description = (String) value;
			return;
		}
		if (methodName.equals("getMetricsUpdate")) {
			metricsUpdate = (String) value;
			return;
		}
		if (methodName.equals("getUpdatingMetrics")) {
			// Applies the same empty-to-null rule as setUpdatingMetrics; a null value here throws
			// NullPointerException at the cast-and-isEmpty call.
			if (((MdList<?>) value).isEmpty()) {
				updatingMetrics = null;
				return;
			}
			updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + methodName);
	}

	@Override
	public boolean equals(Object obj) {
		// Comparing calls build() first, so equals, isEquivalentTo, hashCode and structuralHashCode lock an
		// unfinished builder. If a required field is still null they throw instead of returning a
		// result.
		build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Any implementation of the interface can match, not only this class; the other side is
		// read only through its getters.
		if (!(obj instanceof IRabbitMqNodeRtMetadata)) {
			return false;
		}
		final IRabbitMqNodeRtMetadata other = (IRabbitMqNodeRtMetadata) obj;
		// Each field follows the same pattern: both null counts as a match, one null is a
		// mismatch, otherwise bindings use isEquivalentTo and plain values use equals.
		if (getHost() == null) {
			if (other.getHost() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
			return false;
		}
		if (getPassword() == null) {
			if (other.getPassword() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
			return false;
		}
		if (getUsername() == null) {
			if (other.getUsername() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
			return false;
		}
		if (getPort() == null) {
			if (other.getPort() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
			return false;
		}
		if (getRecoveryInterval() == null) {
			if (other.getRecoveryInterval() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
			return false;
		}
		if (getVirtualHost() == null) {
			if (other.getVirtualHost() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) virtualHost).isEquivalentTo(other.getVirtualHost())) {
			return false;
		}
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		if (getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!name.equals(other.getName())) {
			return false;
		}
		if (getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(other.getDescription())) {
			return false;
		}
		if (getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		if (getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (other.getUpdatingMetrics() == null) {
				return false;
			}
			// Metrics compare pairwise in order, so lists [a, b] and [b, a] are unequal even when
			// they hold the same elements.
			Iterator<IUpdatingMetricRtMetadata> thisIterator = getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
			while (thisIterator.hasNext()) {
				if (!otherIterator.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIterator.next(), otherIterator.next())) {
					return false;
				}
			}
			// The other list still having elements means it is longer; for example, lengths 2 and
			// 3 fail here after the first two pairs match.
			if (otherIterator.hasNext()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns exactly what equals returns for the same argument, with the same locking side
	 * effect.
	 */
	@Override
	public boolean isEquivalentTo(Object obj) {
		build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IRabbitMqNodeRtMetadata)) {
			return false;
		}
		final IRabbitMqNodeRtMetadata other = (IRabbitMqNodeRtMetadata) obj;
		if (getHost() == null) {
			if (other.getHost() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
			return false;
		}
		if (getPassword() == null) {
			if (other.getPassword() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
			return false;
		}
		if (getUsername() == null) {
			if (other.getUsername() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
			return false;
		}
		if (getPort() == null) {
			if (other.getPort() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
			return false;
		}
		if (getRecoveryInterval() == null) {
			if (other.getRecoveryInterval() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
			return false;
		}
		if (getVirtualHost() == null) {
			if (other.getVirtualHost() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) virtualHost).isEquivalentTo(other.getVirtualHost())) {
			return false;
		}
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		if (getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!name.equals(other.getName())) {
			return false;
		}
		if (getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(other.getDescription())) {
			return false;
		}
		if (getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		if (getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (other.getUpdatingMetrics() == null) {
				return false;
			}
			Iterator<IUpdatingMetricRtMetadata> thisIterator = getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
			while (thisIterator.hasNext()) {
				if (!otherIterator.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIterator.next(), otherIterator.next())) {
					return false;
				}
			}
			if (otherIterator.hasNext()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Mixes fields in the order equals checks them, starting from 58 and applying 31 * result +
	 * fieldHash for each non-null field; for two fields hashing to 1 and 2 the result is 31 * (31
	 * * 58 + 1) + 2 = 55771.
	 */
	@Override
	public int hashCode() {
		build();
		int _result = 58;
		if (host != null) {
			// Bindings hash with structuralHashCode because equals compares them with isEquivalentTo; the
			// two must stay paired.
			_result = 31 * _result + ((IStructurallyComparable) host).structuralHashCode();
		}
		if (password != null) {
			_result = 31 * _result + ((IStructurallyComparable) password).structuralHashCode();
		}
		if (username != null) {
			_result = 31 * _result + ((IStructurallyComparable) username).structuralHashCode();
		}
		if (port != null) {
			_result = 31 * _result + ((IStructurallyComparable) port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			_result = 31 * _result + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
		}
		if (virtualHost != null) {
			_result = 31 * _result + ((IStructurallyComparable) virtualHost).structuralHashCode();
		}
		if (id != null) {
			_result = 31 * _result + id.hashCode();
		}
		if (name != null) {
			_result = 31 * _result + name.hashCode();
		}
		if (description != null) {
			_result = 31 * _result + description.hashCode();
		}
		if (metricsUpdate != null) {
			_result = 31 * _result + metricsUpdate.hashCode();
		}
		// Each metric is folded in order, so reordering the list usually changes the hash,
		// matching the order-sensitive comparison in equals.
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics()) {
				_result = 31 * _result + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
			}
		}
		return _result;
	}

	/**
	 * Computes exactly the same value as hashCode, so structural and ordinary hashing agree for
	 * this type.
	 */
	@Override
	public int structuralHashCode() {
		build();
		int _result = 58;
		if (host != null) {
			_result = 31 * _result + ((IStructurallyComparable) host).structuralHashCode();
		}
		if (password != null) {
			_result = 31 * _result + ((IStructurallyComparable) password).structuralHashCode();
		}
		if (username != null) {
			_result = 31 * _result + ((IStructurallyComparable) username).structuralHashCode();
		}
		if (port != null) {
			_result = 31 * _result + ((IStructurallyComparable) port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			_result = 31 * _result + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
		}
		if (virtualHost != null) {
			_result = 31 * _result + ((IStructurallyComparable) virtualHost).structuralHashCode();
		}
		if (id != null) {
			_result = 31 * _result + id.hashCode();
		}
		if (name != null) {
			_result = 31 * _result + name.hashCode();
		}
		if (description != null) {
			_result = 31 * _result + description.hashCode();
		}
		if (metricsUpdate != null) {
			_result = 31 * _result + metricsUpdate.hashCode();
		}
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics()) {
				_result = 31 * _result + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
			}
		}
		return _result;
	}
	
	/**
	 * Same as build(), including the required-field checks and the lock, returned through the
	 * general metadata type.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
