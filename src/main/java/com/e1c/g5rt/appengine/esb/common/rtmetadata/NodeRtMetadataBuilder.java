/*
 * Builds node metadata: an id, name and description that build() requires, an optional
 * metricsUpdate string, and an ordered list of updating metrics. Metrics are appended one by one
 * with addUpdatingMetrics, either as ready objects or as fresh child builders returned for the
 * caller to fill. The whole list can also be replaced through setUpdatingMetrics or setFieldValue.
 * build() validates the required fields, makes the list unmodifiable and locks the object, which
 * from then on serves as the read-only INodeRtMetadata. Equality and hashing lock it first and
 * compare the metrics list item by item, in order, through StructuralComparison.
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

public final class NodeRtMetadataBuilder
        implements
            IRtMetadataBuilder,
            IStructurallyComparable,
            INodeRtMetadata
{
    /**
     * id, name and description are required by build(), which checks them in that order and names
     * the first null one in its exception.
     */
    private UUID id;
    private String name;
    private String description;
    /**
     * Optional: build() accepts null here, and equality treats two nulls as a match.
     */
    private String metricsUpdate;
    /**
     * Null stands for no items: the list is created lazily on the first add, reset to null when an
     * empty list is set, and reported as MdList.empty() by the getter.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;
    /**
     * Only build() sets this to true, and nothing resets it.
     */
    private boolean _locked;

    private NodeRtMetadataBuilder()
    {
        _locked = false;
    }

    public NodeRtMetadataBuilder setId(UUID id)
    {
        checkNotLocked();
        this.id = id;
        return this;
    }

    @Override
    public UUID getId()
    {
        return id;
    }

    public NodeRtMetadataBuilder setName(String name)
    {
        checkNotLocked();
        this.name = name;
        return this;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public NodeRtMetadataBuilder setDescription(String description)
    {
        checkNotLocked();
        this.description = description;
        return this;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    public NodeRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate)
    {
        checkNotLocked();
        this.metricsUpdate = metricsUpdate;
        return this;
    }

    @Override
    public String getMetricsUpdate()
    {
        return metricsUpdate;
    }

    /**
     * Creates the list on first use, appends a new empty UpdatingMetricRtMetadataBuilder and
     * returns that child rather than this, so the caller fills the child after it is already in
     * the list; this class's build() does not build it.
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics()
    {
        checkNotLocked();
        UpdatingMetricRtMetadataBuilder updatingMetric;
        if (updatingMetrics == null)
            updatingMetrics = MdCollections.wrapMutable(
               new ArrayList<IUpdatingMetricRtMetadata>());
        updatingMetric = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(updatingMetric);
        return updatingMetric;
    }

    /**
     * Appends at the end, keeping insertion order, which matters because equality and hashing
     * compare items by position; returns this for chaining.
     */
    public NodeRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata updatingMetric)
    {
        checkNotLocked();
        if (updatingMetrics == null)
            updatingMetrics = MdCollections.wrapMutable(
               new ArrayList<IUpdatingMetricRtMetadata>());
        ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(updatingMetric);
        return this;
    }

    /**
     * Stores the caller's list reference, not a copy. An empty list is stored as null, and a null
     * argument throws NullPointerException at isEmpty.
     */
    public NodeRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> updatingMetrics)
    {
        checkNotLocked();
        if (updatingMetrics.isEmpty())
        {
            this.updatingMetrics = null;
            return this;
        }
        this.updatingMetrics = updatingMetrics;
        return this;
    }

    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics()
    {
        // Never returns null; a missing list is reported as MdList.empty().
        if (updatingMetrics == null)
            return MdList.empty();
        return updatingMetrics;
    }

    /**
     * The only way to get a fresh builder, since the constructor is private; every field starts
     * null.
     */
    public static NodeRtMetadataBuilder create()
    {
        return new NodeRtMetadataBuilder();
    }

    /**
     * Copies fields by reference, updatingMetrics into a new list. It comes through the source's
     * getter, so a missing collection arrives as an empty list rather than null. Getters, equality
     * and hashing treat the two the same.
     */
    public static NodeRtMetadataBuilder create(INodeRtMetadata rtMetadata)
    {
        NodeRtMetadataBuilder rtMetadataBuilder = create();
        rtMetadataBuilder.id = rtMetadata.getId();
        rtMetadataBuilder.name = rtMetadata.getName();
        rtMetadataBuilder.description = rtMetadata.getDescription();
        rtMetadataBuilder.metricsUpdate = rtMetadata.getMetricsUpdate();
        rtMetadataBuilder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(rtMetadata.getUpdatingMetrics()));
        return rtMetadataBuilder;
    }

    public void rewrapCollections()
    {
    }

    /**
     * A locked builder returns itself without re-checking. A missing required field throws before
     * the list is wrapped or the flag is set, so the builder stays fully editable and build() can
     * be retried.
     */
    public INodeRtMetadata build()
    {
        if (_locked)
            return this;
        if (id == null)
            throw new RtMetadataFieldNotInitializedException("id");
        if (name == null)
            throw new RtMetadataFieldNotInitializedException("name");
        if (description == null)
            throw new RtMetadataFieldNotInitializedException("description");
        // The list is converted with MdCollections.unmodifiable only after all required checks
        // pass. It happens only on the first successful build, because later calls return early.
        if (updatingMetrics != null)
            updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
        _locked = true;
        return this;
    }

    private void checkNotLocked()
    {
        if (_locked)
            throw new RtMetadataLockedException();
    }

    // Sets a field identified by the name of its getter; an empty list clears the collection.
    public void setFieldValue(String fieldName, Object value)
    {
        // Unknown names throw IllegalArgumentException, and a value of the wrong type throws
        // ClassCastException. For getUpdatingMetrics, a null value throws NullPointerException at
        // isEmpty, and a non-empty list is stored by reference.
        checkNotLocked();
        if (fieldName.equals("getId"))
            id = (UUID)value;
        else if (fieldName.equals("getName"))
            name = (String)value;
        else if (fieldName.equals("getDescription"))
            description = (String)value;
        else if (fieldName.equals("getMetricsUpdate"))
            metricsUpdate = (String)value;
        else if (fieldName.equals("getUpdatingMetrics"))
        {
            if (((MdList<IUpdatingMetricRtMetadata>)value).isEmpty())
                updatingMetrics = null;
            else
                updatingMetrics = (MdList<IUpdatingMetricRtMetadata>)value;
        }
        else
            throw new IllegalArgumentException(
                "Unknown field: " + fieldName);
    }

    /**
     * Accepts any INodeRtMetadata. Scalar fields use their own equals, and the metrics list is
     * compared structurally, so equals and isEquivalentTo give the same answer. Because build()
     * runs first, comparing a builder whose required fields are unset throws
     * RtMetadataFieldNotInitializedException.
     */
    @Override
    public boolean equals(Object otherObj)
    {
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!(otherObj instanceof INodeRtMetadata))
            return false;
        INodeRtMetadata other = (INodeRtMetadata)otherObj;
        if (getId() == null)
        {
            if (other.getId() != null)
                return false;
        }
        else if (!id.equals(other.getId()))
            return false;
        if (getName() == null)
        {
            if (other.getName() != null)
                return false;
        }
        else if (!name.equals(other.getName()))
            return false;
        if (getDescription() == null)
        {
            if (other.getDescription() != null)
                return false;
        }
        else if (!description.equals(other.getDescription()))
            return false;
        if (getMetricsUpdate() == null)
        {
            if (other.getMetricsUpdate() != null)
                return false;
        }
        else if (!metricsUpdate.equals(other.getMetricsUpdate()))
            return false;
        if (getUpdatingMetrics() == null)
        {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (other.getUpdatingMetrics() == null)
                return false;
            // The lists are compared element by element, in order, using
            // StructuralComparison.isEquivalent with each item of this list cast to
            // IStructurallyComparable. Lists of different lengths are unequal, and so are the same
            // items in another order.
            Iterator<IUpdatingMetricRtMetadata> _thisCollectionIterator =
                getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> _otherCollectionIterator =
                other.getUpdatingMetrics().iterator();
            while (_thisCollectionIterator.hasNext())
            {
                // This check stops the loop when the other list is shorter; the check after the
                // loop catches the case where it is longer.
                if (!_otherCollectionIterator.hasNext())
                    return false;
                IUpdatingMetricRtMetadata _thisItem = _thisCollectionIterator.next();
                IUpdatingMetricRtMetadata _otherItem = _otherCollectionIterator.next();
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)_thisItem, _otherItem))
                    return false;
            }
            if (_otherCollectionIterator.hasNext())
                return false;
        }
        return true;
    }

    @Override
    public boolean isEquivalentTo(Object otherObj)
    {
        // Locks this builder first, as equals does, then runs the same field checks and
        // position-by-position list checks.
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!(otherObj instanceof INodeRtMetadata))
            return false;
        INodeRtMetadata other = (INodeRtMetadata)otherObj;
        if (getId() == null)
        {
            if (other.getId() != null)
                return false;
        }
        else if (!id.equals(other.getId()))
            return false;
        if (getName() == null)
        {
            if (other.getName() != null)
                return false;
        }
        else if (!name.equals(other.getName()))
            return false;
        if (getDescription() == null)
        {
            if (other.getDescription() != null)
                return false;
        }
        else if (!description.equals(other.getDescription()))
            return false;
        if (getMetricsUpdate() == null)
        {
            if (other.getMetricsUpdate() != null)
                return false;
        }
        else if (!metricsUpdate.equals(other.getMetricsUpdate()))
            return false;
        if (getUpdatingMetrics() == null)
        {
            if (other.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (other.getUpdatingMetrics() == null)
                return false;
            Iterator<IUpdatingMetricRtMetadata> _thisCollectionIterator =
                getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> _otherCollectionIterator =
                other.getUpdatingMetrics().iterator();
            while (_thisCollectionIterator.hasNext())
            {
                if (!_otherCollectionIterator.hasNext())
                    return false;
                IUpdatingMetricRtMetadata _thisItem = _thisCollectionIterator.next();
                IUpdatingMetricRtMetadata _otherItem = _otherCollectionIterator.next();
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)_thisItem, _otherItem))
                    return false;
            }
            if (_otherCollectionIterator.hasNext())
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        build();
        // Starts at 58 and folds in each present field as 31 * result + hash, then each list
        // item's structuralHashCode in order. An empty list and a missing one add nothing, so they
        // hash alike, just as they compare equal. Swapping two items usually changes the result.
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        if (metricsUpdate != null)
            result = 31 * result + metricsUpdate.hashCode();
        if (getUpdatingMetrics() != null)
        {
            Iterator<IUpdatingMetricRtMetadata> _collectionIterator =
                getUpdatingMetrics().iterator();
            while (_collectionIterator.hasNext())
            {
                IUpdatingMetricRtMetadata metric = _collectionIterator.next();
                // Example: from a running result r, items with structural hashes 5 then 7 give
                // 31*(31*r+5)+7, while the reverse order gives 31*(31*r+7)+5, which is 60 larger.
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable)metric);
            }
        }
        return result;
    }

    @Override
    public int structuralHashCode()
    {
        build();
        // Same formula as hashCode, so the two hashes agree for every built node.
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        if (metricsUpdate != null)
            result = 31 * result + metricsUpdate.hashCode();
        if (getUpdatingMetrics() != null)
        {
            Iterator<IUpdatingMetricRtMetadata> _collectionIterator =
                getUpdatingMetrics().iterator();
            while (_collectionIterator.hasNext())
            {
                IUpdatingMetricRtMetadata metric = _collectionIterator.next();
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable)metric);
            }
        }
        return result;
    }

    /**
     * Runs build() with its checks, list wrapping and locking; the metadata returned is this
     * builder.
     */
    public IRtMetadata toRtMetadata()
    {
        return build();
    }
}
