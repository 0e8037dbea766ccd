/*
 * Holds one metadata record (a UUID id, a name, a description, an optional metricsUpdate string
 * and an ordered list of updating metrics) that is filled through chained setters, through
 * setFieldValue or by copying another IChannel1CSourceRtMetadata. build() checks that id, name and
 * description are set, wraps the list as unmodifiable and sets a lock flag. It then returns this
 * same object as the finished record, after which every mutator throws. equals, isEquivalentTo,
 * hashCode and structuralHashCode all call build() first, so comparing or hashing the builder also
 * locks it, and fails if a required field is still null.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class Channel1CSourceRtMetadataBuilder
    implements IRtMetadataBuilder, IStructurallyComparable, IChannel1CSourceRtMetadata
{
    private Channel1CSourceRtMetadataBuilder()
    {
        this._locked = false;
    }

    private java.util.UUID id;

    public UUID getId()
    {
        return this.id;
    }

    public Channel1CSourceRtMetadataBuilder setId(java.util.UUID id)
    {
        checkNotLocked();
        this.id = id;
        return this;
    }

    private String name;

    public String getName()
    {
        return this.name;
    }

    public Channel1CSourceRtMetadataBuilder setName(String name)
    {
        checkNotLocked();
        this.name = name;
        return this;
    }

    private String description;

    public String getDescription()
    {
        return this.description;
    }

    public Channel1CSourceRtMetadataBuilder setDescription(String description)
    {
        checkNotLocked();
        this.description = description;
        return this;
    }

    private String metricsUpdate;

    public String getMetricsUpdate()
    {
        return this.metricsUpdate;
    }

    /**
     * metricsUpdate is the only single-valued field that build() does not require, so null is
     * accepted and kept.
     */
    public Channel1CSourceRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate)
    {
        checkNotLocked();
        this.metricsUpdate = metricsUpdate;
        return this;
    }

    /**
     * Null means no metrics. The setters store an empty list as null and the getter turns null
     * back into MdList.empty(), so a fresh builder and one given an empty list look the same
     * through the getter.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics()
    {
        if (this.updatingMetrics == null)
            return MdList.empty();

        return this.updatingMetrics;
    }

    /**
     * Creates an empty child builder, appends it and returns the child rather than this, so the
     * caller fills the child's fields afterwards; the child is not built here. The backing list is
     * created on the first add.
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics()
    {
        checkNotLocked();
        if (this.updatingMetrics == null)
        {
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }

        UpdatingMetricRtMetadataBuilder element = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>)this.updatingMetrics).add(element);

        return element;
    }

    /**
     * Appends an existing element and returns this for chaining. Elements must implement
     * IStructurallyComparable, because equals, isEquivalentTo and both hash methods cast every
     * element to it and would throw ClassCastException otherwise.
     */
    public Channel1CSourceRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata element)
    {
        checkNotLocked();
        if (this.updatingMetrics == null)
        {
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }

        ((List<IUpdatingMetricRtMetadata>)this.updatingMetrics).add(element);

        return this;
    }

    /**
     * A non-empty argument is stored by reference, not copied. A null argument fails with
     * NullPointerException on isEmpty().
     */
    public Channel1CSourceRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> collection)
    {
        checkNotLocked();

        if (collection.isEmpty())
        {
            this.updatingMetrics = null;
        }
        else
        {
            this.updatingMetrics = collection;
        }

        return this;
    }

    public static Channel1CSourceRtMetadataBuilder create()
    {
        return new Channel1CSourceRtMetadataBuilder();
    }

    /**
     * Fields are assigned directly, without the lock check, into a fresh unlocked builder. The
     * list field gets a new list holding what source.getUpdatingMetrics() returns.
     */
    public static Channel1CSourceRtMetadataBuilder create(IChannel1CSourceRtMetadata source)
    {
        Channel1CSourceRtMetadataBuilder builder = Channel1CSourceRtMetadataBuilder.create();
        builder.id = source.getId();
        builder.name = source.getName();
        builder.description = source.getDescription();
        builder.metricsUpdate = source.getMetricsUpdate();
        // Unlike setUpdatingMetrics, an empty source list stays an empty list here instead of
        // becoming null. The copy is shallow, so the elements are shared with the source.
        builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));

        return builder;
    }

    public void rewrapCollections()
    {
    }

    /**
     * After the first successful call, later calls see the lock and return this without checking
     * again. id, name and description are checked in that order, so the exception names the first
     * missing one; with only name unset it names "name". The list is wrapped as unmodifiable
     * before the lock is set.
     */
    public IChannel1CSourceRtMetadata build()
    {
        if (this._locked)
            return this;

        if (this.id == null)
        {
            throw new RtMetadataFieldNotInitializedException("id");
        }

        if (this.name == null)
        {
            throw new RtMetadataFieldNotInitializedException("name");
        }

        if (this.description == null)
        {
            throw new RtMetadataFieldNotInitializedException("description");
        }

        if (this.updatingMetrics != null)
        {
            this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
        }

        this._locked = true;

        return this;
    }

    /**
     * Set only by build(). Once true, checkNotLocked makes every setter, both add methods and
     * setFieldValue throw RtMetadataLockedException.
     */
    private boolean _locked;

    private void checkNotLocked()
    {
        if (this._locked)
            throw new RtMetadataLockedException();
    }

    /**
     * Keys are getter names such as "getName", not field names. Values are cast unchecked, so a
     * wrong type throws ClassCastException, and an unknown key throws IllegalArgumentException. As
     * in setUpdatingMetrics, an empty list is stored as null.
     */
    public void setFieldValue(String property, Object value)
    {
        checkNotLocked();
        if (property.equals("getId"))
        {
            this.id = (java.util.UUID)value;
            return;
        }

        if (property.equals("getName"))
        {
            this.name = (String)value;
            return;
        }

        if (property.equals("getDescription"))
        {
            this.description = (String)value;
            return;
        }

        if (property.equals("getMetricsUpdate"))
        {
            this.metricsUpdate = (String)value;
            return;
        }

        if (property.equals("getUpdatingMetrics"))
        {
            MdList<IUpdatingMetricRtMetadata> collection = (MdList<IUpdatingMetricRtMetadata>)value;
            if (collection.isEmpty())
            {
                this.updatingMetrics = null;
            }
            else
            {
                this.updatingMetrics = collection;
            }

            return;
        }

        throw new IllegalArgumentException("Unknown field: " + property);
    }

    /**
     * Calls build() first, which locks this builder and throws
     * RtMetadataFieldNotInitializedException if id, name or description is unset. The other object
     * may be any IChannel1CSourceRtMetadata and is read only through its getters.
     */
    @Override
    public boolean equals(Object o)
    {
        build();
        if (o == this)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof IChannel1CSourceRtMetadata))
            return false;

        IChannel1CSourceRtMetadata other = (IChannel1CSourceRtMetadata)o;

        if (getId() == null)
        {
            if (other.getId() != null)
                return false;
        }
        else
        {
            if (!this.id.equals(other.getId()))
                return false;
        }

        if (getName() == null)
        {
            if (other.getName() != null)
                return false;
        }
        else
        {
            if (!this.name.equals(other.getName()))
                return false;
        }

        if (getDescription() == null)
        {
            if (other.getDescription() != null)
                return false;
        }
        else
        {
            if (!this.description.equals(other.getDescription()))
                return false;
        }

        if (getMetricsUpdate() == null)
        {
            if (other.getMetricsUpdate() != null)
                return false;
        }
        else
        {
            if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
                return false;
        }

        if (getUpdatingMetrics() == null)
        {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (other.getUpdatingMetrics() == null)
                return false;

            {
                // The lists match only when they have the same length and each pair, in order, is
                // structurally equivalent. For [a, b] against [a], the loop passes a, then finds
                // otherIter empty while b remains and returns false.
                Iterator<IUpdatingMetricRtMetadata> thisIter = getUpdatingMetrics().iterator();
                Iterator<IUpdatingMetricRtMetadata> otherIter = other.getUpdatingMetrics().iterator();
                while (thisIter.hasNext())
                {
                    if (!otherIter.hasNext())
                        return false;

                    if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisIter.next(), otherIter.next()))
                        return false;
                }

                if (otherIter.hasNext())
                    return false;
            }
        }

        return true;
    }

    /**
     * Runs exactly the same field and list checks as equals, including the build() call and its
     * locking.
     */
    @Override
    public boolean isEquivalentTo(Object o)
    {
        build();
        if (o == this)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof IChannel1CSourceRtMetadata))
            return false;

        IChannel1CSourceRtMetadata other = (IChannel1CSourceRtMetadata)o;

        if (getId() == null)
        {
            if (other.getId() != null)
                return false;
        }
        else
        {
            if (!this.id.equals(other.getId()))
                return false;
        }

        if (getName() == null)
        {
            if (other.getName() != null)
                return false;
        }
        else
        {
            if (!this.name.equals(other.getName()))
                return false;
        }

        if (getDescription() == null)
        {
            if (other.getDescription() != null)
                return false;
        }
        else
        {
            if (!this.description.equals(other.getDescription()))
                return false;
        }

        if (getMetricsUpdate() == null)
        {
            if (other.getMetricsUpdate() != null)
                return false;
        }
        else
        {
            if (!this.metricsUpdate.equals(other.getMetricsUpdate()))
                return false;
        }

        if (getUpdatingMetrics() == null)
        {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (other.getUpdatingMetrics() == null)
                return false;

            {
                Iterator<IUpdatingMetricRtMetadata> thisIter = getUpdatingMetrics().iterator();
                Iterator<IUpdatingMetricRtMetadata> otherIter = other.getUpdatingMetrics().iterator();
                while (thisIter.hasNext())
                {
                    if (!otherIter.hasNext())
                        return false;

                    if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisIter.next(), otherIter.next()))
                        return false;
                }

                if (otherIter.hasNext())
                    return false;
            }
        }

        return true;
    }

    /**
     * Starts at 58 and folds in each non-null field with factor 31, skipping nulls. With only id,
     * name and description set, the result is ((58*31 + id)*31 + name)*31 + description, where
     * each term is that field's hashCode. Each element adds its structural hash, which matches the
     * element comparison used in equals.
     */
    @Override
    public int hashCode()
    {
        build();
        int hash = 58;
        if (this.id != null)
        {
            hash = 31 * hash + this.id.hashCode();
        }

        if (this.name != null)
        {
            hash = 31 * hash + this.name.hashCode();
        }

        if (this.description != null)
        {
            hash = 31 * hash + this.description.hashCode();
        }

        if (this.metricsUpdate != null)
        {
            hash = 31 * hash + this.metricsUpdate.hashCode();
        }

        if (getUpdatingMetrics() != null)
        {
            for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics())
            {
                hash = hash * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable)metric);
            }
        }

        return hash;
    }

    /**
     * Uses the same calculation as hashCode, so both methods give the same number for this
     * builder.
     */
    @Override
    public int structuralHashCode()
    {
        build();
        int hash = 58;
        if (this.id != null)
        {
            hash = 31 * hash + this.id.hashCode();
        }

        if (this.name != null)
        {
            hash = 31 * hash + this.name.hashCode();
        }

        if (this.description != null)
        {
            hash = 31 * hash + this.description.hashCode();
        }

        if (this.metricsUpdate != null)
        {
            hash = 31 * hash + this.metricsUpdate.hashCode();
        }

        if (getUpdatingMetrics() != null)
        {
            for (IUpdatingMetricRtMetadata metric : getUpdatingMetrics())
            {
                hash = hash * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable)metric);
            }
        }

        return hash;
    }

    /**
     * Delegates to build(), so the first call validates and locks the builder.
     */
    public IRtMetadata toRtMetadata()
    {
        return build();
    }
}
