/*
 * Holds the runtime metadata of an integration process in one mutable object that is also its own
 * read-only result. Setters fill the fields, and build checks that the required ones are set,
 * freezes both maps, sets a lock and returns the same instance under the
 * IIntegrationProcessRtMetadata interface. Every setter, adder and setFieldValue calls
 * ensureNotLocked first, so after build any change throws RtMetadataLockedException. The two maps
 * stay null while empty, and their getters hide that by returning empty maps. equals,
 * isEquivalentTo, hashCode and structuralHashCode all call build first, so comparing or hashing an
 * unfinished instance either fails on a missing field or locks it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.utils.common.collections.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Because build returns this, the builder and the built metadata are one object. A caller holding
 * the builder can read it through the interface getters at any time, even before build, when
 * required fields may still be null.
 */
public final class IntegrationProcessRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IIntegrationProcessRtMetadata {

  /**
   * Описание интеграционного процесса
   */
  private String description;

  /**
   * Схема интеграционного процесса.
   */
  private ISchemeRtMetadata scheme;

  /**
   * Параметры, доступные по имени на уровне интеграционного процесса.
   */
  private MdMap<String, com.e1c.g5rt.appengine.esb.common.rtmetadata.IParameterRtMetadata> parameters;

  /**
   * Каталог участников интеграционного процесса.
   */
  private CatalogType participantsCatalog;

  /**
   * Системное имя представления каталога участия.
   */
  private QName participantsCatalogViewName;

  /**
   * Тип интеграционного проесса
   */
  private IntegrationProcessType processType;

  /**
   * Имя представления записи участия
   */
  private QName participantsView;

  /**
   * Имя представления записи участия в группе
   */
  private QName participantGroupsView;

  /**
   * Имя представления канала участия
   */
  private QName participantChannelsView;

  /**
   * Метрики интеграционного процесса
   */
  private MdMap<UUID, QName> metricsViews;

  /**
   * Имя представления нерассылаемых сообщений
   */
  private QName undeliveredMessagesView;

  /**
   * Имя представления параметров нерассылаемых сообщений
   */
  private QName undeliveredMessagesParametersView;

  /**
   * Тип элемента каталога участников интеграционного процесса.
   */
  private CatalogType participantsCatalogItemType;

  /**
   * Представление интеграционного процесса в виде снэпшота векторной графики (SVG)
   */
  private G5BinaryObjectRef pictureSvg;

  /**
   * Зоны на представлении ИП
   */
  private G5BinaryObjectRef pictureAreasJson;

  /**
   * Required: build throws RtMetadataFieldNotInitializedException("namespace") while this is null,
   * and it also takes part in equality and hashing.
   */
  private String namespace;

  /**
   * Required in the same way as namespace; build reports it as "name", and it is the last field
   * checked.
   */
  private String name;

  /**
   * Флаг блокировки
   */
  private boolean _locked = false;

  /**
   * Private, so instances come only from the two create factories; every field starts null and the
   * lock starts open.
   */
  private IntegrationProcessRtMetadataBuilder() {
    super();
  }

  /**
   * Accepts null, but description is the first field build checks, so a null here makes build fail
   * naming "description".
   */
  public IntegrationProcessRtMetadataBuilder setDescription(String description) {
    ensureNotLocked();
    this.description = description;

    return this;
  }

  /**
   * Returns null until set; nothing checks the field before build.
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * Stores a fresh SchemeRtMetadataBuilder as the scheme and returns it for the caller to fill in;
   * the reference is shared, so later changes to the returned builder show in this scheme. A later
   * buildScheme or setScheme replaces it. build here only checks that the scheme is non-null and
   * does not call build on the nested builder.
   */
  public SchemeRtMetadataBuilder buildScheme() {
    ensureNotLocked();
    SchemeRtMetadataBuilder builder = SchemeRtMetadataBuilder.create();
    scheme = builder;
    return builder;
  }

  /**
   * Whatever is set must implement IStructurallyComparable, because equals, isEquivalentTo and
   * both hash methods cast the scheme to it before comparing or hashing.
   */
  public IntegrationProcessRtMetadataBuilder setScheme(ISchemeRtMetadata scheme) {
    ensureNotLocked();
    this.scheme = scheme;

    return this;
  }

  @Override
  public ISchemeRtMetadata scheme() {
    return scheme;
  }

