/*
 * Collects the settings of a JMS node (channel type, connection data bindings, identity text and a
 * list of updating metrics) and, once built, serves as the finished metadata object itself.
 * Callers start from create() or create(source). They fill fields through chained setters, through
 * build* and add methods that hand back nested builders, or through setFieldValue by getter name,
 * and then call build() or toRtMetadata(). build() checks the required fields, makes the metrics
 * list unmodifiable and sets the lock flag that each mutator checks, so any later change throws
 * RtMetadataLockedException. equals, isEquivalentTo, hashCode and structuralHashCode all call
 * build() first, so comparing or hashing an incomplete instance throws, and doing so on a complete
 * one locks it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.esb.api.nodes.JmsNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * IRtMetadataBuilder, Builder for {@link IJmsNodeRtMetadata}
 */
public final class JmsNodeRtMetadataBuilder
  implements IRtMetadataBuilder, IStructurallyComparable, IJmsNodeRtMetadata {

  /**
   * Required: while this is null, build() throws RtMetadataFieldNotInitializedException naming
   * "channelType". It is compared with equals and hashed with its own hashCode.
   */
  private JmsNode.ChannelType channelType;

  /**
   * Optional, and may hold a nested DataBindingRtMetadataBuilder from buildChannelName. Comparison
   * and hashing cast it to IStructurallyComparable, so a value stored here that lacks that
   * interface makes equals and hashCode throw ClassCastException.
   */
  private IDataBindingRtMetadata channelName;

  /**
   * Optional like channelName. Host, password, username and port stay null unless set, and null
   * ones are skipped in hashing and count as equal only to null.
   */
  private IDataBindingRtMetadata host;

  private IDataBindingRtMetadata password;

  private IDataBindingRtMetadata username;

  private IDataBindingRtMetadata port;

  private IDataBindingRtMetadata recoveryInterval;

  /**
   * Required; build() checks it after channelType and recoveryInterval, and equals compares it
   * with UUID.equals.
   */
  private UUID id;

  /**
   * Required, and compared as a plain string.
   */
  private String name;

  /**
   * Required, and checked last by build().
   */
  private String description;

  /**
   * Optional: setMetricsUpdate accepts null and build() does not check it.
   */
  private String metricsUpdate;

  /**
   * Null stands for an empty list. The setters turn an empty list into null, and
   * getUpdatingMetrics turns null back into MdList.empty(). After build() a non-null list is
   * replaced by an unmodifiable wrapper.
   */
  private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

  /**
   * {@code true} once {@link #build()} has run; the builder is then read-only and its collections are wrapped
   */
  private boolean _locked = false;

  /**
   * Private, so instances come only from the two create factories.
   */
  private JmsNodeRtMetadataBuilder() {
  }

  /**
   * Like every mutator here, this fails with RtMetadataLockedException once build() has succeeded,
   * and it returns this so calls can chain.
   */
  public JmsNodeRtMetadataBuilder setChannelType(JmsNode.ChannelType channelType) {
    checkNotLocked();
    this.channelType = channelType;
    return this;
  }

  @Override
  public JmsNode.ChannelType getChannelType() {
    return channelType;
  }

  /**
   * The new nested builder is stored before it is returned, so fields the caller sets on it
   * afterwards show through getChannelName. A later setChannelName or buildChannelName replaces
   * it.
   */
  public DataBindingRtMetadataBuilder buildChannelName() {
    checkNotLocked();
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.channelName = builder;
    return builder;
  }

  /**
   * Null clears the binding; nothing about the passed value is checked.
   */
  public JmsNodeRtMetadataBuilder setChannelName(final @Nullable IDataBindingRtMetadata channelName) {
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
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.host = builder;
    return builder;
  }

  public JmsNodeRtMetadataBuilder setHost(final @Nullable IDataBindingRtMetadata host) {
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
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.password = builder;
    return builder;
  }

  public JmsNodeRtMetadataBuilder setPassword(final @Nullable IDataBindingRtMetadata password) {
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
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.username = builder;
    return builder;
  }

  public JmsNodeRtMetadataBuilder setUsername(final @Nullable IDataBindingRtMetadata username) {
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
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.port = builder;
    return builder;
  }

  public JmsNodeRtMetadataBuilder setPort(final @Nullable IDataBindingRtMetadata port) {
    checkNotLocked();
    this.port = port;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getPort() {
    return port;
  }

  /**
   * The returned nested builder counts as set for build(), which checks only that recoveryInterval
   * is non-null and not what the nested builder holds.
   */
  public DataBindingRtMetadataBuilder buildRecoveryInterval() {
    checkNotLocked();
    DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
    this.recoveryInterval = builder;
    return builder;
  }

  public JmsNodeRtMetadataBuilder setRecoveryInterval(final IDataBindingRtMetadata recoveryInterval) {
    checkNotLocked();
    this.recoveryInterval = recoveryInterval;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getRecoveryInterval() {
    return recoveryInterval;
  }

  /**
   * Null is accepted here and rejected only later by build().
   */
  public JmsNodeRtMetadataBuilder setId(final UUID id) {
    checkNotLocked();
    this.id = id;
    return this;
  }

  @Override
  public UUID getId() {
    return id;
  }

  public JmsNodeRtMetadataBuilder setName(final String name) {
    checkNotLocked();
    this.name = name;
    return this;
  }

  @Override
  public String getName() {
    return name;
  }

  public JmsNodeRtMetadataBuilder setDescription(final String description) {
    checkNotLocked();
    this.description = description;
    return this;
  }

  @Override
  public String getDescription() {
    return description;
  }

  public JmsNodeRtMetadataBuilder setMetricsUpdate(final @Nullable String metricsUpdate) {
    checkNotLocked();
    this.metricsUpdate = metricsUpdate;
    return this;
  }

  @Override
  public String getMetricsUpdate() {
    return metricsUpdate;
  }

  /**
   * The backing list is created on first use, then a fresh nested builder is appended and handed
   * back to fill in. Metrics keep the order in which they are added, and that order matters to
   * equals and hashing.
   */
  public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
    checkNotLocked();
    if (updatingMetrics == null) {
      updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
    }
    // The add below goes through a raw List cast, which relies on the wrapMutable wrapper also
    // being a java.util.List. checkNotLocked runs first, so it is never reached on the
    // unmodifiable wrapper.
    UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
    ((List) updatingMetrics).add(builder);
    return builder;
  }

  /**
   * Uses the same lazy list creation. The given item is appended as it is, and null is not
   * rejected here.
   */
  public JmsNodeRtMetadataBuilder addUpdatingMetrics(final IUpdatingMetricRtMetadata updatingMetrics) {
    checkNotLocked();
    if (this.updatingMetrics == null) {
      this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
    }
    ((List) this.updatingMetrics).add(updatingMetrics);
    return this;
  }

  /**
   * An empty list is stored as null, and a non-empty one is kept by reference rather than copied.
   * A null argument throws NullPointerException from isEmpty.
   */
  public JmsNodeRtMetadataBuilder setUpdatingMetrics(final MdList<IUpdatingMetricRtMetadata> updatingMetrics) {
    checkNotLocked();
    if (updatingMetrics.isEmpty()) {
      this.updatingMetrics = null;
    } else {
      this.updatingMetrics = updatingMetrics;
    }
    return this;
  }

  /**
   * Never returns null, so callers and the comparisons below see an empty list both when metrics
   * were never added and when they were cleared.
   */
  @Override
  public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
    if (updatingMetrics == null) {
      return MdList.empty();
    } else {
      return updatingMetrics;
    }
  }

  public static JmsNodeRtMetadataBuilder create() {
    return new JmsNodeRtMetadataBuilder();
  }

  /**
   * Takes each value as the source's getter returns it; only the metrics list is copied into a new
   * list. Nested builders are shared with the source. Required fields are not checked and the
   * result starts unlocked, even if the source was locked.
   */
  public static JmsNodeRtMetadataBuilder create(IJmsNodeRtMetadata source) {
    JmsNodeRtMetadataBuilder result = JmsNodeRtMetadataBuilder.create();
    result.channelType = source.getChannelType();
    result.channelName = source.getChannelName();
    result.host = source.getHost();
    result.password = source.getPassword();
    result.username = source.getUsername();
    result.port = source.getPort();
    result.recoveryInterval = source.getRecoveryInterval();
    result.id = source.getId();
    result.name = source.getName();
    result.description = source.getDescription();
    result.metricsUpdate = source.getMetricsUpdate();
    // Unlike the setters, this keeps an empty source list as a non-null empty list. The getter and
    // the comparisons treat the two cases the same way.
    result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
    return result;
  }

  public void rewrapCollections() {
  }

  /**
   * Once locked, repeat calls return this at once without re-checking. Required fields are checked
   * in the order channelType, recoveryInterval, id, name, description, and the first missing one
   * is named: with both id and name null, the exception says "id". A failed check throws before
   * the lock is set, so the builder stays editable.
   */
  public IJmsNodeRtMetadata build() {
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
    // The unmodifiable view blocks changes made through getUpdatingMetrics once the instance is
    // locked; a null list stays null.
    if (updatingMetrics != null) {
      updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
    }
    // Set only after every check has passed.
    _locked = true;
    return this;
  }

  /**
   * Called first by each mutator and by setFieldValue, so no field changes once build() has locked
   * the instance.
   */
  private void checkNotLocked() {
    if (_locked) {
      throw new RtMetadataLockedException();
    }
  }

  /**
   * Dispatches on the getter name, not the field name; for example "getHost" sets host. Values are
   * cast without checks, so a wrong type throws ClassCastException. A name that matches no branch
   * throws IllegalArgumentException.
   */
  public void setFieldValue(final String fieldName, final Object fieldValue) {
    checkNotLocked();
    if (fieldName.equals("getChannelType")) {
      channelType = (JmsNode.ChannelType) fieldValue;
      return;
    }
    if (fieldName.equals("getChannelName")) {
      channelName = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getHost")) {
      host = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getPassword")) {
      password = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getUsername")) {
      username = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getPort")) {
      port = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getRecoveryInterval")) {
      recoveryInterval = (IDataBindingRtMetadata) fieldValue;
      return;
    }
    if (fieldName.equals("getId")) {
      id = (UUID) fieldValue;
      return;
    }
    if (fieldName.equals("getName")) {
      name = (String) fieldValue;
      return;
    }
    if (fieldName.equals("getDescription")) {
      description = (String) fieldValue;
      return;
    }
    if (fieldName.equals("getMetricsUpdate")) {
      metricsUpdate = (String) fieldValue;
      return;
    }
    // Follows the same empty-to-null rule as setUpdatingMetrics; a null value throws
    // NullPointerException at isEmpty.
    if (fieldName.equals("getUpdatingMetrics")) {
      if (((MdList<IUpdatingMetricRtMetadata>) fieldValue).isEmpty()) {
        updatingMetrics = null;
      } else {
        updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) fieldValue;
      }
      return;
    }
    throw new IllegalArgumentException("Unknown field: " + fieldName);
  }

  /**
   * Calls build() first, so equals on an instance missing a required field throws
   * RtMetadataFieldNotInitializedException, and on a complete instance locks it. The other object
   * may be any IJmsNodeRtMetadata, not only this builder.
   */
  @Override
  public boolean equals(final Object other) {
    // Locking data
    this.build();

    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof IJmsNodeRtMetadata)) {
      return false;
    }

    IJmsNodeRtMetadata that = (IJmsNodeRtMetadata) other;
    // For each field, both null counts as a match and exactly one null counts as a mismatch. Enum,
    // UUID and string fields use equals, and data bindings use this side's isEquivalentTo.
    if (this.getChannelType() == null) {
      if (that.getChannelType() != null) {
        return false;
      }
    } else if (!channelType.equals(that.getChannelType())) {
      return false;
    }
    if (this.getChannelName() == null) {
      if (that.getChannelName() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) channelName).isEquivalentTo(that.getChannelName())) {
      return false;
    }
    if (this.getHost() == null) {
      if (that.getHost() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) host).isEquivalentTo(that.getHost())) {
      return false;
    }
    if (this.getPassword() == null) {
      if (that.getPassword() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) password).isEquivalentTo(that.getPassword())) {
      return false;
    }
    if (this.getUsername() == null) {
      if (that.getUsername() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) username).isEquivalentTo(that.getUsername())) {
      return false;
    }
    if (this.getPort() == null) {
      if (that.getPort() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) port).isEquivalentTo(that.getPort())) {
      return false;
    }
    if (this.getRecoveryInterval() == null) {
      if (that.getRecoveryInterval() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(that.getRecoveryInterval())) {
      return false;
    }
    if (this.getId() == null) {
      if (that.getId() != null) {
        return false;
      }
    } else if (!id.equals(that.getId())) {
      return false;
    }
    if (this.getName() == null) {
      if (that.getName() != null) {
        return false;
      }
    } else if (!name.equals(that.getName())) {
      return false;
    }
    if (this.getDescription() == null) {
      if (that.getDescription() != null) {
        return false;
      }
    } else if (!description.equals(that.getDescription())) {
      return false;
    }
    if (this.getMetricsUpdate() == null) {
      if (that.getMetricsUpdate() != null) {
        return false;
      }
    } else if (!metricsUpdate.equals(that.getMetricsUpdate())) {
      return false;
    }
    if (this.getUpdatingMetrics() == null) {
      if (that.getUpdatingMetrics() != null) {
        return false;
      }
    } else {
      if (that.getUpdatingMetrics() == null) {
        return false;
      }
      // Metrics are compared pairwise in order through StructuralComparison.isEquivalent. For
      // this=[a,b] and that=[a], the loop returns false on the second step when otherIter runs
      // out.
      Iterator iter = this.getUpdatingMetrics().iterator();
      Iterator otherIter = that.getUpdatingMetrics().iterator();
      while (iter.hasNext()) {
        if (!otherIter.hasNext()) {
          return false;
        }
        if (!StructuralComparison.isEquivalent((IStructurallyComparable) iter.next(), otherIter.next())) {
          return false;
        }
      }
      // Catches the opposite case, where that list is longer: this=[a] and that=[a,b] leave one
      // element unread.
      if (otherIter.hasNext()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Applies the same checks in the same order as equals, for callers working through
   * IStructurallyComparable. It also locks this instance.
   */
  @Override
  public boolean isEquivalentTo(final Object other) {
    // Locking data
    this.build();

    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof IJmsNodeRtMetadata)) {
      return false;
    }

    IJmsNodeRtMetadata that = (IJmsNodeRtMetadata) other;
    if (this.getChannelType() == null) {
      if (that.getChannelType() != null) {
        return false;
      }
    } else if (!channelType.equals(that.getChannelType())) {
      return false;
    }
    if (this.getChannelName() == null) {
      if (that.getChannelName() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) channelName).isEquivalentTo(that.getChannelName())) {
      return false;
    }
    if (this.getHost() == null) {
      if (that.getHost() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) host).isEquivalentTo(that.getHost())) {
      return false;
    }
    if (this.getPassword() == null) {
      if (that.getPassword() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) password).isEquivalentTo(that.getPassword())) {
      return false;
    }
    if (this.getUsername() == null) {
      if (that.getUsername() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) username).isEquivalentTo(that.getUsername())) {
      return false;
    }
    if (this.getPort() == null) {
      if (that.getPort() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) port).isEquivalentTo(that.getPort())) {
      return false;
    }
    if (this.getRecoveryInterval() == null) {
      if (that.getRecoveryInterval() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(that.getRecoveryInterval())) {
      return false;
    }
    if (this.getId() == null) {
      if (that.getId() != null) {
        return false;
      }
    } else if (!id.equals(that.getId())) {
      return false;
    }
    if (this.getName() == null) {
      if (that.getName() != null) {
        return false;
      }
    } else if (!name.equals(that.getName())) {
      return false;
    }
    if (this.getDescription() == null) {
      if (that.getDescription() != null) {
        return false;
      }
    } else if (!description.equals(that.getDescription())) {
      return false;
    }
    if (this.getMetricsUpdate() == null) {
      if (that.getMetricsUpdate() != null) {
        return false;
      }
    } else if (!metricsUpdate.equals(that.getMetricsUpdate())) {
      return false;
    }
    if (this.getUpdatingMetrics() == null) {
      if (that.getUpdatingMetrics() != null) {
        return false;
      }
    } else {
      if (that.getUpdatingMetrics() == null) {
        return false;
      }
      Iterator iter = this.getUpdatingMetrics().iterator();
      Iterator otherIter = that.getUpdatingMetrics().iterator();
      while (iter.hasNext()) {
        if (!otherIter.hasNext()) {
          return false;
        }
        if (!StructuralComparison.isEquivalent((IStructurallyComparable) iter.next(), otherIter.next())) {
          return false;
        }
      }
      if (otherIter.hasNext()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Also locks through build(). Starts at 58 and folds in each non-null field as hash = 31 * hash
   * + fieldHash in int arithmetic, which wraps on overflow. A null field is skipped entirely
   * rather than adding 0. For a channelType hash of h, that step gives 31*58 + h = 1798 + h.
   */
  @Override
  public int hashCode() {
    // Locking data
    this.build();

    int hash = 58;
    if (channelType != null) {
      hash = 31 * hash + channelType.hashCode();
    }
    if (channelName != null) {
      hash = 31 * hash + ((IStructurallyComparable) channelName).structuralHashCode();
    }
    if (host != null) {
      hash = 31 * hash + ((IStructurallyComparable) host).structuralHashCode();
    }
    if (password != null) {
      hash = 31 * hash + ((IStructurallyComparable) password).structuralHashCode();
    }
    if (username != null) {
      hash = 31 * hash + ((IStructurallyComparable) username).structuralHashCode();
    }
    if (port != null) {
      hash = 31 * hash + ((IStructurallyComparable) port).structuralHashCode();
    }
    if (recoveryInterval != null) {
      hash = 31 * hash + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
    }
    if (id != null) {
      hash = 31 * hash + id.hashCode();
    }
    if (name != null) {
      hash = 31 * hash + name.hashCode();
    }
    if (description != null) {
      hash = 31 * hash + description.hashCode();
    }
    if (metricsUpdate != null) {
      hash = 31 * hash + metricsUpdate.hashCode();
    }
    // Metric hashes are folded in list order, so the same metrics in another order usually give a
    // different hash. An empty list adds nothing, because the getter never returns null.
    if (this.getUpdatingMetrics() != null) {
      Iterator iter = this.getUpdatingMetrics().iterator();
      while (iter.hasNext()) {
        hash = 31 * hash + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
      }
    }
    return hash;
  }

  /**
   * Uses the same formula and field order as hashCode, so both return the same value for the same
   * state.
   */
  @Override
  public int structuralHashCode() {
    // Locking data
    this.build();

    int hash = 58;
    if (channelType != null) {
      hash = 31 * hash + channelType.hashCode();
    }
    if (channelName != null) {
      hash = 31 * hash + ((IStructurallyComparable) channelName).structuralHashCode();
    }
    if (host != null) {
      hash = 31 * hash + ((IStructurallyComparable) host).structuralHashCode();
    }
    if (password != null) {
      hash = 31 * hash + ((IStructurallyComparable) password).structuralHashCode();
    }
    if (username != null) {
      hash = 31 * hash + ((IStructurallyComparable) username).structuralHashCode();
    }
    if (port != null) {
      hash = 31 * hash + ((IStructurallyComparable) port).structuralHashCode();
    }
    if (recoveryInterval != null) {
      hash = 31 * hash + ((IStructurallyComparable) recoveryInterval).structuralHashCode();
    }
    if (id != null) {
      hash = 31 * hash + id.hashCode();
    }
    if (name != null) {
      hash = 31 * hash + name.hashCode();
    }
    if (description != null) {
      hash = 31 * hash + description.hashCode();
    }
    if (metricsUpdate != null) {
      hash = 31 * hash + metricsUpdate.hashCode();
    }
    if (this.getUpdatingMetrics() != null) {
      Iterator iter = this.getUpdatingMetrics().iterator();
      while (iter.hasNext()) {
        hash = 31 * hash + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
      }
    }
    return hash;
  }

  /**
   * IRtMetadataBuilder entry point. It has the same locking and validation as build.
   */
  public IRtMetadata toRtMetadata() {
    return build();
  }

}
