package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.utils.common.collections.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Класс для изменения метаданных для хранения описания схемы {@link ISchemeRtMetadata}.
 * <p>
 * При сборке через {@link #build()} коллекции превращаются в неизменяемые, а сам экземпляр
 * переводится в заблокированное состояние: дальнейшие попытки изменения приводят к
 * {@link RtMetadataLockedException}.
 * </p>
 * <p>
 * Объекты, заданные через setX методы или перенесенные через {@link #create(ISchemeRtMetadata)},
 * хранятся в билдере по ссылке.
 * </p>
 */
public final class SchemeRtMetadataBuilder implements
	IRtMetadataBuilder,
	IStructurallyComparable, ISchemeRtMetadata
{

	/**
	 * A null collection field means nothing has been set. Getters then return an empty collection,
	 * and build leaves the field null.
	 */
	private java.util.UUID id;
	private MdList<INodeRtMetadata> elements;
	private MdList<IRouteRtMetadata> routes;
	private MdList<IParticipantsGroupRtMetadata> groups;
	private MdList<IGroupLinkRtMetadata> links;
	private MdMap<java.util.UUID, IMetricInfoRtMetadata> metrics;

	/**
	 * This becomes true only at the end of a successful build. After that, every mutator throws
	 * RtMetadataLockedException.
	 */
	private boolean _locked = false;

	/**
	 * Instances are obtained only through create() or create(src).
	 */
	private SchemeRtMetadataBuilder()
	{
	}

	/**
	 * Устанавливает идентификатор схемы.
	 */
	public SchemeRtMetadataBuilder setId(java.util.UUID value)
	{
		// A null id is accepted here. It is rejected only when build runs.
		checkNotLocked();
		id = value;
		return this;
	}

	@Override
	public java.util.UUID getId()
	{
		return id;
	}

	/**
	 * Добавляет в схему новый узел.
	 * 
     * @return Билдер добавленного узла {@link INodeRtMetadata}.
	 */
	public NodeRtMetadataBuilder addElements()
	{
		checkNotLocked();
		// The list is created on first use, so an untouched collection stays null.
		if (elements == null) {
			elements = MdCollections.wrapMutable(new ArrayList<>());
		}
		// The child builder is stored by reference, so edits made through the returned builder are
		// visible in getElements.
		NodeRtMetadataBuilder result = NodeRtMetadataBuilder.create();
		((List<INodeRtMetadata>)elements).add(result);
		return result;
	}

	/**
	 * Добавляет узел в схему. Возвращает текущий билдер.
	 * 
     * @param value Экземпляр узла.
	 */
	public SchemeRtMetadataBuilder addElements(INodeRtMetadata value)
	{
		// The cast assumes the stored list is also a java.util.List that accepts additions. A list
		// taken over by setElements or create(src) is appended to in place.
		checkNotLocked();
		if (elements == null) {
			elements = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List<INodeRtMetadata>)elements).add(value);
		return this;
	}

	/**
	 * Устанавливает список узлов схемы. Пустой список сбрасывает значение.
	 * 
     * @param value Значение list. Не должно быть NULL.
	 */
	public SchemeRtMetadataBuilder setElements(MdList<INodeRtMetadata> value)
	{
		checkNotLocked();
		// A null value throws NullPointerException here. An empty list is stored as null, and a
		// non-empty list is kept by reference, so later caller changes to it show up in this
		// builder.
		if (value.isEmpty()) {
			elements = null;
		} else {
			this.elements = value;
		}
		return this;
	}

	@Override
	public MdList<INodeRtMetadata> getElements()
	{
		// This getter never returns null.
		if (elements == null) {
			return MdList.empty();
		}
		return elements;
	}

	/**
	 * Добавляет в схему новый маршрут.
	 * 
     * @return Билдер добавленного маршрута {@link IRouteRtMetadata}.
	 */
	public RouteRtMetadataBuilder addRoutes()
	{
		checkNotLocked();
		if (routes == null) {
			routes = MdCollections.wrapMutable(new ArrayList<>());
		}
		RouteRtMetadataBuilder result = RouteRtMetadataBuilder.create();
		((List<IRouteRtMetadata>)routes).add(result);
		return result;
	}

	/**
	 * Добавляет маршрут в схему. Возвращает текущий билдер.
	 * 
     * @param value Экземпляр маршрута.
	 */
	public SchemeRtMetadataBuilder addRoutes(IRouteRtMetadata value)
	{
		checkNotLocked();
		if (routes == null) {
			routes = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List<IRouteRtMetadata>)routes).add(value);
		return this;
	}

	/**
	 * Устанавливает список маршрутов схемы. Пустой список сбрасывает значение.
	 * 
     * @param value Значение list. Не должно быть NULL.
	 */
	public SchemeRtMetadataBuilder setRoutes(MdList<IRouteRtMetadata> value)
	{
		checkNotLocked();
		if (value.isEmpty()) {
			routes = null;
		} else {
			this.routes = value;
		}
		return this;
	}

	@Override
	public MdList<IRouteRtMetadata> getRoutes()
	{
		if (routes == null) {
			return MdList.empty();
		}
		return routes;
	}

	/**
	 * Добавляет в схему новую группу участников.
	 * 
     * @return Билдер добавленной группы {@link IParticipantsGroupRtMetadata}.
	 */
	public ParticipantsGroupRtMetadataBuilder addGroups()
	{
		checkNotLocked();
		if (groups == null) {
			groups = MdCollections.wrapMutable(new ArrayList<>());
		}
		ParticipantsGroupRtMetadataBuilder result = ParticipantsGroupRtMetadataBuilder.create();
		((List<IParticipantsGroupRtMetadata>)groups).add(result);
		return result;
	}

	/**
	 * Добавляет группу участников в схему. Возвращает текущий билдер.
	 * 
     * @param value Экземпляр группы.
	 */
	public SchemeRtMetadataBuilder addGroups(IParticipantsGroupRtMetadata value)
	{
		checkNotLocked();
		if (groups == null) {
			groups = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List<IParticipantsGroupRtMetadata>)groups).add(value);
		return this;
	}

	/**
	 * Устанавливает список групп схемы. Пустой список сбрасывает значение.
	 * 
     * @param value Значение list. Не должно быть NULL.
	 */
	public SchemeRtMetadataBuilder setGroups(MdList<IParticipantsGroupRtMetadata> value)
	{
		checkNotLocked();
		if (value.isEmpty()) {
			groups = null;
		} else {
			this.groups = value;
		}
		return this;
	}

	@Override
	public MdList<IParticipantsGroupRtMetadata> getGroups()
	{
		if (groups == null) {
			return MdList.empty();
		}
		return groups;
	}

	/**
	 * Добавляет в схему новую связь групп.
	 * 
     * @return Билдер добавленной связи {@link IGroupLinkRtMetadata}.
	 */
	public GroupLinkRtMetadataBuilder addLinks()
	{
		checkNotLocked();
		if (links == null) {
			links = MdCollections.wrapMutable(new ArrayList<>());
		}
		GroupLinkRtMetadataBuilder result = GroupLinkRtMetadataBuilder.create();
		((List<IGroupLinkRtMetadata>)links).add(result);
		return result;
	}

	/**
	 * Добавляет связь групп в схему. Возвращает текущий билдер.
	 * 
     * @param value Экземпляр связи.
	 */
	public SchemeRtMetadataBuilder addLinks(IGroupLinkRtMetadata value)
	{
		checkNotLocked();
		if (links == null) {
			links = MdCollections.wrapMutable(new ArrayList<>());
		}
		((List<IGroupLinkRtMetadata>)links).add(value);
		return this;
	}

	/**
	 * Устанавливает список связей схемы. Пустой список сбрасывает значение.
	 * 
     * @param value Значение list. Не должно быть NULL.
	 */
	public SchemeRtMetadataBuilder setLinks(MdList<IGroupLinkRtMetadata> value)
	{
		checkNotLocked();
		if (value.isEmpty()) {
			links = null;
		} else {
			this.links = value;
		}
		return this;
	}

	@Override
	public MdList<IGroupLinkRtMetadata> getLinks()
	{
		if (links == null) {
			return MdList.empty();
		}
		return links;
	}

	/**
	 * Добавляет информацию о метрике с заданным идентификатором.
	 * 
     * @param key Ключ в виде идентификатора метрики.
     * 
     * @return Билдер добавленной информации о метрике {@link IMetricInfoRtMetadata}.
	 */
	public MetricInfoRtMetadataBuilder addMetrics(java.util.UUID key)
	{
		// Put replaces any entry already held under the same key, so the earlier metric builder
		// drops out of the map.
		checkNotLocked();
		if (metrics == null) {
			metrics = MdCollections.wrapMutable(new HashMap<>());
		}
		MetricInfoRtMetadataBuilder result = MetricInfoRtMetadataBuilder.create();
		((Map<java.util.UUID, IMetricInfoRtMetadata>)metrics).put(key, result);
		return result;
	}

	/**
	 * Добавляет информацию о метрике. Возвращает текущий билдер.
	 * 
     * @param key   Идентификатор метрики.
	 * @param value Экземпляр информации о метрике.
	 */
	public SchemeRtMetadataBuilder addMetrics(java.util.UUID key, IMetricInfoRtMetadata value)
	{
		checkNotLocked();
		if (metrics == null) {
			metrics = MdCollections.wrapMutable(new HashMap<>());
		}
		((Map<java.util.UUID, IMetricInfoRtMetadata>)metrics).put(key, value);
		return this;
	}

	/**
	 * Устанавливает коллекцию метрик схемы. Пустая коллекция сбрасывает значение.
	 * 
     * @param value Значение map. Не должно быть NULL.
	 */
	public SchemeRtMetadataBuilder setMetrics(MdMap<java.util.UUID, IMetricInfoRtMetadata> value)
	{
		checkNotLocked();
		if (value.isEmpty()) {
			metrics = null;
		} else {
			this.metrics = value;
		}
		return this;
	}

	@Override
	public MdMap<java.util.UUID, IMetricInfoRtMetadata> getMetrics()
	{
		if (metrics == null) {
			return MdMap.empty();
		}
		return metrics;
	}

	/**
	 * Создает пустой экземпляр класса.
	 */
	public static SchemeRtMetadataBuilder create()
	{
		return new SchemeRtMetadataBuilder();
	}

	/**
	 * Создает билдер, а затем переносит все данные из метамодели.
	 */
	public static SchemeRtMetadataBuilder create(ISchemeRtMetadata src)
	{
		// The copy goes through the fields, not the setters. Empty collections from src are
		// therefore stored as new empty collections rather than null, and the source's lock state
		// is not carried over.
		SchemeRtMetadataBuilder result = SchemeRtMetadataBuilder.create();
		// A null id from src is copied as is, and a later build of the copy then throws.
		result.id = src.getId();
		result.elements = MdCollections.wrapMutable(new ArrayList<>(src.getElements()));
		result.routes = MdCollections.wrapMutable(new ArrayList<>(src.getRoutes()));
		result.groups = MdCollections.wrapMutable(new ArrayList<>(src.getGroups()));
		result.links = MdCollections.wrapMutable(new ArrayList<>(src.getLinks()));
		result.metrics = MdCollections.wrapMutable(new HashMap<>(src.getMetrics()));
		return result;
	}

	public void rewrapCollections()
	{
	}

	/**
	 * Производит сборку коллекций и полей в метамодель и которую возвращает. Возвращаемый
	 * результат всегда является экземпляром данного класса, переведенного в состояние _locked.
	 * 
     * @return Метамодель, в которой все собранные коллекции перешли в неизменяемое состояние.
     * @throws RtMetadataFieldNotInitializedException если идентификатор не задан.
	 */
	public ISchemeRtMetadata build()
	{
		// A repeated build returns the same locked instance without checking the id again.
		if (_locked) {
			return this;
		}
		// The id check runs before any collection is wrapped. A failed build leaves the builder
		// unlocked and unchanged, so it can still be edited.
		if (id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (elements != null) {
			// The immutable wrapper replaces the field, so the getters return it from now on.
			elements = MdCollections.unmodifiable(elements);
		}
		if (routes != null) {
			routes = MdCollections.unmodifiable(routes);
		}
		if (groups != null) {
			groups = MdCollections.unmodifiable(groups);
		}
		if (links != null) {
			links = MdCollections.unmodifiable(links);
		}
		if (metrics != null) {
			metrics = MdCollections.unmodifiable(metrics);
		}
		// The lock is set last, after all wrapping has succeeded.
		_locked = true;
		return this;
	}

	private void checkNotLocked()
	{
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Устанавливает поле по имени его геттера. Пустые коллекции сбрасывают значение.
	 */
	public void setFieldValue(String name, Object value)
	{
		// Names are getter names such as "getRoutes". Element types are not checked by the casts,
		// so a wrongly typed element only fails later, when it is read.
		checkNotLocked();
		if (name.equals("getId")) {
			// This can set the id to null, which build later rejects.
			id = (java.util.UUID)value;
		} else if (name.equals("getElements")) {
			// A null value throws NullPointerException at isEmpty. An empty collection is stored
			// as null, the same as in the setters.
			MdList<?> valueList = (MdList<?>)value;
			if (valueList.isEmpty()) {
				elements = null;
			} else {
				elements = (MdList<INodeRtMetadata>)valueList;
			}
		} else if (name.equals("getRoutes")) {
			MdList<?> valueList = (MdList<?>)value;
			if (valueList.isEmpty()) {
				routes = null;
			} else {
				routes = (MdList<IRouteRtMetadata>)valueList;
			}
		} else if (name.equals("getGroups")) {
			MdList<?> valueList = (MdList<?>)value;
			if (valueList.isEmpty()) {
				groups = null;
			} else {
				groups = (MdList<IParticipantsGroupRtMetadata>)valueList;
			}
		} else if (name.equals("getLinks")) {
			MdList<?> valueList = (MdList<?>)value;
			if (valueList.isEmpty()) {
				links = null;
			} else {
				links = (MdList<IGroupLinkRtMetadata>)valueList;
			}
		} else if (name.equals("getMetrics")) {
			MdMap<?, ?> valueList = (MdMap<?, ?>)value;
			if (valueList.isEmpty()) {
				metrics = null;
			} else {
				metrics = (MdMap<java.util.UUID, IMetricInfoRtMetadata>)valueList;
			}
		} else {
			// Any name outside the six getters is rejected.
			throw new IllegalArgumentException("Unknown field: " + name);
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		// This builds and locks the instance first. Calling equals or hashCode, for example when
		// the builder is put into a hash set, ends editing, and with no id it throws
		// RtMetadataFieldNotInitializedException. Only this side is built; obj is compared as it
		// is.
		build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof ISchemeRtMetadata)) {
			return false;
		}
		ISchemeRtMetadata other = (ISchemeRtMetadata)obj;
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		// getElements never returns null, so the null branches only matter for the other object.
		// Lists are equal when they have the same length and their items match pairwise in order
		// under isEquivalentTo.
		if (getElements() == null) {
			if (other.getElements() != null) {
				return false;
			}
		} else {
			if (other.getElements() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getElements().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getElements().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			// Leftover items on the other side mean that list is longer, so the two are not equal.
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getRoutes() == null) {
			if (other.getRoutes() != null) {
				return false;
			}
		} else {
			if (other.getRoutes() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getRoutes().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getRoutes().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getGroups() == null) {
			if (other.getGroups() != null) {
				return false;
			}
		} else {
			if (other.getGroups() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getGroups().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getGroups().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getLinks() == null) {
			if (other.getLinks() != null) {
				return false;
			}
		} else {
			if (other.getLinks() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getLinks().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getLinks().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getMetrics() == null) {
			if (other.getMetrics() != null) {
				return false;
			}
		} else {
			if (other.getMetrics() == null) {
				return false;
			}
			// Sizes are compared first, then each own key is looked up in the other map. A key the
			// other map lacks yields null from get, and that null is passed to isEquivalentTo.
			if (other.getMetrics().size() != getMetrics().size()) {
				return false;
			}
			for (Pair<java.util.UUID, IMetricInfoRtMetadata> item : getMetrics()) {
				IMetricInfoRtMetadata value = other.getMetrics().get(item.getFirst());
				if (!StructuralComparison.isEquivalent(item.getSecond(), value)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object object)
	{
		// This follows exactly the same rules as equals, including the build side effect.
		build();
		if (object == this) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (!(object instanceof ISchemeRtMetadata)) {
			return false;
		}
		ISchemeRtMetadata other = (ISchemeRtMetadata)object;
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		if (getElements() == null) {
			if (other.getElements() != null) {
				return false;
			}
		} else {
			if (other.getElements() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getElements().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getElements().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getRoutes() == null) {
			if (other.getRoutes() != null) {
				return false;
			}
		} else {
			if (other.getRoutes() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getRoutes().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getRoutes().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getGroups() == null) {
			if (other.getGroups() != null) {
				return false;
			}
		} else {
			if (other.getGroups() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getGroups().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getGroups().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getLinks() == null) {
			if (other.getLinks() != null) {
				return false;
			}
		} else {
			if (other.getLinks() == null) {
				return false;
			}
			Iterator<? extends IStructurallyComparable> child1 = getLinks().iterator();
			Iterator<? extends IStructurallyComparable> child2 = other.getLinks().iterator();
			while (child1.hasNext()) {
				if (!child2.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent(child1.next(), child2.next())) {
					return false;
				}
			}
			if (child2.hasNext()) {
				return false;
			}
		}
		if (getMetrics() == null) {
			if (other.getMetrics() != null) {
				return false;
			}
		} else {
			if (other.getMetrics() == null) {
				return false;
			}
			if (other.getMetrics().size() != getMetrics().size()) {
				return false;
			}
			for (Pair<java.util.UUID, IMetricInfoRtMetadata> item : getMetrics()) {
				IMetricInfoRtMetadata value = other.getMetrics().get(item.getFirst());
				if (!StructuralComparison.isEquivalent(item.getSecond(), value)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		build();
		// For example, a scheme with only an id hashes to 31 * 58 + id.hashCode(), which is 1798 +
		// id.hashCode().
		int hash = 58;
		if (id != null) {
			hash = 31 * hash + id.hashCode();
		}
		// The getter never returns null, so this check always passes. An empty collection adds
		// nothing, so an unset collection and an empty one hash alike.
		if (getElements() != null) {
			for (IStructurallyComparable item : getElements()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getRoutes() != null) {
			for (IStructurallyComparable item : getRoutes()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getGroups() != null) {
			for (IStructurallyComparable item : getGroups()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getLinks() != null) {
			for (IStructurallyComparable item : getLinks()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getMetrics() != null) {
			// Each metric adds its key hash XOR its value hash, whatever the map's iteration order.
			for (Pair<java.util.UUID, IMetricInfoRtMetadata> item : getMetrics()) {
				hash += item.getFirst().hashCode() ^ StructuralComparison.structuralHashCode(item.getSecond());
			}
		}
		return hash;
	}

	@Override
	public int structuralHashCode()
	{
		// This must stay in step with isEquivalentTo and matches hashCode term for term.
		build();
		int hash = 58;
		if (id != null) {
			hash = 31 * hash + id.hashCode();
		}
		if (getElements() != null) {
			for (IStructurallyComparable item : getElements()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getRoutes() != null) {
			for (IStructurallyComparable item : getRoutes()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getGroups() != null) {
			for (IStructurallyComparable item : getGroups()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getLinks() != null) {
			for (IStructurallyComparable item : getLinks()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode(item);
			}
		}
		if (getMetrics() != null) {
			for (Pair<java.util.UUID, IMetricInfoRtMetadata> item : getMetrics()) {
				hash += item.getFirst().hashCode() ^ StructuralComparison.structuralHashCode(item.getSecond());
			}
		}
		return hash;
	}

	public IRtMetadata toRtMetadata()
	{
		// This is the same as build, so it locks the instance and throws if no id is set.
		return build();
	}

}
