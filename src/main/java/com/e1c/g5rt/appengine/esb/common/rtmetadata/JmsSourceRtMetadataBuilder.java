/*
 * Holds the settings of a JMS source (channel type and name, host, port, credentials, client and
 * subscription identifiers, recovery interval, identity and a list of updating metrics) in one
 * object that is both the mutable builder and the finished read-only metadata. Callers fill fields
 * through the fluent setters, through the build* methods that hand back child binding builders, or
 * through setFieldValue by getter name, and then call build(). build() checks the required fields,
 * freezes the metric list and sets a lock flag, after which every mutator throws
 * RtMetadataLockedException. equals, isEquivalentTo, both hash methods and toRtMetadata all call
 * build() first, so they lock the object as a side effect.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.nodes.JmsNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Implements the read interface itself, so build() returns this rather than a copy, and one
 * instance moves from builder state to frozen state in place.
 */
public final class JmsSourceRtMetadataBuilder
	implements com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder, com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable, IJmsSourceRtMetadata {
	/**
	 * Any data-binding field may hold a child DataBindingRtMetadataBuilder created by a build*
	 * method. That child is stored as it is and is not built or locked by this class's build().
	 */
	private IDataBindingRtMetadata subscriptionName;

	private IDataBindingRtMetadata clientId;

	private JmsNode.ChannelType channelType;

	private IDataBindingRtMetadata channelName;

	private IDataBindingRtMetadata host;

	private IDataBindingRtMetadata password;

	private IDataBindingRtMetadata username;

	private IDataBindingRtMetadata port;

	private IDataBindingRtMetadata recoveryInterval;

	private java.util.UUID id;

	private String name;

	private String description;

	private String metricsUpdate;

	/**
	 * Null stands for an empty list. The adders create the list lazily, the setters turn an empty
	 * input back into null, and getUpdatingMetrics maps null to MdList.empty().
	 */
	private com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Only a successful build() sets this flag. checkNotLocked reads it before any change, and
	 * nothing clears it, so locking is one-way.
	 */
	private boolean _locked = false;

	private JmsSourceRtMetadataBuilder() {
	}

	/**
	 * Creates an empty child binding builder, stores it as the field value at once and returns it.
	 * The caller fills the child afterwards, and those changes show through this object's getter.
	 * Calling it again replaces the earlier child. The other build* methods below repeat this
	 * pattern for their own fields.
	 */
	public DataBindingRtMetadataBuilder buildSubscriptionName() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		subscriptionName = builder;
		return builder;
	}

	// *** subscriptionName (get/set) ***

	public JmsSourceRtMetadataBuilder setSubscriptionName(@Nullable final IDataBindingRtMetadata subscriptionName) {
		// Null is accepted and clears the value. On a locked builder this throws before anything
		// changes.
		checkNotLocked();
		this.subscriptionName = subscriptionName;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getSubscriptionName() {
		return subscriptionName;
	}

	public DataBindingRtMetadataBuilder buildClientId() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		clientId = builder;
		return builder;
	}

	// *** clientId (get/set) ***

	public JmsSourceRtMetadataBuilder setClientId(@Nullable final IDataBindingRtMetadata clientId) {
		checkNotLocked();
		this.clientId = clientId;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getClientId() {
		return clientId;
	}

	// *** channelType (get/set) ***

	public JmsSourceRtMetadataBuilder setChannelType(final JmsNode.ChannelType channelType) {
		// There is no null check here, but channelType is required, so a null left here makes
		// build() fail.
		checkNotLocked();
		this.channelType = channelType;
		return this;
	}

	@Override
	public JmsNode.ChannelType getChannelType() {
		return channelType;
	}

	public DataBindingRtMetadataBuilder buildChannelName() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		channelName = builder;
		return builder;
	}

	// *** channelName (get/set) ***

	public JmsSourceRtMetadataBuilder setChannelName(@Nullable final IDataBindingRtMetadata channelName) {
		checkNotLocked();
		this.channelName = channelName;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getChannelName() {
		return channelName;
	}

	public DataBindingRtMetadataBuilder buildHost() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		host = builder;
		return builder;
	}

	// *** host (get/set) ***

	public JmsSourceRtMetadataBuilder setHost(@Nullable final IDataBindingRtMetadata host) {
		checkNotLocked();
		this.host = host;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getHost() {
		return host;
	}

	public DataBindingRtMetadataBuilder buildPassword() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		password = builder;
		return builder;
	}

	// *** password (get/set) ***

	public JmsSourceRtMetadataBuilder setPassword(@Nullable final IDataBindingRtMetadata password) {
		checkNotLocked();
		this.password = password;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPassword() {
		return password;
	}

	public DataBindingRtMetadataBuilder buildUsername() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		username = builder;
		return builder;
	}

	// *** username (get/set) ***

	public JmsSourceRtMetadataBuilder setUsername(@Nullable final IDataBindingRtMetadata username) {
		checkNotLocked();
		this.username = username;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getUsername() {
		return username;
	}

	public DataBindingRtMetadataBuilder buildPort() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		port = builder;
		return builder;
	}

	// *** port (get/set) ***

	public JmsSourceRtMetadataBuilder setPort(@Nullable final IDataBindingRtMetadata port) {
		checkNotLocked();
		this.port = port;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getPort() {
		return port;
	}

	public DataBindingRtMetadataBuilder buildRecoveryInterval() {
		checkNotLocked();
		final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		recoveryInterval = builder;
		return builder;
	}

	// *** recoveryInterval (get/set) ***

	public JmsSourceRtMetadataBuilder setRecoveryInterval(final IDataBindingRtMetadata recoveryInterval) {
		// Unlike the other bindings, recoveryInterval is required by build(), so leaving it null
		// here makes build() throw.
		checkNotLocked();
		this.recoveryInterval = recoveryInterval;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getRecoveryInterval() {
		return recoveryInterval;
	}

	// *** id (get/set) ***

	public JmsSourceRtMetadataBuilder setId(final java.util.UUID id) {
		// id, name and description are also required at build time. These setters accept null and
		// leave the check to build().
		checkNotLocked();
		this.id = id;
		return this;
	}

	@Override
	public java.util.UUID getId() {
		return id;
	}

	// *** name (get/set) ***

	public JmsSourceRtMetadataBuilder setName(final String name) {
		checkNotLocked();
		this.name = name;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	// *** description (get/set) ***

	public JmsSourceRtMetadataBuilder setDescription(final String description) {
		checkNotLocked();
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	// *** metricsUpdate (get/set) ***

	public JmsSourceRtMetadataBuilder setMetricsUpdate(@Nullable final String metricsUpdate) {
		// build() does not require this value, and equality treats null on both sides as a match.
		checkNotLocked();
		this.metricsUpdate = metricsUpdate;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	// *** updatingMetrics (add/set/get) ***

	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		// Lazy creation keeps the null-means-empty rule until the first element arrives.
		if (updatingMetrics == null) {
			updatingMetrics = com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		final UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Works like the builder-returning overload but appends an object the caller already has.
	 * Duplicates and null elements are not rejected here.
	 */
	public JmsSourceRtMetadataBuilder addUpdatingMetrics(final IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(value);
		return this;
	}

	public JmsSourceRtMetadataBuilder setUpdatingMetrics(final com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		// An empty input is normalised to null, so an emptied list and a never-filled list look
		// the same. value itself must be non-null because isEmpty is called on it.
		if (value.isEmpty()) {
			updatingMetrics = null;
			return this;
		}
		// The caller's list is stored by reference, so the caller's later changes to it show here
		// until build() wraps it.
		updatingMetrics = value;
		return this;
	}

	/**
	 * Never returns null: a missing list comes back as MdList.empty(), so callers can iterate
	 * without a check.
	 */
	@Override
	public com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		if (updatingMetrics == null) {
			return com.e1c.g5rt.appengine.core.mdd.model.collections.MdList.empty();
		}
		return updatingMetrics;
	}

	/**
	 * Returns an unlocked builder with every field null. build() fails until channelType,
	 * recoveryInterval, id, name and description are set.
	 */
	public static JmsSourceRtMetadataBuilder create() {
		return new JmsSourceRtMetadataBuilder();
	}

	/**
	 * Copies field references, not the objects behind them, so the new builder shares its child
	 * bindings with source. The metric list is copied into a new list. The result is unlocked and
	 * unvalidated until build() is called.
	 */
	public static JmsSourceRtMetadataBuilder create(final IJmsSourceRtMetadata source) {
		// Starting from create() means the copy begins unlocked, even when source is a locked
		// instance.
		final JmsSourceRtMetadataBuilder builder = create();
		builder.subscriptionName = source.getSubscriptionName();
		builder.clientId = source.getClientId();
		builder.channelType = source.getChannelType();
		builder.channelName = source.getChannelName();
		builder.host = source.getHost();
		builder.password = source.getPassword();
		builder.username = source.getUsername();
		builder.port = source.getPort();
		builder.recoveryInterval = source.getRecoveryInterval();
		builder.id = source.getId();
		builder.name = source.getName();
		builder.description = source.getDescription();
		builder.metricsUpdate = source.getMetricsUpdate();
		// Always leaves a non-null list, even when the source has no metrics, whereas the setters
		// would store null for an empty list. getUpdatingMetrics hides this difference from
		// readers.
		builder.updatingMetrics = com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
		return builder;
	}

	public void rewrapCollections() {
	}

	/**
	 * Once locked, it returns this at once with no further checks, so repeated calls are harmless.
	 * Otherwise it checks the required fields in a fixed order, and
	 * RtMetadataFieldNotInitializedException names the first one that is null. The lock is set
	 * only after all checks pass, so a failed call leaves the builder editable. For example, with
	 * channelType set but recoveryInterval and id both null, the exception names recoveryInterval.
	 */
	public IJmsSourceRtMetadata build() {
		if (_locked) {
			return this;
		}

		if (channelType == null) {
			throw new RtMetadataFieldNotInitializedException("channelType");
		}
		if (recoveryInterval == null) {
			throw new RtMetadataFieldNotInitializedException("recoveryInterval");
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

		// A present list is replaced by the wrapper from MdCollections.unmodifiable before the
		// lock is set. An absent list stays null and still reads as MdList.empty().
		if (updatingMetrics != null) {
			updatingMetrics = com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections.unmodifiable(updatingMetrics);
		}

		_locked = true;
		return this;
	}

	/**
	 * Every mutator calls this guard first, so a locked object refuses changes before any field is
	 * touched.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Sets one field chosen by the name of its getter. For example, setFieldValue("getPort",
	 * binding) has the same effect as setPort(binding). The value is cast to the field's type, so
	 * a wrong type throws ClassCastException, and an unrecognised name throws
	 * IllegalArgumentException. Required fields are still checked only later, by build().
	 */
	public void setFieldValue(final String getterName, final Object value) {
		checkNotLocked();
		if (getterName.equals("getSubscriptionName")) {
			subscriptionName = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getClientId")) {
			clientId = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getChannelType")) {
			channelType = (JmsNode.ChannelType) value;
			return;
		}
		if (getterName.equals("getChannelName")) {
			channelName = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getHost")) {
			host = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getPassword")) {
			password = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getUsername")) {
			username = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getPort")) {
			port = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getRecoveryInterval")) {
			recoveryInterval = (IDataBindingRtMetadata) value;
			return;
		}
		if (getterName.equals("getId")) {
			id = (UUID) value;
			return;
		}
		if (getterName.equals("getName")) {
			name = (String) value;
			return;
		}
		if (getterName.equals("getDescription")) {
			description = (String) value;
			return;
		}
		if (getterName.equals("getMetricsUpdate")) {
			metricsUpdate = (String) value;
			return;
		}
		// Applies the same empty-to-null rule as setUpdatingMetrics and stores the list by
		// reference. A null value fails at isEmpty.
		if (getterName.equals("getUpdatingMetrics")) {
			final com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata> collection = (com.e1c.g5rt.appengine.core.mdd.model.collections.MdList<IUpdatingMetricRtMetadata>) value;
			if (collection.isEmpty()) {
				updatingMetrics = null;
				return;
			}

			updatingMetrics = collection;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + getterName);
	}

	/**
	 * Calls build() first, so comparing an incomplete builder throws
	 * RtMetadataFieldNotInitializedException and comparing a complete one locks it. Any
	 * IJmsSourceRtMetadata can be equal, not only this class. Fields are compared one by one,
	 * returning false at the first difference. Null must match null, data bindings are compared by
	 * structural equivalence, and the enum, UUID and strings are compared with equals.
	 */
	@Override
	public boolean equals(final Object obj) {
		build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IJmsSourceRtMetadata)) {
			return false;
		}

		final IJmsSourceRtMetadata other = (IJmsSourceRtMetadata) obj;
		if (getSubscriptionName() == null) {
			if (other.getSubscriptionName() != null) {
				return false;
			}
		}
		else {
			// The stored binding is cast to IStructurallyComparable, so any binding placed in
			// these fields must implement it or a ClassCastException follows.
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) subscriptionName).isEquivalentTo(other.getSubscriptionName())) {
				return false;
			}
		}
		if (getClientId() == null) {
			if (other.getClientId() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) clientId).isEquivalentTo(other.getClientId())) {
				return false;
			}
		}
		if (getChannelType() == null) {
			if (other.getChannelType() != null) {
				return false;
			}
		}
		else {
			if (!channelType.equals(other.getChannelType())) {
				return false;
			}
		}
		if (getChannelName() == null) {
			if (other.getChannelName() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) channelName).isEquivalentTo(other.getChannelName())) {
				return false;
			}
		}
		if (getHost() == null) {
			if (other.getHost() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
				return false;
			}
		}
		if (getPassword() == null) {
			if (other.getPassword() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
				return false;
			}
		}
		if (getUsername() == null) {
			if (other.getUsername() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
				return false;
			}
		}
		if (getPort() == null) {
			if (other.getPort() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
				return false;
			}
		}
		if (getRecoveryInterval() == null) {
			if (other.getRecoveryInterval() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
				return false;
			}
		}
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		}
		else {
			if (!id.equals(other.getId())) {
				return false;
			}
		}
		if (getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		}
		else {
			if (!name.equals(other.getName())) {
				return false;
			}
		}
		if (getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		}
		else {
			if (!description.equals(other.getDescription())) {
				return false;
			}
		}
		if (getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		}
		else {
			if (!metricsUpdate.equals(other.getMetricsUpdate())) {
				return false;
			}
		}
		if (getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		}
		else {
			if (other.getUpdatingMetrics() == null) {
				return false;
			}

			// Metrics are compared pairwise in list order, and a list that runs out first on
			// either side makes the result false. So [a, b] and [b, a] differ even though they
			// hold the same elements.
			final Iterator<IUpdatingMetricRtMetadata> iter1 = getUpdatingMetrics().iterator();
			final Iterator<IUpdatingMetricRtMetadata> iter2 = other.getUpdatingMetrics().iterator();

			while (iter1.hasNext()) {
				if (!iter2.hasNext()) {
					return false;
				}

				// The left element is cast to IStructurallyComparable before the comparison, so
				// every metric stored in this list must implement that interface.
				if (!com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison.isEquivalent((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) iter1.next(), iter2.next())) {
					return false;
				}
			}

			if (iter2.hasNext()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Follows the same field-by-field steps as equals, including the build() call and its locking
	 * side effect. The two therefore give the same answer for the same argument.
	 */
	@Override
	public boolean isEquivalentTo(final Object obj) {
		build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IJmsSourceRtMetadata)) {
			return false;
		}

		final IJmsSourceRtMetadata other = (IJmsSourceRtMetadata) obj;
		if (getSubscriptionName() == null) {
			if (other.getSubscriptionName() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) subscriptionName).isEquivalentTo(other.getSubscriptionName())) {
				return false;
			}
		}
		if (getClientId() == null) {
			if (other.getClientId() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) clientId).isEquivalentTo(other.getClientId())) {
				return false;
			}
		}
		if (getChannelType() == null) {
			if (other.getChannelType() != null) {
				return false;
			}
		}
		else {
			if (!channelType.equals(other.getChannelType())) {
				return false;
			}
		}
		if (getChannelName() == null) {
			if (other.getChannelName() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) channelName).isEquivalentTo(other.getChannelName())) {
				return false;
			}
		}
		if (getHost() == null) {
			if (other.getHost() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
				return false;
			}
		}
		if (getPassword() == null) {
			if (other.getPassword() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
				return false;
			}
		}
		if (getUsername() == null) {
			if (other.getUsername() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
				return false;
			}
		}
		if (getPort() == null) {
			if (other.getPort() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
				return false;
			}
		}
		if (getRecoveryInterval() == null) {
			if (other.getRecoveryInterval() != null) {
				return false;
			}
		}
		else {
			if (!((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
				return false;
			}
		}
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		}
		else {
			if (!id.equals(other.getId())) {
				return false;
			}
		}
		if (getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		}
		else {
			if (!name.equals(other.getName())) {
				return false;
			}
		}
		if (getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		}
		else {
			if (!description.equals(other.getDescription())) {
				return false;
			}
		}
		if (getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		}
		else {
			if (!metricsUpdate.equals(other.getMetricsUpdate())) {
				return false;
			}
		}
		if (getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		}
		else {
			if (other.getUpdatingMetrics() == null) {
				return false;
			}

			final Iterator<IUpdatingMetricRtMetadata> iter1 = getUpdatingMetrics().iterator();
			final Iterator<IUpdatingMetricRtMetadata> iter2 = other.getUpdatingMetrics().iterator();

			while (iter1.hasNext()) {
				if (!iter2.hasNext()) {
					return false;
				}

				if (!com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison.isEquivalent((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) iter1.next(), iter2.next())) {
					return false;
				}
			}

			if (iter2.hasNext()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts at 58 and, for each non-null field in declaration order, multiplies by 31 and adds
	 * that field's hash. Null fields are skipped rather than counted as zero. For example, if the
	 * first two bindings are null and channelType has hash h, the running value after channelType
	 * is 58 * 31 + h = 1798 + h. Overflow wraps around as in any Java int arithmetic. Bindings and
	 * metrics contribute structural hashes, which matches the structural comparison used in
	 * equals.
	 */
	@Override
	public int hashCode() {
		build();
		int result = 58;
		if (subscriptionName != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) subscriptionName).structuralHashCode();
		}
		if (clientId != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) clientId).structuralHashCode();
		}
		if (channelType != null) {
			result = result * 31 + channelType.hashCode();
		}
		if (channelName != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) channelName).structuralHashCode();
		}
		if (host != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) host).structuralHashCode();
		}
		if (password != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) password).structuralHashCode();
		}
		if (username != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) username).structuralHashCode();
		}
		if (port != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) recoveryInterval).structuralHashCode();
		}
		if (id != null) {
			result = result * 31 + id.hashCode();
		}
		if (name != null) {
			result = result * 31 + name.hashCode();
		}
		if (description != null) {
			result = result * 31 + description.hashCode();
		}
		if (metricsUpdate != null) {
			result = result * 31 + metricsUpdate.hashCode();
		}
		// getUpdatingMetrics never returns null, so this branch always runs. An empty list adds
		// nothing and leaves the result unchanged.
		if (getUpdatingMetrics() != null) {
			final Iterator<IUpdatingMetricRtMetadata> iter = getUpdatingMetrics().iterator();
			while (iter.hasNext()) {
				result = result * 31 + com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison.structuralHashCode((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) iter.next());
			}
		}
		return result;

	}

	/**
	 * Uses the same seed and the same steps as hashCode, so an object's structural hash and its
	 * plain hash are always equal.
	 */
	@Override
	public int structuralHashCode() {
		build();
		int result = 58;
		if (subscriptionName != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) subscriptionName).structuralHashCode();
		}
		if (clientId != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) clientId).structuralHashCode();
		}
		if (channelType != null) {
			result = result * 31 + channelType.hashCode();
		}
		if (channelName != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) channelName).structuralHashCode();
		}
		if (host != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) host).structuralHashCode();
		}
		if (password != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) password).structuralHashCode();
		}
		if (username != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) username).structuralHashCode();
		}
		if (port != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) port).structuralHashCode();
		}
		if (recoveryInterval != null) {
			result = result * 31 + ((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) recoveryInterval).structuralHashCode();
		}
		if (id != null) {
			result = result * 31 + id.hashCode();
		}
		if (name != null) {
			result = result * 31 + name.hashCode();
		}
		if (description != null) {
			result = result * 31 + description.hashCode();
		}
		if (metricsUpdate != null) {
			result = result * 31 + metricsUpdate.hashCode();
		}
		if (getUpdatingMetrics() != null) {
			final Iterator<IUpdatingMetricRtMetadata> iter = getUpdatingMetrics().iterator();
			while (iter.hasNext()) {
				result = result * 31 + com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison.structuralHashCode((com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable) iter.next());
			}
		}
		return result;

	}

	/**
	 * Delegates to build(), so the first call validates and locks, and every call returns this
	 * same instance.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}
}
