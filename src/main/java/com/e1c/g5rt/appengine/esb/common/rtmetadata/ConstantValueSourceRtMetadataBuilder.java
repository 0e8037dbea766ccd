/*
 * Holds a single constant value for a metadata record. setValue, setFieldValue or a copy fills it
 * until build() checks that the value is non-null and locks the object, which is then returned as
 * the finished IConstantValueSourceRtMetadata. Equality and hashing call build() first, so they
 * lock the builder and throw if no value was set.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

public final class ConstantValueSourceRtMetadataBuilder
    implements IRtMetadataBuilder, IStructurallyComparable, IConstantValueSourceRtMetadata
{
    private ConstantValueSourceRtMetadataBuilder()
    {
        this._locked = false;
    }

    private Object value;

    public Object getValue()
    {
        return this.value;
    }

    public ConstantValueSourceRtMetadataBuilder setValue(Object value)
    {
        checkNotLocked();
        this.value = value;
        return this;
    }

    public static ConstantValueSourceRtMetadataBuilder create()
    {
        return new ConstantValueSourceRtMetadataBuilder();
    }

    /**
     * Copies the value without the lock check. A null source value is copied as is and rejected
     * only when build() runs.
     */
    public static ConstantValueSourceRtMetadataBuilder create(IConstantValueSourceRtMetadata source)
    {
        ConstantValueSourceRtMetadataBuilder builder = ConstantValueSourceRtMetadataBuilder.create();
        builder.value = source.getValue();

        return builder;
    }

    public void rewrapCollections()
    {
    }

    /**
     * value is the only required field. Once locked, repeated calls return this without checking.
     */
    public IConstantValueSourceRtMetadata build()
    {
        if (this._locked)
            return this;

        if (this.value == null)
        {
            throw new RtMetadataFieldNotInitializedException("value");
        }

        this._locked = true;

        return this;
    }

    /**
     * Set only by build(). Once true, setValue and setFieldValue throw RtMetadataLockedException.
     */
    private boolean _locked;

    private void checkNotLocked()
    {
        if (this._locked)
            throw new RtMetadataLockedException();
    }

    /**
     * Only the getter-style key "getValue" is accepted, and any object is stored as is.
     */
    public void setFieldValue(String property, Object value)
    {
        checkNotLocked();
        if (property.equals("getValue"))
        {
            this.value = value;
            return;
        }

        throw new IllegalArgumentException("Unknown field: " + property);
    }

    /**
     * The value is compared with its own equals, so what counts as equal depends on the value's
     * class. Any IConstantValueSourceRtMetadata implementation is accepted as the other side.
     */
    @Override
    public boolean equals(Object o)
    {
        build();
        if (o == this)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof IConstantValueSourceRtMetadata))
            return false;

        IConstantValueSourceRtMetadata other = (IConstantValueSourceRtMetadata)o;

        if (getValue() == null)
        {
            if (other.getValue() != null)
                return false;
        }
        else
        {
            if (!this.value.equals(other.getValue()))
                return false;
        }

        return true;
    }

    @Override
    public boolean isEquivalentTo(Object o)
    {
        build();
        if (o == this)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof IConstantValueSourceRtMetadata))
            return false;

        IConstantValueSourceRtMetadata other = (IConstantValueSourceRtMetadata)o;

        if (getValue() == null)
        {
            if (other.getValue() != null)
                return false;
        }
        else
        {
            if (!this.value.equals(other.getValue()))
                return false;
        }

        return true;
    }

    /**
     * With value set, the result is 31*58 + value.hashCode(), which is 1798 + value.hashCode().
     */
    @Override
    public int hashCode()
    {
        build();
        int hash = 58;
        if (this.value != null)
        {
            hash = 31 * hash + this.value.hashCode();
        }

        return hash;
    }

    /**
     * Same calculation as hashCode, so both methods return the same number.
     */
    @Override
    public int structuralHashCode()
    {
        build();
        int hash = 58;
        if (this.value != null)
        {
            hash = 31 * hash + this.value.hashCode();
        }

        return hash;
    }

    public IRtMetadata toRtMetadata()
    {
        return build();
    }
}