  /**
   * Creates a ParameterRtMetadataBuilder, stores it under key and returns it, so the caller fills
   * the parameter after it is already in the map. The map is created on the first add. The raw Map
   * cast gets put past the MdMap type and requires the held map to be a java.util.Map. A repeated
   * key replaces the earlier value, and the builder returned for it is then no longer in the map.
   */
  public ParameterRtMetadataBuilder addParameters(String key) {
    ensureNotLocked();
    if (this.parameters == null) {
      this.parameters = MdCollections.wrapMutable(new HashMap<>());
    }

    ParameterRtMetadataBuilder builder = ParameterRtMetadataBuilder.create();
    ((Map) this.parameters).put(key, builder);

    return builder;
  }

  /**
   * Same lazy creation and replace-on-duplicate rule as the one-argument form, but stores a ready
   * value and returns this for chaining.
   */
  public IntegrationProcessRtMetadataBuilder addParameters(String key,
      IParameterRtMetadata parameters) {
    ensureNotLocked();
    if (this.parameters == null) {
      this.parameters = MdCollections.wrapMutable(new HashMap<>());
    }

    ((Map) this.parameters).put(key, parameters);

    return this;
  }

  /**
   * An empty map is stored as null, so getParameters reports it as MdMap.empty(); a non-empty map
   * is kept by reference, not copied, and later addParameters calls put into it, so it must accept
   * puts. A null argument throws NullPointerException from isEmpty.
   */
  public IntegrationProcessRtMetadataBuilder setParameters(
      MdMap<String, IParameterRtMetadata> parameters) {
    ensureNotLocked();
    if (parameters.isEmpty()) {
      this.parameters = null;
      return this;
    }

    this.parameters = parameters;

    return this;
  }

  /**
   * Never returns null: an absent map comes back as MdMap.empty(), so callers cannot tell a map
   * that was never set from one set to empty.
   */
  @Override
  public MdMap<String, IParameterRtMetadata> getParameters() {
    if (parameters == null) {
      return MdMap.empty();
    } else {
      return parameters;
    }
  }

  public IntegrationProcessRtMetadataBuilder setParticipantsCatalog(
      @Nullable CatalogType participantsCatalog) {
    ensureNotLocked();
    this.participantsCatalog = participantsCatalog;

    return this;
  }

  @Override
  public CatalogType participantsCatalog() {
    return participantsCatalog;
  }

  public IntegrationProcessRtMetadataBuilder setParticipantsCatalogViewName(
      @Nullable QName participantsCatalogViewName) {
    ensureNotLocked();
    this.participantsCatalogViewName = participantsCatalogViewName;

    return this;
  }

  @Override
  public QName participantsCatalogViewName() {
    return participantsCatalogViewName;
  }

  /**
   * Required: build throws naming "processType" while this is null, so there is no default process
   * type.
   */
  public IntegrationProcessRtMetadataBuilder setProcessType(IntegrationProcessType processType) {
    ensureNotLocked();
    this.processType = processType;

    return this;
  }

  @Override
  public IntegrationProcessType processType() {
    return processType;
  }

  /**
   * Optional view name; null passes build and is skipped by both hash methods.
   */
  public IntegrationProcessRtMetadataBuilder setParticipantsView(@Nullable QName participantsView) {
    ensureNotLocked();
    this.participantsView = participantsView;

    return this;
  }

  @Override
  public QName participantsView() {
    return participantsView;
  }

  public IntegrationProcessRtMetadataBuilder setParticipantGroupsView(
      @Nullable QName participantGroupsView) {
    ensureNotLocked();
    this.participantGroupsView = participantGroupsView;

    return this;
  }

  @Override
  public QName participantGroupsView() {
    return participantGroupsView;
  }

  public IntegrationProcessRtMetadataBuilder setParticipantChannelsView(
      @Nullable QName participantChannelsView) {
    ensureNotLocked();
    this.participantChannelsView = participantChannelsView;

    return this;
  }

  @Override
  public QName participantChannelsView() {
    return participantChannelsView;
  }

