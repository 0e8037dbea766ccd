/*
 * Collects a route's runtime metadata through chained setters and nested builders, then freezes it
 * with build(). The metadata is an id, source and target nodes, a channel name and flag, a
 * metrics-update string and an ordered list of updating metrics. The builder object is itself the
 * finished IRouteRtMetadata: build() makes the metrics list unmodifiable, sets the lock flag and
 * returns this, after which every setter, add and build-a-node method throws
 * RtMetadataLockedException. equals, hashCode, isEquivalentTo and structuralHashCode all call
 * build() first, so comparing or hashing an instance also locks it. The setters store an empty
 * metrics list as null, and the getter reports null as an empty list.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Строитель метаданных маршрута.
 * <p>
 * После вызова build() экземпляр блокируется, и дальнейшие изменения приводят к RtMetadataLockedException.
 */
public final class RouteRtMetadataBuilder
    implements
        IRtMetadataBuilder,
        IStructurallyComparable,
        IRouteRtMetadata
{

    // #region Строитель

    private UUID id;

    /**
     * Null is accepted and is treated as an absent id by the comparison and hash methods. Returns
     * this so that calls can be chained.
     */
    public RouteRtMetadataBuilder setId(@Nullable UUID id) {
        
        checkNotLocked();
        
        this.id = id;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UUID getId() {

        return id;

    }
    
    private INodeRtMetadata from;

    /**
     * Creates a fresh node builder, stores it as the source node and hands it back for the caller
     * to fill in. The field holds that same object, so later edits to it show through getFrom().
     * Any node stored earlier is replaced. build() on this route does not call build() on the
     * nested node.
     */
    public NodeRtMetadataBuilder buildFrom() {
        
        checkNotLocked();
        
        NodeRtMetadataBuilder result = NodeRtMetadataBuilder.create();
        this.from = result;
        
        return result;

    }
    
    /**
     * Replaces the source node, including one made by buildFrom(). Null clears it.
     */
    public RouteRtMetadataBuilder setFrom(@Nullable INodeRtMetadata value) {
        
        checkNotLocked();
        
        this.from = value;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public INodeRtMetadata getFrom() {

        return this.from;

    }
    
    private INodeRtMetadata to;

    /**
     * Works like buildFrom() but for the target node: it creates, stores and returns a new node
     * builder, replacing any earlier target.
     */
    public NodeRtMetadataBuilder buildTo() {
        
        checkNotLocked();
        
        NodeRtMetadataBuilder result = NodeRtMetadataBuilder.create();
        this.to = result;
        
        return result;

    }
    
    /**
     * Replaces the target node, including one made by buildTo(). Null clears it.
     */
    public RouteRtMetadataBuilder setTo(@Nullable INodeRtMetadata value) {
        
        checkNotLocked();
        
        this.to = value;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public INodeRtMetadata getTo() {

        return this.to;

    }
    
    private String channelName;

    public RouteRtMetadataBuilder setChannelName(@Nullable String channelName) {
        
        checkNotLocked();
        
        this.channelName = channelName;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChannelName() {

        return this.channelName;

    }
    
    /**
     * A primitive, so it defaults to false and is never absent. For that reason comparison and
     * hashing handle it without a null branch.
     */
    private boolean isChannel;

    public RouteRtMetadataBuilder setIsChannel(@Nullable boolean isChannel) {
        
        checkNotLocked();
        
        this.isChannel = isChannel;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getIsChannel() {

        return this.isChannel;

    }
    
    private String metricsUpdate;

    /**
     * Stores the string as given; null means absent for comparison and hashing.
     */
    public RouteRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
        
        checkNotLocked();
        
        this.metricsUpdate = metricsUpdate;

        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMetricsUpdate() {

        return this.metricsUpdate;

    }
    
    /**
     * Stays null until the first add or a non-empty set. build() later replaces it with an
     * unmodifiable wrapper. Element order matters, because comparison walks two lists in step and
     * hashing folds elements in sequence.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    /**
     * Appends a new, empty element builder and returns it for the caller to fill in. Because the
     * list holds that same object, edits made after this call are part of the route.
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
        
        checkNotLocked();
        
        if(this.updatingMetrics == null) {
            // The list is created lazily, so a route that never gets metrics keeps a null field.
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }

        UpdatingMetricRtMetadataBuilder result = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>) this.updatingMetrics).add(result);
        
        return result;

    }

    /**
     * Uses the same lazy creation as the no-argument overload, but appends the caller's object and
     * returns this for chaining.
     */
    public RouteRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {

        checkNotLocked();
        
        if(this.updatingMetrics == null) {
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }

        ((List<IUpdatingMetricRtMetadata>) this.updatingMetrics).add(value);

        return this;

    }

    /**
     * The argument must not be null, since isEmpty() is called on it. An empty list collapses to
     * null, so the getter then returns MdList.empty(). A non-empty list is stored as the same
     * object, not copied.
     */
    public RouteRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
        
        checkNotLocked();
        
        if(value.isEmpty()) {
            this.updatingMetrics = null;
            return this;
        }

        this.updatingMetrics = value;
        return this;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {

        // Never returns null, so callers cannot tell "never set" from "set to an empty list".
        return this.updatingMetrics == null ? MdList.<IUpdatingMetricRtMetadata>empty() : this.updatingMetrics;

    }

    /**
     * Создание экземпляра.
     */
    public static RouteRtMetadataBuilder create() {

        return new RouteRtMetadataBuilder();

    }

    /**
     * Создание экземпляра и инициализация данными.
     */
    public static RouteRtMetadataBuilder create(IRouteRtMetadata copyFrom) {

        // Fields are assigned directly, without checkNotLocked. The new instance is unlocked even
        // when copyFrom is a locked builder, so the copy can be edited further.
        RouteRtMetadataBuilder result = RouteRtMetadataBuilder.create();

        result.id = copyFrom.getId();
        result.from = copyFrom.getFrom();
        result.to = copyFrom.getTo();
        result.channelName = copyFrom.getChannelName();
        result.isChannel = copyFrom.getIsChannel();
        result.metricsUpdate = copyFrom.getMetricsUpdate();
        // Unlike the setters, an empty list from copyFrom is kept as it is rather than turned into
        // null. All other fields, including from and to, are shared with the source by reference.
        result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(copyFrom.getUpdatingMetrics()));

        return result;

    }

    /**
     * False until build(); nothing resets it, so a locked instance stays locked. Every mutator
     * reads it through checkNotLocked().
     */
    private boolean _locked;

    /**
     * Private, so instances come only from the two create() methods.
     */
    private RouteRtMetadataBuilder() {
        _locked = false;
    }

    public void rewrapCollections() {

    };

    /**
     * Завершение построения: фиксирует коллекции и блокирует дальнейшие изменения.
     */
    public IRouteRtMetadata build() {

        // Repeated calls return at once, so the list is wrapped only on the first call.
        if(this._locked) {
            return this;
        }

        // A null list stays null. It is only wrapped as unmodifiable when it exists.
        if(this.updatingMetrics != null) {
            this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
        }

        // The lock is set only after the list is wrapped. The returned object is this same
        // builder, so any reference to it now rejects changes.
        _locked = true;
        return this;

    }

    /**
     * Called first in every mutator, so a rejected call leaves all fields unchanged.
     */
    private void checkNotLocked() {

        if(_locked) {
            throw new RtMetadataLockedException();
        }

    }

    /**
     *  Установка значения по имени геттера поля.
     */
    public void setFieldValue(String fieldName, Object value) {

        // Keys are getter names, for example "getChannelName" sets channelName. An unknown name
        // throws IllegalArgumentException, and a value of the wrong type throws ClassCastException
        // at the cast.
        checkNotLocked();

        if(fieldName.equals("getId")) {

            this.id = (UUID)value;
            return;

        }

        if(fieldName.equals("getFrom")) {

            this.from = (INodeRtMetadata)value;
            return;

        }

        if(fieldName.equals("getTo")) {

            this.to = (INodeRtMetadata)value;
            return;

        }

        if(fieldName.equals("getChannelName")) {

            this.channelName = (String)value;
            return;

        }

        // The value is unboxed from Boolean, so null throws NullPointerException.
        if(fieldName.equals("getIsChannel")) {

            this.isChannel = (Boolean)value;
            return;

        }

        if(fieldName.equals("getMetricsUpdate")) {

            this.metricsUpdate = (String)value;
            return;

        }

        // Follows the same rule as setUpdatingMetrics: a null value throws at isEmpty(), an empty
        // list becomes null and a non-empty one is stored as given.
        if(fieldName.equals("getUpdatingMetrics")) {

            @SuppressWarnings("unchecked")

            MdList<IUpdatingMetricRtMetadata> castedValue = (MdList<IUpdatingMetricRtMetadata>)value;

            if(castedValue.isEmpty()) {
                this.updatingMetrics = null;
                return;
            }


            this.updatingMetrics = castedValue;
            return;

        }

        throw new IllegalArgumentException("Unknown field: " + fieldName);

    }

    // #endregion.

    // #region Актуализация.

    /**
     * Функция равенства экземпляров.
     */
    @Override
    public boolean isEquivalentTo(Object obj) {

        // Locks this instance before comparing. The other object is read only through its getters
        // and is not locked.
        this.build();

        if (obj == this)
            return true;
        if (obj == null)
            return false;

        // The other side may be any IRouteRtMetadata implementation, not only this builder.
        if(!(obj instanceof IRouteRtMetadata))
            return false;

        IRouteRtMetadata other = (IRouteRtMetadata) obj;

        if (this.getId() == null) {
            if (other.getId() != null)
                return false;
        } else if (!this.id.equals(other.getId()))
            return false;

        // Any value placed in from or to must implement IStructurallyComparable, or this cast throws
        // ClassCastException. The same applies to to and to the hash methods.
        if (this.getFrom() == null) {
            if (other.getFrom() != null)
                return false;
        } else if (!((IStructurallyComparable)this.from).isEquivalentTo(other.getFrom()))
            return false;

        if (this.getTo() == null) {
            if (other.getTo() != null)
                return false;
        } else if (!((IStructurallyComparable)this.to).isEquivalentTo(other.getTo()))
            return false;

        if (this.getChannelName() == null) {
            if (other.getChannelName() != null)
                return false;
        } else if (!this.channelName.equals(other.getChannelName()))
            return false;

        // A primitive flag, compared directly with no null handling.
        if (this.isChannel != other.getIsChannel())
            return false;

        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null)
                return false;
        } else if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
            return false;

        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {

            if (other.getUpdatingMetrics() == null) {
                return false;
            } else {

                // The lists are walked in step, and all pairs must match in order. With this=[a,b]
                // and other=[a], the second pass finds iter1 exhausted and returns false. With
                // this=[a] and other=[a,b], the loop ends and the leftover check below returns
                // false.
                Iterator<IUpdatingMetricRtMetadata> iter0 = this.getUpdatingMetrics().iterator();
                Iterator<IUpdatingMetricRtMetadata> iter1 = other.getUpdatingMetrics().iterator();

                while(iter0.hasNext()) {

                    if(!iter1.hasNext())
                        return false;
                    // Each element on this side must implement IStructurallyComparable, or the
                    // cast throws ClassCastException.
                    if(!StructuralComparison.isEquivalent((IStructurallyComparable) iter0.next(), iter1.next()))
                        return false;

                }

                if(iter1.hasNext())
                    return false;

            }

        }

        return true;

    }

    /**
     * Функция равенства экземпляров.
     */
    @Override
    public boolean equals(Object obj) {

        // As in isEquivalentTo, comparing locks this builder against further changes. The field checks
        // match isEquivalentTo, so both kinds of equality agree.
        this.build();

        if (obj == this)
            return true;
        if (obj == null)
            return false;

        if(!(obj instanceof IRouteRtMetadata))
            return false;

        IRouteRtMetadata other = (IRouteRtMetadata) obj;

        if (this.getId() == null) {
            if (other.getId() != null)
                return false;
        } else if (!this.id.equals(other.getId()))
            return false;

        if (this.getFrom() == null) {
            if (other.getFrom() != null)
                return false;
        } else if (!((IStructurallyComparable)this.from).isEquivalentTo(other.getFrom()))
            return false;

        if (this.getTo() == null) {
            if (other.getTo() != null)
                return false;
        } else if (!((IStructurallyComparable)this.to).isEquivalentTo(other.getTo()))
            return false;

        if (this.getChannelName() == null) {
            if (other.getChannelName() != null)
                return false;
        } else if (!this.channelName.equals(other.getChannelName()))
            return false;

        if (this.isChannel != other.getIsChannel())
            return false;

        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null)
                return false;
        } else if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
            return false;

        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {

            if (other.getUpdatingMetrics() == null) {
                return false;
            } else {

                Iterator<IUpdatingMetricRtMetadata> iter0 = this.getUpdatingMetrics().iterator();
                Iterator<IUpdatingMetricRtMetadata> iter1 = other.getUpdatingMetrics().iterator();

                while(iter0.hasNext()) {

                    if(!iter1.hasNext())
                        return false;
                    if(!StructuralComparison.isEquivalent((IStructurallyComparable) iter0.next(), iter1.next()))
                        return false;

                }

                if(iter1.hasNext())
                    return false;

            }

        }

        return true;

    }

    /**
     * Получение хеш кода, актуального на момент вызова.
     */
    @Override
    public int structuralHashCode() {

        // Locks the instance first, so the hash cannot change afterwards through this builder's
        // setters. The hash starts at 58 and folds in each present field as result = 31 * result +
        // fieldHash. Absent fields are skipped rather than mixed in as 0. Example: with only
        // isChannel true and no metrics, the result is 31 * 58 + 1 = 1799.
        this.build();

        final int prime = 31;
        int result = 58;

        if (this.id != null)
            result = prime * result + this.id.hashCode();
        if (this.from != null)
            result = prime * result + ((IStructurallyComparable)this.from).structuralHashCode();
        if (this.to != null)
            result = prime * result + ((IStructurallyComparable)this.to).structuralHashCode();
        if (this.channelName != null)
            result = prime * result + this.channelName.hashCode();
        // Always folded in, as 1 for true or 0 for false.
        result = prime * result + ((this.isChannel) ? 1 : 0);
        if (this.metricsUpdate != null)
            result = prime * result + this.metricsUpdate.hashCode();
        // The getter never yields null here, so a route with no metrics adds nothing. Elements are
        // folded in list order, so reordering them changes the hash.
        if (this.getUpdatingMetrics() != null) {
            Iterator<IUpdatingMetricRtMetadata> iter = this.getUpdatingMetrics().iterator();
            while(iter.hasNext())
                result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
        }

        return result;

    }

    /**
     * Получение хеш кода, актуального на момент вызова.
     */
    @Override
    public int hashCode() {

        // Same computation as structuralHashCode, so equals and hashCode stay consistent with the rt
        // variants.
        this.build();

        // Because build() runs first, adding an instance to a hash-based collection freezes it, so
        // its hash cannot change afterwards through this builder's setters.
        final int prime = 31;
        int result = 58;

        if (this.id != null)
            result = prime * result + this.id.hashCode();
        if (this.from != null)
            result = prime * result + ((IStructurallyComparable)this.from).structuralHashCode();
        if (this.to != null)
            result = prime * result + ((IStructurallyComparable)this.to).structuralHashCode();
        if (this.channelName != null)
            result = prime * result + this.channelName.hashCode();
        result = prime * result + ((this.isChannel) ? 1 : 0);
        if (this.metricsUpdate != null)
            result = prime * result + this.metricsUpdate.hashCode();
        if (this.getUpdatingMetrics() != null) {
            Iterator<IUpdatingMetricRtMetadata> iter = this.getUpdatingMetrics().iterator();
            while(iter.hasNext())
                result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
        }

        return result;

    }

    // #endregion.


    /**
     * @return подготовленный объект метаданных (результат build).
     */
    public IRtMetadata toRtMetadata() {

        // Gives the same result as build(): this instance, locked.
        return this.build();

    }

}
