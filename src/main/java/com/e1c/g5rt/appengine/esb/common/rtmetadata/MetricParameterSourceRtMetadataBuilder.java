/*
 * Builds the metadata that ties a metric parameter name to a value source, and becomes that
 * metadata itself once build() locks it. The value source is either passed in ready-made or
 * created in place with buildValueSource(), which hands back a child builder for the caller to
 * fill. build() checks only that both fields are set. After that, every setter, buildValueSource
 * and setFieldValue throws RtMetadataLockedException. Comparison and hashing lock the builder
 * first and pass the value source to its own isEquivalentTo and structuralHashCode.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

public final class MetricParameterSourceRtMetadataBuilder
        implements
            IRtMetadataBuilder,
            IStructurallyComparable,
            IMetricParameterSourceRtMetadata
{
    private String parameterName;
    /**
     * Held through the interface, but comparison and hashing cast it to IStructurallyComparable,
     * so any object stored here must implement that as well.
     */
    private IValueSourceRtMetadata valueSource;
    private boolean _locked;

    /**
     * Private, so new instances come only from create(); every field starts null and the builder
     * unlocked.
     */
    private MetricParameterSourceRtMetadataBuilder()
    {
        _locked = false;
    }

    public MetricParameterSourceRtMetadataBuilder setParameterName(String parameterName)
    {
        checkNotLocked();
        this.parameterName = parameterName;
        return this;
    }

    @Override
    public String getParameterName()
    {
        return parameterName;
    }

    /**
     * Replaces any value source set earlier with a fresh, empty child builder and returns the
     * child, not this. Neither this method nor this class's build() builds the child, so the
     * caller fills it in afterwards.
     */
    public ValueSourceRtMetadataBuilder buildValueSource()
    {
        checkNotLocked();
        ValueSourceRtMetadataBuilder valueSourceBuilder =
            ValueSourceRtMetadataBuilder.create();
        this.valueSource = valueSourceBuilder;
        return valueSourceBuilder;
    }

    public MetricParameterSourceRtMetadataBuilder setValueSource(IValueSourceRtMetadata valueSource)
    {
        checkNotLocked();
        this.valueSource = valueSource;
        return this;
    }

    @Override
    public IValueSourceRtMetadata getValueSource()
    {
        return valueSource;
    }

    public static MetricParameterSourceRtMetadataBuilder create()
    {
        return new MetricParameterSourceRtMetadataBuilder();
    }

    /**
     * Copies the name and the value-source reference without validation, so the copy shares the
     * same value-source object; it starts unlocked and can still be edited.
     */
    public static MetricParameterSourceRtMetadataBuilder create(IMetricParameterSourceRtMetadata rtMetadata)
    {
        MetricParameterSourceRtMetadataBuilder rtMetadataBuilder = create();
        rtMetadataBuilder.parameterName = rtMetadata.getParameterName();
        rtMetadataBuilder.valueSource = rtMetadata.getValueSource();
        return rtMetadataBuilder;
    }

    public void rewrapCollections()
    {
    }

    /**
     * A locked builder returns itself unchanged. A failed check leaves it unlocked, so the missing
     * field can be set and build() retried.
     */
    public IMetricParameterSourceRtMetadata build()
    {
        if (_locked)
            return this;
        if (parameterName == null)
            throw new RtMetadataFieldNotInitializedException("parameterName");
        if (valueSource == null)
            throw new RtMetadataFieldNotInitializedException("valueSource");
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
        // Keys match getter names case-sensitively; a value of the wrong type throws
        // ClassCastException, and null is stored and rejected only later by build().
        if (fieldName.equals("getParameterName"))
            parameterName = (String)value;
        else if (fieldName.equals("getValueSource"))
            valueSource = (IValueSourceRtMetadata)value;
        else
            throw new IllegalArgumentException(
                "Unknown field: " + fieldName);
    }

    @Override
    public boolean equals(Object otherObj)
    {
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!(otherObj instanceof IMetricParameterSourceRtMetadata))
            return false;
        IMetricParameterSourceRtMetadata other =
            (IMetricParameterSourceRtMetadata)otherObj;
        if (getParameterName() == null)
        {
            if (other.getParameterName() != null)
                return false;
        }
        else if (!parameterName.equals(other.getParameterName()))
            return false;
        // The value source is compared with isEquivalentTo. It must implement
        // IStructurallyComparable, or the cast throws ClassCastException.
        if (getValueSource() == null)
        {
            if (other.getValueSource() != null)
                return false;
        }
        else if (!((IStructurallyComparable)valueSource).isEquivalentTo(other.getValueSource()))
            return false;
        return true;
    }

    @Override
    public boolean isEquivalentTo(Object otherObj)
    {
        // Performs the same checks as equals, so for this type structural equivalence and equality
        // give the same answer.
        build();
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!(otherObj instanceof IMetricParameterSourceRtMetadata))
            return false;
        IMetricParameterSourceRtMetadata other =
            (IMetricParameterSourceRtMetadata)otherObj;
        if (getParameterName() == null)
        {
            if (other.getParameterName() != null)
                return false;
        }
        else if (!parameterName.equals(other.getParameterName()))
            return false;
        if (getValueSource() == null)
        {
            if (other.getValueSource() != null)
                return false;
        }
        else if (!((IStructurallyComparable)valueSource).isEquivalentTo(other.getValueSource()))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        build();
        // Folds in the value source's structuralHashCode so the hash matches the isEquivalentTo
        // comparison used by equals. Starts at 58 with multiplier 31, and int overflow wraps.
        int result = 58;
        if (parameterName != null)
            result = 31 * result + parameterName.hashCode();
        if (valueSource != null)
            result = 31 * result + ((IStructurallyComparable)valueSource).structuralHashCode();
        return result;
    }

    @Override
    public int structuralHashCode()
    {
        build();
        // Same formula as hashCode; e.g. a name hash of 1 and a value-source structural hash of 2
        // give 31*58+1 = 1799, then 31*1799+2 = 55771.
        int result = 58;
        if (parameterName != null)
            result = 31 * result + parameterName.hashCode();
        if (valueSource != null)
            result = 31 * result + ((IStructurallyComparable)valueSource).structuralHashCode();
        return result;
    }

    /**
     * Validates and locks through build(); the returned metadata is this builder.
     */
    public IRtMetadata toRtMetadata()
    {
        return build();
    }
}