  /**
   * Creates the map on first use as addParameters does; a repeated UUID replaces its earlier view
   * name. The key must be non-null, because both hash methods call hashCode on each key directly.
   */
  public IntegrationProcessRtMetadataBuilder addMetricsViews(UUID key, QName value) {
    ensureNotLocked();
    if (this.metricsViews == null) {
      this.metricsViews = MdCollections.wrapMutable(new HashMap<>());
    }

    ((Map) this.metricsViews).put(key, value);

    return this;
  }

  /**
   * An empty map is stored as null and a non-empty one by reference, as in setParameters; a null
   * argument throws NullPointerException from isEmpty.
   */
  public IntegrationProcessRtMetadataBuilder setMetricsViews(MdMap<UUID, QName> metricsViews) {
    ensureNotLocked();
    if (metricsViews.isEmpty()) {
      this.metricsViews = null;
      return this;
    }

    this.metricsViews = metricsViews;

    return this;
  }

  /**
   * Never returns null; an absent map comes back as MdMap.empty(), which equals and the hash
   * methods then treat as a map of size zero.
   */
  @Override
  public MdMap<UUID, QName> metricsViews() {
    if (metricsViews == null) {
      return MdMap.empty();
    } else {
      return metricsViews;
    }
  }

  /**
   * Optional, so build accepts it unset.
   */
  public IntegrationProcessRtMetadataBuilder setUndeliveredMessagesView(
      @Nullable QName undeliveredMessagesView) {
    ensureNotLocked();
    this.undeliveredMessagesView = undeliveredMessagesView;

    return this;
  }

  @Override
  public QName undeliveredMessagesView() {
    return undeliveredMessagesView;
  }

  public IntegrationProcessRtMetadataBuilder setUndeliveredMessagesParametersView(
      @Nullable QName undeliveredMessagesParametersView) {
    ensureNotLocked();
    this.undeliveredMessagesParametersView = undeliveredMessagesParametersView;

    return this;
  }

  @Override
  public QName undeliveredMessagesParametersView() {
    return undeliveredMessagesParametersView;
  }

  /**
   * Optional; the comparison methods compare it with equals like the other catalog field.
   */
  public IntegrationProcessRtMetadataBuilder setParticipantsCatalogItemType(
      @Nullable CatalogType participantsCatalogItemType) {
    ensureNotLocked();
    this.participantsCatalogItemType = participantsCatalogItemType;

    return this;
  }

  @Override
  public CatalogType participantsCatalogItemType() {
    return participantsCatalogItemType;
  }

  /**
   * Required: build throws naming "pictureSvg" while this is null.
   */
  public IntegrationProcessRtMetadataBuilder setPictureSvg(G5BinaryObjectRef pictureSvg) {
    ensureNotLocked();
    this.pictureSvg = pictureSvg;

    return this;
  }

  @Override
  public G5BinaryObjectRef pictureSvg() {
    return pictureSvg;
  }

  /**
   * Required: build throws naming "pictureAreasJson" while this is null.
   */
  public IntegrationProcessRtMetadataBuilder setPictureAreasJson(G5BinaryObjectRef pictureAreasJson) {
    ensureNotLocked();
    this.pictureAreasJson = pictureAreasJson;

    return this;
  }

  @Override
  public G5BinaryObjectRef pictureAreasJson() {
    return pictureAreasJson;
  }

  /**
   * Required by build; any non-null string passes, because only null is checked.
   */
  public IntegrationProcessRtMetadataBuilder setNamespace(String namespace) {
    ensureNotLocked();
    this.namespace = namespace;

    return this;
  }

  @Override
  public String namespace() {
    return namespace;
  }

