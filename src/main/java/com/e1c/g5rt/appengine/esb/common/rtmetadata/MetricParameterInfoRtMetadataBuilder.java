/*
 * Mutable builder for a metric parameter's id, name and description that becomes its own read-only
 * result. build() checks that all three fields are set, then locks the object and returns it, so
 * the builder and the built metadata are one instance. Values come in through chained setters,
 * through setFieldValue keyed by getter name, or by copying another IMetricParameterInfoRtMetadata
 * with create(...). Once the object is locked, every setter and setFieldValue throws
 * RtMetadataLockedException. equals, isEquivalentTo, hashCode and structuralHashCode each call
 * build() first, so they lock the builder and throw on unset fields.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.UUID;

public final class MetricParameterInfoRtMetadataBuilder
        implements
            IRtMetadataBuilder,
            IStructurallyComparable,
            IMetricParameterInfoRtMetadata
{
    /**
     * Required, as are name and description; build() checks them in this order and reports the
     * first null one by name.
     */
    private UUID id;
    private String name;
    private String description;
    /**
     * Only a successful build() sets this, and nothing clears it, so a built instance stays
     * read-only.
     */
    private boolean _locked;

    private MetricParameterInfoRtMetadataBuilder()
    {
        _locked = false;
    }

    /**
     * Throws RtMetadataLockedException once built and returns this so calls chain, e.g.
     * create().setId(u).setName(n).setDescription(d).build().
     */
    public MetricParameterInfoRtMetadataBuilder setId(UUID id)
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

    public MetricParameterInfoRtMetadataBuilder setName(String name)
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

    public MetricParameterInfoRtMetadataBuilder setDescription(String description)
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

    public static MetricParameterInfoRtMetadataBuilder create()
    {
        return new MetricParameterInfoRtMetadataBuilder();
    }

    /**
     * Writes the values straight into the new builder's fields with no validation, and the copy
     * starts unlocked, so it can be edited and then built; a null argument throws
     * NullPointerException at the first getter call.
     */
    public static MetricParameterInfoRtMetadataBuilder create(IMetricParameterInfoRtMetadata rtMetadata)
    {
        MetricParameterInfoRtMetadataBuilder rtMetadataBuilder = create();
        rtMetadataBuilder.id = rtMetadata.getId();
        rtMetadataBuilder.name = rtMetadata.getName();
        rtMetadataBuilder.description = rtMetadata.getDescription();
        return rtMetadataBuilder;
    }

    public void rewrapCollections()
    {
    }

    /**
     * A locked builder returns itself without re-checking. A failed check leaves the builder
     * unlocked and unchanged, so the missing field can still be set and build() retried.
     */
    public IMetricParameterInfoRtMetadata build()
    {
        if (_locked)
            return this;
        if (id == null)
            throw new RtMetadataFieldNotInitializedException("id");
        if (name == null)
            throw new RtMetadataFieldNotInitializedException("name");
        if (description == null)
            throw new RtMetadataFieldNotInitializedException("description");
        _locked = true;
        return this;
    }

    private void checkNotLocked()
    {
        if (_locked)
            throw new RtMetadataLockedException();
    }

    // Sets a field identified by the name of its getter.
    public void setFieldValue(String fieldName, Object value)
    {
        checkNotLocked();
        // Names match case-sensitively; a value of the wrong type throws ClassCastException, and
        // null is stored here and rejected only later by build().
        if (fieldName.equals("getId"))
            id = (UUID)value;
        else if (fieldName.equals("getName"))
            name = (String)value;
        else if (fieldName.equals("getDescription"))
            description = (String)value;
        else
            throw new IllegalArgumentException(
                "Unknown field: " + fieldName);
    }

    @Override
    public boolean equals(Object otherObj)
    {
        // Locks this builder first, so comparing one with unset fields throws
        // RtMetadataFieldNotInitializedException rather than returning false.
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        // Any implementation of the interface qualifies, not only this class; the fields are read
        // through its getters.
        if (!(otherObj instanceof IMetricParameterInfoRtMetadata))
            return false;
        IMetricParameterInfoRtMetadata other =
            (IMetricParameterInfoRtMetadata)otherObj;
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
        return true;
    }

    @Override
    public boolean isEquivalentTo(Object otherObj)
    {
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!(otherObj instanceof IMetricParameterInfoRtMetadata))
            return false;
        IMetricParameterInfoRtMetadata other =
            (IMetricParameterInfoRtMetadata)otherObj;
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
        return true;
    }

    @Override
    public int hashCode()
    {
        build();
        // Worked example with field hashes 1, 2 and 3: 58, then 31*58+1 = 1799, then 31*1799+2 =
        // 55771, then 31*55771+3 = 1728904.
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public int structuralHashCode()
    {
        build();
        // Keep this formula identical to hashCode so both hashes agree with equals and
        // isEquivalentTo.
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        return result;
    }

    /**
     * Runs build() with its checks and locking; the returned metadata is this builder.
     */
    public IRtMetadata toRtMetadata()
    {
        return build();
    }
}
