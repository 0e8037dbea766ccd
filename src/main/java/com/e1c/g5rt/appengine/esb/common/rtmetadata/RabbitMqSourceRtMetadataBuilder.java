/*
 * Holds the settings of a RabbitMq source: seven data bindings (channel name, host, password,
 * username, port, recovery interval, virtual host), an id, a name, a description, a metrics-update
 * string and a list of updating metrics. The settings are filled through chainable setters,
 * child-builder factories or setFieldValue, and the same object is then read back as
 * IRabbitMqSourceRtMetadata. build() checks the required fields, freezes the metrics list and sets
 * the lock flag, after which every setter, build and add method throws RtMetadataLockedException.
 * equals, isEquivalentTo, hashCode and structuralHashCode each call build() first, so they lock
 * the builder, and they throw if a required field is still unset.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class RabbitMqSourceRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IRabbitMqSourceRtMetadata {
  /**
   * Each binding field holds either the value passed to its setter or the child builder created by
   * the matching build method. build() lets only password stay null among these seven.
   */
  private IDataBindingRtMetadata channelName;
  private IDataBindingRtMetadata host;
  private IDataBindingRtMetadata password;
  private IDataBindingRtMetadata username;
  private IDataBindingRtMetadata port;
  private IDataBindingRtMetadata recoveryInterval;
  private IDataBindingRtMetadata virtualHost;
  /**
   * build() requires id, name and description, but metricsUpdate may stay null.
   */
  private UUID id;
  private String name;
  private String description;
  private String metricsUpdate;
  /**
   * Null stands for "no metrics": getUpdatingMetrics turns it into MdList.empty(). After build(),
   * a non-null value is replaced by its unmodifiable wrapper.
   */
  private MdList<IUpdatingMetricRtMetadata> updatingMetrics;
  /**
   * Only build() sets this flag, and nothing clears it. Once it is true, checkNotLocked throws and
   * build() returns at once.
   */
  private boolean _locked = false;

  /**
   * Instances come only from the two static create methods, so a new builder starts with every
   * field null and unlocked.
   */
  private RabbitMqSourceRtMetadataBuilder() {
  }

  /**
   * Получить/установить значение свойства "Имя канала"
   */
  public DataBindingRtMetadataBuilder buildChannelName() {
    // The new child builder is stored before it is returned, so the caller fills it in afterwards
    // through the returned reference. Calling this again replaces the stored child with a fresh,
    // empty one.
    checkNotLocked();
    DataBindingRtMetadataBuilder channelName = DataBindingRtMetadataBuilder.create();
    this.channelName = channelName;
    return channelName;
  }

  /**
   * Получить/установить значение свойства "Имя канала"
   */
  public RabbitMqSourceRtMetadataBuilder setChannelName(IDataBindingRtMetadata channelName) {
    checkNotLocked();
    this.channelName = channelName;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getChannelName() {
    return channelName;
  }

  /**
   * Получить/установить значение свойства "Хост"
   */
  public DataBindingRtMetadataBuilder buildHost() {
    checkNotLocked();
    DataBindingRtMetadataBuilder host = DataBindingRtMetadataBuilder.create();
    this.host = host;
    return host;
  }

  /**
   * Получить/установить значение свойства "Хост"
   */
  public RabbitMqSourceRtMetadataBuilder setHost(IDataBindingRtMetadata host) {
    checkNotLocked();
    this.host = host;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getHost() {
    return host;
  }

  /**
   * Получить/установить значение свойства "Пароль"
   */
  public DataBindingRtMetadataBuilder buildPassword() {
    checkNotLocked();
    DataBindingRtMetadataBuilder password = DataBindingRtMetadataBuilder.create();
    this.password = password;
    return password;
  }

  /**
   * Получить/установить значение свойства "Пароль"
   */
  public RabbitMqSourceRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata password) {
    // Null is accepted here, and build() does not check this field, so a finished source may have
    // no password.
    checkNotLocked();
    this.password = password;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getPassword() {
    return password;
  }

  /**
   * Получить/установить значение свойства "Имя пользователя"
   */
  public DataBindingRtMetadataBuilder buildUsername() {
    checkNotLocked();
    DataBindingRtMetadataBuilder username = DataBindingRtMetadataBuilder.create();
    this.username = username;
    return username;
  }

  /**
   * Получить/установить значение свойства "Имя пользователя"
   */
  public RabbitMqSourceRtMetadataBuilder setUsername(IDataBindingRtMetadata username) {
    checkNotLocked();
    this.username = username;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getUsername() {
    return username;
  }

  /**
   * Получить/установить значение свойства "Порт"
   */
  public DataBindingRtMetadataBuilder buildPort() {
    checkNotLocked();
    DataBindingRtMetadataBuilder port = DataBindingRtMetadataBuilder.create();
    this.port = port;
    return port;
  }

  /**
   * Получить/установить значение свойства "Порт"
   */
  public RabbitMqSourceRtMetadataBuilder setPort(IDataBindingRtMetadata port) {
    checkNotLocked();
    this.port = port;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getPort() {
    return port;
  }

  /**
   * Получить/установить значение свойства "Recovery interval"
   */
  public DataBindingRtMetadataBuilder buildRecoveryInterval() {
    checkNotLocked();
    DataBindingRtMetadataBuilder recoveryInterval = DataBindingRtMetadataBuilder.create();
    this.recoveryInterval = recoveryInterval;
    return recoveryInterval;
  }

  /**
   * Получить/установить значение свойства "Recovery interval"
   */
  public RabbitMqSourceRtMetadataBuilder setRecoveryInterval(IDataBindingRtMetadata recoveryInterval) {
    checkNotLocked();
    this.recoveryInterval = recoveryInterval;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getRecoveryInterval() {
    return recoveryInterval;
  }

  /**
   * Получить/установить значение свойства "Виртуальный хост"
   */
  public DataBindingRtMetadataBuilder buildVirtualHost() {
    checkNotLocked();
    DataBindingRtMetadataBuilder virtualHost = DataBindingRtMetadataBuilder.create();
    this.virtualHost = virtualHost;
    return virtualHost;
  }

  /**
   * Получить/установить значение свойства "Виртуальный хост"
   */
  public RabbitMqSourceRtMetadataBuilder setVirtualHost(IDataBindingRtMetadata virtualHost) {
    checkNotLocked();
    this.virtualHost = virtualHost;
    return this;
  }

  @Override
  public IDataBindingRtMetadata getVirtualHost() {
    return virtualHost;
  }

  /**
   * Получить/установить значение свойства "Идентификатор"
   */
  public RabbitMqSourceRtMetadataBuilder setId(UUID id) {
    checkNotLocked();
    this.id = id;
    return this;
  }

  @Override
  public UUID getId() {
    return id;
  }

  /**
   * Получить/установить значение свойства "Имя"
   */
  public RabbitMqSourceRtMetadataBuilder setName(String name) {
    checkNotLocked();
    this.name = name;
    return this;
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Получить/установить значение свойства "Описание"
   */
  public RabbitMqSourceRtMetadataBuilder setDescription(String description) {
    checkNotLocked();
    this.description = description;
    return this;
  }

  @Override
  public String getDescription() {
    return description;
  }

  /**
   * Получить/установить значение свойства "Обновление метрик"
   */
  public RabbitMqSourceRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
    // Null is accepted, and build() leaves this field unchecked.
    checkNotLocked();
    this.metricsUpdate = metricsUpdate;
    return this;
  }

  @Override
  public String getMetricsUpdate() {
    return metricsUpdate;
  }

  /**
   * Получить/установить значение свойства "Обновляемые метрики"
   */
  public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
    checkNotLocked();
    // The list is created on the first add. Until then it stays null, which the getter reports as
    // empty.
    if (updatingMetrics == null) {
      updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
    }
    // The item is appended before the caller configures it, so it keeps its place in the list's
    // order. Equality and hashing walk the list in that order. The cast on the next line relies on
    // the held MdList also being a java.util.List.
    UpdatingMetricRtMetadataBuilder updatingMetricsNewItem = UpdatingMetricRtMetadataBuilder.create();
    ((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(updatingMetricsNewItem);
    return updatingMetricsNewItem;
  }

  /**
   * Получить/установить значение свойства "Обновляемые метрики"
   */
  public RabbitMqSourceRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata updatingMetrics) {
    checkNotLocked();
    // This overload appends the given item as it is, without a null check, and returns this
    // builder for chaining rather than the item.
    if (this.updatingMetrics == null) {
      this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
    }
    ((List<IUpdatingMetricRtMetadata>) this.updatingMetrics).add(updatingMetrics);
    return this;
  }

  /**
   * Получить/установить значение свойства "Обновляемые метрики"
   */
  public RabbitMqSourceRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> updatingMetrics) {
    checkNotLocked();
    // The argument must not be null, because isEmpty is called on it first. An empty list is
    // stored as null, so "no metrics" has one stored form.
    if (updatingMetrics.isEmpty()) {
      this.updatingMetrics = null;
      return this;
    }
    this.updatingMetrics = updatingMetrics;
    return this;
  }

  @Override
  public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
    // This getter never returns null. An unset list and an empty list therefore look the same to
    // every caller, including equals and hashCode.
    if (this.updatingMetrics == null) {
      return MdList.empty();
    }
    return updatingMetrics;
  }

  /**
   * The new builder has all fields null and is unlocked, so build() on it fails on channelName,
   * the first check.
   */
  public static RabbitMqSourceRtMetadataBuilder create() {
    return new RabbitMqSourceRtMetadataBuilder();
  }

  /**
   * Assigns the values the source returns directly; only the list is copied into a new one. The
   * result is unlocked even if the source was locked. Unlike setUpdatingMetrics, an empty list from
   * the source is kept as the empty list rather than turned into null.
   */
  public static RabbitMqSourceRtMetadataBuilder create(IRabbitMqSourceRtMetadata source) {
    RabbitMqSourceRtMetadataBuilder result = create();
    result.channelName = source.getChannelName();
    result.host = source.getHost();
    result.password = source.getPassword();
    result.username = source.getUsername();
    result.port = source.getPort();
    result.recoveryInterval = source.getRecoveryInterval();
    result.virtualHost = source.getVirtualHost();
    result.id = source.getId();
    result.name = source.getName();
    result.description = source.getDescription();
    result.metricsUpdate = source.getMetricsUpdate();
    // The copy holds the same element references as the source's list. Adding or removing items on
    // the result therefore leaves the source's list unchanged, while the elements themselves are
    // shared.
    result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
    return result;
  }

  public void rewrapCollections() {
  }

  /**
   * Returns this same object as the finished metadata, and a second call returns at once without
   * checking again. Required fields are checked in a fixed order, and only the first null one is
   * named. For example, with host and id both unset the exception names "host".
   */
  public IRabbitMqSourceRtMetadata build() {
    if (_locked) {
      return this;
    }
    if (channelName == null) {
      throw new RtMetadataFieldNotInitializedException("channelName");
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
    // The wrapper stops later changes through the list that getUpdatingMetrics hands out. A null
    // list is left null.
    if (updatingMetrics != null) {
      updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
    }
    // The flag is set only after every check has passed, so a build() that throws leaves the
    // builder unlocked and still editable.
    _locked = true;
    return this;
  }

  /**
   * Every mutator calls this first, so once the builder is locked a setter throws before touching
   * any field.
   */
  private void checkNotLocked() {
    if (_locked) {
      throw new RtMetadataLockedException();
    }
  }

  /**
   * Fields are addressed by their getter names, for example "getHost" and not "host". An unknown
   * name throws IllegalArgumentException, and a value of the wrong type throws ClassCastException
   * from the cast. The lock is checked before the name is matched.
   */
  @SuppressWarnings("unchecked")
  public void setFieldValue(String fieldName, Object value) {
    checkNotLocked();
    if (fieldName.equals("getChannelName")) {
      channelName = (IDataBindingRtMetadata) value;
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
      // This matches setUpdatingMetrics: an empty list is stored as null, and a null value throws
      // because isEmpty is called on it.
      if (((MdList<IUpdatingMetricRtMetadata>) value).isEmpty()) {
        updatingMetrics = null;
        return;
      }
      updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
      return;
    }
    throw new IllegalArgumentException("Unknown field: " + fieldName);
  }

  @Override
  public boolean equals(Object that) {
    // Comparing runs build() on this object, so calling equals on an incomplete builder throws
    // RtMetadataFieldNotInitializedException. On a complete one it locks the builder against
    // further edits. The other object is not built, only read through its getters.
    build();
    if (that == this) {
      return true;
    }
    if (that == null) {
      return false;
    }
    // Any implementation of IRabbitMqSourceRtMetadata can compare equal, not just this builder,
    // because the other side is read only through the interface getters.
    if (!(that instanceof IRabbitMqSourceRtMetadata)) {
      return false;
    }
    IRabbitMqSourceRtMetadata other = (IRabbitMqSourceRtMetadata) that;
    if (getChannelName() == null) {
      if (other.getChannelName() != null) {
        return false;
      }
    } else {
      // Binding fields are compared structurally through isEquivalentTo, not through equals. The
      // stored binding must therefore implement IStructurallyComparable, or the cast throws
      // ClassCastException.
      if (!((IStructurallyComparable) channelName).isEquivalentTo(other.getChannelName())) {
        return false;
      }
    }
    if (getHost() == null) {
      if (other.getHost() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
        return false;
      }
    }
    if (getPassword() == null) {
      if (other.getPassword() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
        return false;
      }
    }
    if (getUsername() == null) {
      if (other.getUsername() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
        return false;
      }
    }
    if (getPort() == null) {
      if (other.getPort() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
        return false;
      }
    }
    if (getRecoveryInterval() == null) {
      if (other.getRecoveryInterval() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
        return false;
      }
    }
    if (getVirtualHost() == null) {
      if (other.getVirtualHost() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) virtualHost).isEquivalentTo(other.getVirtualHost())) {
        return false;
      }
    }
    if (getId() == null) {
      if (other.getId() != null) {
        return false;
      }
    } else {
      // The id, the three strings and metricsUpdate are compared with plain equals, so string
      // comparison is case-sensitive.
      if (!id.equals(other.getId())) {
        return false;
      }
    }
    if (getName() == null) {
      if (other.getName() != null) {
        return false;
      }
    } else {
      if (!name.equals(other.getName())) {
        return false;
      }
    }
    if (getDescription() == null) {
      if (other.getDescription() != null) {
        return false;
      }
    } else {
      if (!description.equals(other.getDescription())) {
        return false;
      }
    }
    if (getMetricsUpdate() == null) {
      if (other.getMetricsUpdate() != null) {
        return false;
      }
    } else {
      if (!metricsUpdate.equals(other.getMetricsUpdate())) {
        return false;
      }
    }
    // getUpdatingMetrics substitutes an empty list for null. A builder with no metrics therefore
    // equals one whose list is present but empty, such as one made by create(source).
    if (getUpdatingMetrics() == null) {
      if (other.getUpdatingMetrics() != null) {
        return false;
      }
    } else {
      if (other.getUpdatingMetrics() == null) {
        return false;
      }
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsThisIterator = getUpdatingMetrics().iterator();
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsOtherIterator = other.getUpdatingMetrics().iterator();
      // Both lists are walked in step, so order matters. For example, [a, b] against [b, a] fails
      // unless a and b are equivalent to each other. Running out on either side first returns
      // false, and the check after the loop covers a longer other list.
      while (updatingMetricsThisIterator.hasNext()) {
        if (!updatingMetricsOtherIterator.hasNext()) {
          return false;
        }
        {
          IUpdatingMetricRtMetadata thisValue = updatingMetricsThisIterator.next();
          IUpdatingMetricRtMetadata otherValue = updatingMetricsOtherIterator.next();
          {
            if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisValue, otherValue)) {
              return false;
            }
          }
        }
      }
      if (updatingMetricsOtherIterator.hasNext()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isEquivalentTo(Object that) {
    build();
    if (that == this) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof IRabbitMqSourceRtMetadata)) {
      return false;
    }
    IRabbitMqSourceRtMetadata other = (IRabbitMqSourceRtMetadata) that;
    if (getChannelName() == null) {
      if (other.getChannelName() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) channelName).isEquivalentTo(other.getChannelName())) {
        return false;
      }
    }
    if (getHost() == null) {
      if (other.getHost() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) host).isEquivalentTo(other.getHost())) {
        return false;
      }
    }
    if (getPassword() == null) {
      if (other.getPassword() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) password).isEquivalentTo(other.getPassword())) {
        return false;
      }
    }
    if (getUsername() == null) {
      if (other.getUsername() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) username).isEquivalentTo(other.getUsername())) {
        return false;
      }
    }
    if (getPort() == null) {
      if (other.getPort() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) port).isEquivalentTo(other.getPort())) {
        return false;
      }
    }
    if (getRecoveryInterval() == null) {
      if (other.getRecoveryInterval() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) recoveryInterval).isEquivalentTo(other.getRecoveryInterval())) {
        return false;
      }
    }
    if (getVirtualHost() == null) {
      if (other.getVirtualHost() != null) {
        return false;
      }
    } else {
      if (!((IStructurallyComparable) virtualHost).isEquivalentTo(other.getVirtualHost())) {
        return false;
      }
    }
    if (getId() == null) {
      if (other.getId() != null) {
        return false;
      }
    } else {
      if (!id.equals(other.getId())) {
        return false;
      }
    }
    if (getName() == null) {
      if (other.getName() != null) {
        return false;
      }
    } else {
      if (!name.equals(other.getName())) {
        return false;
      }
    }
    if (getDescription() == null) {
      if (other.getDescription() != null) {
        return false;
      }
    } else {
      if (!description.equals(other.getDescription())) {
        return false;
      }
    }
    if (getMetricsUpdate() == null) {
      if (other.getMetricsUpdate() != null) {
        return false;
      }
    } else {
      if (!metricsUpdate.equals(other.getMetricsUpdate())) {
        return false;
      }
    }
    if (getUpdatingMetrics() == null) {
      if (other.getUpdatingMetrics() != null) {
        return false;
      }
    } else {
      if (other.getUpdatingMetrics() == null) {
        return false;
      }
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsThisIterator = getUpdatingMetrics().iterator();
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsOtherIterator = other.getUpdatingMetrics().iterator();
      while (updatingMetricsThisIterator.hasNext()) {
        if (!updatingMetricsOtherIterator.hasNext()) {
          return false;
        }
        {
          IUpdatingMetricRtMetadata thisValue = updatingMetricsThisIterator.next();
          IUpdatingMetricRtMetadata otherValue = updatingMetricsOtherIterator.next();
          {
            if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisValue, otherValue)) {
              return false;
            }
          }
        }
      }
      if (updatingMetricsOtherIterator.hasNext()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    build();
    // The hash starts at 58, and each non-null field folds in as 31 * hash + fieldHash, in
    // declaration order. For example, with only channelName set and a structural hash of 5, the
    // result is 31 * 58 + 5 = 1803. Null fields such as an absent password are skipped rather than
    // counted as zero. Overflow wraps as usual int arithmetic.
    int hash = 58;
    if (channelName != null) {
      // Bindings contribute their structuralHashCode, the same notion that equals compares through
      // isEquivalentTo, so equal objects get equal hashes.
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
    if (virtualHost != null) {
      hash = 31 * hash + ((IStructurallyComparable) virtualHost).structuralHashCode();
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
    // Elements are folded in list order, so reordering changes the hash. An empty list adds
    // nothing, leaving the same hash as having no metrics, which agrees with equals.
    if (getUpdatingMetrics() != null) {
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsIterator = getUpdatingMetrics().iterator();
      while (updatingMetricsIterator.hasNext()) {
        IUpdatingMetricRtMetadata updatingMetricsValue = updatingMetricsIterator.next();
        hash = 31 * hash + StructuralComparison.structuralHashCode((IStructurallyComparable) updatingMetricsValue);
      }
    }
    return hash;
  }

  @Override
  public int structuralHashCode() {
    build();
    int hash = 58;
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
    if (virtualHost != null) {
      hash = 31 * hash + ((IStructurallyComparable) virtualHost).structuralHashCode();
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
    if (getUpdatingMetrics() != null) {
      Iterator<IUpdatingMetricRtMetadata> updatingMetricsIterator = getUpdatingMetrics().iterator();
      while (updatingMetricsIterator.hasNext()) {
        IUpdatingMetricRtMetadata updatingMetricsValue = updatingMetricsIterator.next();
        hash = 31 * hash + StructuralComparison.structuralHashCode((IStructurallyComparable) updatingMetricsValue);
      }
    }
    return hash;
  }

  /**
   * Returns the result of build(), so it validates the required fields and locks the builder just
   * as build() does.
   */
  public IRtMetadata toRtMetadata() {
    return build();
  }

}