  public IntegrationProcessRtMetadataBuilder setName(String name) {
    ensureNotLocked();
    this.name = name;

    return this;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Starts an empty, unlocked builder; build throws until the seven required fields (description,
   * scheme, processType, pictureSvg, pictureAreasJson, namespace, name) are set.
   */
  public static IntegrationProcessRtMetadataBuilder create() {
    return new IntegrationProcessRtMetadataBuilder();
  }

  /**
   * Copies every field reference from obj, and both maps into new maps, into a new, unlocked
   * builder, so the copy can be changed and must be built again. Absent maps arrive from the
   * getters as empty maps rather than as null.
   */
  public static IntegrationProcessRtMetadataBuilder create(IIntegrationProcessRtMetadata obj) {
    IntegrationProcessRtMetadataBuilder _builder = create();
    _builder.description = obj.description();
    _builder.scheme = obj.scheme();
    // The parameter values themselves are shared with obj, not copied. An empty source still
    // yields a non-null empty map here, unlike setParameters, and build later wraps it as
    // unmodifiable.
    _builder.parameters = MdCollections.wrapMutable(new HashMap<>(obj.getParameters()));
    _builder.participantsCatalog = obj.participantsCatalog();
    _builder.participantsCatalogViewName = obj.participantsCatalogViewName();
    _builder.processType = obj.processType();
    _builder.participantsView = obj.participantsView();
    _builder.participantGroupsView = obj.participantGroupsView();
    _builder.participantChannelsView = obj.participantChannelsView();
    _builder.metricsViews = MdCollections.wrapMutable(new HashMap<>(obj.metricsViews()));
    _builder.undeliveredMessagesView = obj.undeliveredMessagesView();
    _builder.undeliveredMessagesParametersView = obj.undeliveredMessagesParametersView();
    _builder.participantsCatalogItemType = obj.participantsCatalogItemType();
    _builder.pictureSvg = obj.pictureSvg();
    _builder.pictureAreasJson = obj.pictureAreasJson();
    _builder.namespace = obj.namespace();
    _builder.name = obj.name();
    return _builder;
  }

  public void rewrapCollections() {
  }

  /**
   * Once locked, build just returns this, so the comparison methods can call it freely. The checks
   * run in a fixed order and stop at the first null: with both description and name missing, the
   * exception names "description". Fields that are not checked may stay null.
   */
  public IIntegrationProcessRtMetadata build() {
    if (_locked) {
      return this;
    }

    // проверка обязательных полей и фиксация коллекций
    if (description == null) {
      throw new RtMetadataFieldNotInitializedException("description");
    }
    if (scheme == null) {
      throw new RtMetadataFieldNotInitializedException("scheme");
    }
    if (processType == null) {
      throw new RtMetadataFieldNotInitializedException("processType");
    }
    if (pictureSvg == null) {
      throw new RtMetadataFieldNotInitializedException("pictureSvg");
    }
    if (pictureAreasJson == null) {
      throw new RtMetadataFieldNotInitializedException("pictureAreasJson");
    }
    if (namespace == null) {
      throw new RtMetadataFieldNotInitializedException("namespace");
    }
    if (name == null) {
      throw new RtMetadataFieldNotInitializedException("name");
    }
    // The maps are wrapped only once every check has passed, so a failed build leaves them open.
    if (this.parameters != null) {
      // From here on the parameters getter returns the unmodifiable wrapper, so callers reading
      // the built metadata cannot change the map.
      parameters = MdCollections.unmodifiable(parameters);
    }
    if (this.metricsViews != null) {
      metricsViews = MdCollections.unmodifiable(metricsViews);
    }

    // Set last, after every check and the wrapping, so an exception above leaves the builder open
    // to be fixed and built again.
    _locked = true;

    return this;
  }

  /**
   * Guard called first by every mutator. The lock is only ever set, never cleared, so changing
   * built metadata takes a new copy from create(obj).
   */
  private void ensureNotLocked() {
    if (_locked) {
      throw new RtMetadataLockedException();
    }
  }

  /**
   * Sets one field by exact name for generic callers; the parameters map is addressed as
   * "getParameters". The lock check comes first, so a locked instance throws
   * RtMetadataLockedException even for an unknown name. Each value is cast to its field's type, so
   * a wrong type throws ClassCastException. For the two maps an empty value stores null and a null
   * value throws NullPointerException; the other fields accept null. An unknown name throws
   * IllegalArgumentException.
   */
  public void setFieldValue(String fieldName, Object value) {
    ensureNotLocked();
    if (fieldName.equals("description")) {
      this.description = (String) value;
      return;
    }
    if (fieldName.equals("scheme")) {
      this.scheme = (ISchemeRtMetadata) value;
      return;
    }
    if (fieldName.equals("getParameters")) {
      if (((MdMap) value).isEmpty()) {
        this.parameters = null;
        return;
      }

      this.parameters = (com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap) value;
      return;
    }
    if (fieldName.equals("participantsCatalog")) {
      this.participantsCatalog = (CatalogType) value;
      return;
    }
    if (fieldName.equals("participantsCatalogViewName")) {
      this.participantsCatalogViewName = (QName) value;
      return;
    }
    if (fieldName.equals("processType")) {
      this.processType = (IntegrationProcessType) value;
      return;
    }
    if (fieldName.equals("participantsView")) {
      this.participantsView = (QName) value;
      return;
    }
    if (fieldName.equals("participantGroupsView")) {
      this.participantGroupsView = (QName) value;
      return;
    }
    if (fieldName.equals("participantChannelsView")) {
      this.participantChannelsView = (QName) value;
      return;
    }
    if (fieldName.equals("metricsViews")) {
      if (((MdMap) value).isEmpty()) {
        this.metricsViews = null;
        return;
      }

      this.metricsViews = (com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap) value;
      return;
    }
    if (fieldName.equals("undeliveredMessagesView")) {
      this.undeliveredMessagesView = (QName) value;
      return;
    }
    if (fieldName.equals("undeliveredMessagesParametersView")) {
      this.undeliveredMessagesParametersView = (QName) value;
      return;
    }
    if (fieldName.equals("participantsCatalogItemType")) {
      this.participantsCatalogItemType = (CatalogType) value;
      return;
    }
    if (fieldName.equals("pictureSvg")) {
      this.pictureSvg = (G5BinaryObjectRef) value;
      return;
    }
    if (fieldName.equals("pictureAreasJson")) {
      this.pictureAreasJson = (G5BinaryObjectRef) value;
      return;
    }
    if (fieldName.equals("namespace")) {
      this.namespace = (String) value;
      return;
    }
    if (fieldName.equals("name")) {
      this.name = (String) value;
      return;
    }
    throw new IllegalArgumentException("Unknown field: " + fieldName);
  }

  /**
   * The build call means equals throws RtMetadataFieldNotInitializedException on an incomplete
   * instance and locks a complete one as a side effect. other is read only through the interface
   * getters, so any IIntegrationProcessRtMetadata implementation can equal this one. The scheme
   * and the parameter values are compared structurally, the rest with equals, and the first
   * difference returns false.
   */
  @Override
  public boolean equals(Object obj) {
    build();
    // Начальная проверка экземпляров
    if (obj == this) {
      return true;
    }

    if (obj == null) {
      return false;
    }

    if (!(obj instanceof IIntegrationProcessRtMetadata)) {
      return false;
    }

    // Проверка значений свойств
    IIntegrationProcessRtMetadata other = (IIntegrationProcessRtMetadata) obj;
    if (this.description() == null) {
      if (other.description() != null) {
        return false;
      }
    } else if (!description.equals(other.description())) {
      return false;
    }
    if (this.scheme() == null) {
      if (other.scheme() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) scheme).isEquivalentTo(other.scheme())) {
      return false;
    }
    // getParameters never returns null, so the maps are compared by size first and then by looking
    // up each of this map's keys in other; a size difference returns false before any lookup.
    if (this.getParameters() == null) {
      if (other.getParameters() != null) {
        return false;
      }
    } else {
      if (other.getParameters() == null) {
        return false;
      }
      if (other.getParameters().size() != this.getParameters().size()) {
        return false;
      }

      for (Pair<String, IParameterRtMetadata> entry : this.getParameters()) {
        Object otherMapValue = other.getParameters().get(entry.getFirst());
        // Each parameter value is cast to IStructurallyComparable, so every value placed in the map
        // must implement it or the comparison throws ClassCastException.
        if (!StructuralComparison.isEquivalent((IStructurallyComparable) entry.getSecond(), otherMapValue)) {
          return false;
        }
      }
    }
    if (this.participantsCatalog() == null) {
      if (other.participantsCatalog() != null) {
        return false;
      }
    } else if (!participantsCatalog.equals(other.participantsCatalog())) {
      return false;
    }
    if (this.participantsCatalogViewName() == null) {
      if (other.participantsCatalogViewName() != null) {
        return false;
      }
    } else if (!participantsCatalogViewName.equals(other.participantsCatalogViewName())) {
      return false;
    }
    if (this.processType() == null) {
      if (other.processType() != null) {
        return false;
      }
    } else if (!processType.equals(other.processType())) {
      return false;
    }
    if (this.participantsView() == null) {
      if (other.participantsView() != null) {
        return false;
      }
    } else if (!participantsView.equals(other.participantsView())) {
      return false;
    }
    if (this.participantGroupsView() == null) {
      if (other.participantGroupsView() != null) {
        return false;
      }
    } else if (!participantGroupsView.equals(other.participantGroupsView())) {
      return false;
    }
    if (this.participantChannelsView() == null) {
      if (other.participantChannelsView() != null) {
        return false;
      }
    } else if (!participantChannelsView.equals(other.participantChannelsView())) {
      return false;
    }
    // Same size-then-lookup comparison as for parameters, but each view name is matched with
    // Objects.equals instead of structurally.
    if (this.metricsViews() == null) {
      if (other.metricsViews() != null) {
        return false;
      }
    } else {
      if (other.metricsViews() == null) {
        return false;
      }
      if (other.metricsViews().size() != this.metricsViews().size()) {
        return false;
      }

      for (Pair<UUID, QName> entry : this.metricsViews()) {
        Object otherMapValue = other.metricsViews().get(entry.getFirst());
        if (!Objects.equals(entry.getSecond(), otherMapValue)) {
          return false;
        }
      }
    }
    if (this.undeliveredMessagesView() == null) {
      if (other.undeliveredMessagesView() != null) {
        return false;
      }
    } else if (!undeliveredMessagesView.equals(other.undeliveredMessagesView())) {
      return false;
    }
    if (this.undeliveredMessagesParametersView() == null) {
      if (other.undeliveredMessagesParametersView() != null) {
        return false;
      }
    } else if (!undeliveredMessagesParametersView.equals(other.undeliveredMessagesParametersView())) {
      return false;
    }
    if (this.participantsCatalogItemType() == null) {
      if (other.participantsCatalogItemType() != null) {
        return false;
      }
    } else if (!participantsCatalogItemType.equals(other.participantsCatalogItemType())) {
      return false;
    }
    if (this.pictureSvg() == null) {
      if (other.pictureSvg() != null) {
        return false;
      }
    } else if (!pictureSvg.equals(other.pictureSvg())) {
      return false;
    }
    if (this.pictureAreasJson() == null) {
      if (other.pictureAreasJson() != null) {
        return false;
      }
    } else if (!pictureAreasJson.equals(other.pictureAreasJson())) {
      return false;
    }
    if (this.namespace() == null) {
      if (other.namespace() != null) {
        return false;
      }
    } else if (!namespace.equals(other.namespace())) {
      return false;
    }
    if (this.name() == null) {
      if (other.name() != null) {
        return false;
      }
    } else if (!name.equals(other.name())) {
      return false;
    }

    return true;
  }

  /**
   * Runs the same build call and the same checks in the same order as equals, including the
   * structural scheme and parameter comparison. The two must change together to keep agreeing,
   * since hashCode and structuralHashCode are also identical.
   */
  @Override
  public boolean isEquivalentTo(Object obj) {
    build();
    // Начальная проверка экземпляров
    if (obj == this) {
      return true;
    }

    if (obj == null) {
      return false;
    }

    if (!(obj instanceof IIntegrationProcessRtMetadata)) {
      return false;
    }

    // Проверка значений свойств
    IIntegrationProcessRtMetadata other = (IIntegrationProcessRtMetadata) obj;
    if (this.description() == null) {
      if (other.description() != null) {
        return false;
      }
    } else if (!description.equals(other.description())) {
      return false;
    }
    if (this.scheme() == null) {
      if (other.scheme() != null) {
        return false;
      }
    } else if (!((IStructurallyComparable) scheme).isEquivalentTo(other.scheme())) {
      return false;
    }
    if (this.getParameters() == null) {
      if (other.getParameters() != null) {
        return false;
      }
    } else {
      if (other.getParameters() == null) {
        return false;
      }
      if (other.getParameters().size() != this.getParameters().size()) {
        return false;
      }

      for (Pair<String, IParameterRtMetadata> entry : this.getParameters()) {
        Object otherMapValue = other.getParameters().get(entry.getFirst());
        if (!StructuralComparison.isEquivalent((IStructurallyComparable) entry.getSecond(), otherMapValue)) {
          return false;
        }
      }
    }
    if (this.participantsCatalog() == null) {
      if (other.participantsCatalog() != null) {
        return false;
      }
    } else if (!participantsCatalog.equals(other.participantsCatalog())) {
      return false;
    }
    if (this.participantsCatalogViewName() == null) {
      if (other.participantsCatalogViewName() != null) {
        return false;
      }
    } else if (!participantsCatalogViewName.equals(other.participantsCatalogViewName())) {
      return false;
    }
    if (this.processType() == null) {
      if (other.processType() != null) {
        return false;
      }
    } else if (!processType.equals(other.processType())) {
      return false;
    }
    if (this.participantsView() == null) {
      if (other.participantsView() != null) {
        return false;
      }
    } else if (!participantsView.equals(other.participantsView())) {
      return false;
    }
    if (this.participantGroupsView() == null) {
      if (other.participantGroupsView() != null) {
        return false;
      }
    } else if (!participantGroupsView.equals(other.participantGroupsView())) {
      return false;
    }
    if (this.participantChannelsView() == null) {
      if (other.participantChannelsView() != null) {
        return false;
      }
    } else if (!participantChannelsView.equals(other.participantChannelsView())) {
      return false;
    }
    if (this.metricsViews() == null) {
      if (other.metricsViews() != null) {
        return false;
      }
    } else {
      if (other.metricsViews() == null) {
        return false;
      }
      if (other.metricsViews().size() != this.metricsViews().size()) {
        return false;
      }

      for (Pair<UUID, QName> entry : this.metricsViews()) {
        Object otherMapValue = other.metricsViews().get(entry.getFirst());
        if (!Objects.equals(entry.getSecond(), otherMapValue)) {
          return false;
        }
      }
    }
    if (this.undeliveredMessagesView() == null) {
      if (other.undeliveredMessagesView() != null) {
        return false;
      }
    } else if (!undeliveredMessagesView.equals(other.undeliveredMessagesView())) {
      return false;
    }
    if (this.undeliveredMessagesParametersView() == null) {
      if (other.undeliveredMessagesParametersView() != null) {
        return false;
      }
    } else if (!undeliveredMessagesParametersView.equals(other.undeliveredMessagesParametersView())) {
      return false;
    }
    if (this.participantsCatalogItemType() == null) {
      if (other.participantsCatalogItemType() != null) {
        return false;
      }
    } else if (!participantsCatalogItemType.equals(other.participantsCatalogItemType())) {
      return false;
    }
    if (this.pictureSvg() == null) {
      if (other.pictureSvg() != null) {
        return false;
      }
    } else if (!pictureSvg.equals(other.pictureSvg())) {
      return false;
    }
    if (this.pictureAreasJson() == null) {
      if (other.pictureAreasJson() != null) {
        return false;
      }
    } else if (!pictureAreasJson.equals(other.pictureAreasJson())) {
      return false;
    }
    if (this.namespace() == null) {
      if (other.namespace() != null) {
        return false;
      }
    } else if (!namespace.equals(other.namespace())) {
      return false;
    }
    if (this.name() == null) {
      if (other.name() != null) {
        return false;
      }
    } else if (!name.equals(other.name())) {
      return false;
    }

    return true;
  }

  /**
   * Must stay consistent with equals. Both cover the same fields, and the scheme uses
   * structuralHashCode to match its isEquivalentTo comparison. Starting at 58, each non-null field
   * is folded in as result * 31 + hash, with int overflow wrapping. For example, a first field
   * with hash 7 gives 58 * 31 + 7 = 1805. Null fields are skipped rather than counted as zero.
   * The entries of the two maps are added to the result instead, so their order does not count.
   */
  @Override
  public int hashCode() {
    // The hash is taken only over a locked instance whose fields can no longer change, so a stored
    // hash stays valid; an incomplete instance throws instead.
    build();
    int result = 58;

    if (this.description != null) {
      result = result * 31 + description.hashCode();
    }
    if (this.scheme != null) {
      result = result * 31 + ((IStructurallyComparable) scheme).structuralHashCode();
    }

    // An absent map comes back empty and adds nothing. For example, one entry whose key hash is 5
    // and value hash is 3 adds 5 ^ 3 = 6 to the result.
    if (this.getParameters() != null) {
      // Each entry adds its key hash XOR its value hash, whatever the map's iteration order.
      for (Pair<String, IParameterRtMetadata> entry : this.getParameters()) {
        result += entry.getFirst().hashCode() ^ StructuralComparison.structuralHashCode((IStructurallyComparable) entry.getSecond());
      }
    }
    if (this.participantsCatalog != null) {
      result = result * 31 + participantsCatalog.hashCode();
    }
    if (this.participantsCatalogViewName != null) {
      result = result * 31 + participantsCatalogViewName.hashCode();
    }
    if (this.processType != null) {
      result = result * 31 + processType.hashCode();
    }
    if (this.participantsView != null) {
      result = result * 31 + participantsView.hashCode();
    }
    if (this.participantGroupsView != null) {
      result = result * 31 + participantGroupsView.hashCode();
    }
    if (this.participantChannelsView != null) {
      result = result * 31 + participantChannelsView.hashCode();
    }

    // Metric entries use the same order-free sum as the parameters; a null view name adds the key
    // hash XOR 0.
    if (this.metricsViews() != null) {
      for (Pair<UUID, QName> entry : this.metricsViews()) {
        result += entry.getFirst().hashCode() ^ Objects.hashCode(entry.getSecond());
      }
    }
    if (this.undeliveredMessagesView != null) {
      result = result * 31 + undeliveredMessagesView.hashCode();
    }
    if (this.undeliveredMessagesParametersView != null) {
      result = result * 31 + undeliveredMessagesParametersView.hashCode();
    }
    if (this.participantsCatalogItemType != null) {
      result = result * 31 + participantsCatalogItemType.hashCode();
    }
    if (this.pictureSvg != null) {
      result = result * 31 + pictureSvg.hashCode();
    }
    if (this.pictureAreasJson != null) {
      result = result * 31 + pictureAreasJson.hashCode();
    }
    if (this.namespace != null) {
      result = result * 31 + namespace.hashCode();
    }
    if (this.name != null) {
      result = result * 31 + name.hashCode();
    }

    return result;
  }

  /**
   * Mirrors hashCode. Keep the two identical so that isEquivalentTo and structuralHashCode agree.
   */
  @Override
  public int structuralHashCode() {
    // Calls build first for the same reason as hashCode, so structural hashing of an incomplete
    // instance throws too.
    build();
    int result = 58;

    if (this.description != null) {
      result = result * 31 + description.hashCode();
    }
    if (this.scheme != null) {
      result = result * 31 + ((IStructurallyComparable) scheme).structuralHashCode();
    }

    if (this.getParameters() != null) {
      for (Pair<String, IParameterRtMetadata> entry : this.getParameters()) {
        result += entry.getFirst().hashCode() ^ StructuralComparison.structuralHashCode((IStructurallyComparable) entry.getSecond());
      }
    }
    if (this.participantsCatalog != null) {
      result = result * 31 + participantsCatalog.hashCode();
    }
    if (this.participantsCatalogViewName != null) {
      result = result * 31 + participantsCatalogViewName.hashCode();
    }
    if (this.processType != null) {
      result = result * 31 + processType.hashCode();
    }
    if (this.participantsView != null) {
      result = result * 31 + participantsView.hashCode();
    }
    if (this.participantGroupsView != null) {
      result = result * 31 + participantGroupsView.hashCode();
    }
    if (this.participantChannelsView != null) {
      result = result * 31 + participantChannelsView.hashCode();
    }

    if (this.metricsViews() != null) {
      for (Pair<UUID, QName> entry : this.metricsViews()) {
        result += entry.getFirst().hashCode() ^ Objects.hashCode(entry.getSecond());
      }
    }
    if (this.undeliveredMessagesView != null) {
      result = result * 31 + undeliveredMessagesView.hashCode();
    }
    if (this.undeliveredMessagesParametersView != null) {
      result = result * 31 + undeliveredMessagesParametersView.hashCode();
    }
    if (this.participantsCatalogItemType != null) {
      result = result * 31 + participantsCatalogItemType.hashCode();
    }
    if (this.pictureSvg != null) {
      result = result * 31 + pictureSvg.hashCode();
    }
    if (this.pictureAreasJson != null) {
      result = result * 31 + pictureAreasJson.hashCode();
    }
    if (this.namespace != null) {
      result = result * 31 + namespace.hashCode();
    }
    if (this.name != null) {
      result = result * 31 + name.hashCode();
    }

    return result;
  }

  /**
   * Same as build: returns this locked instance as IRtMetadata, or throws if a required field is
   * missing.
   */
  public IRtMetadata toRtMetadata() {
    return build();
  }
}
