package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Runtime metadata builder for IMeasurable. */
public final class MeasurableRtMetadataBuilder
        implements IMeasurableRtMetadata, IRtMetadataBuilder,
                IStructurallyComparable {
    /**
     * Set by build() and never cleared. Once it is set, every mutator goes through
     * ensureUnlocked() and throws RtMetadataLockedException.
     */
    private boolean _locked = false;

    /**
     * Optional. build() does not require it, so it may stay null after building.
     */
    private java.lang.String metricsUpdate;

    @Override
    public java.lang.String getMetricsUpdate() {
        return this.metricsUpdate;
    }

    /**
     * Sets the property value, see {@linkplain IMeasurableRtMetadata#getMetricsUpdate}.
     *
     * @param v value to set; may be {@code null}
     * @return {@code this}
     */
    public MeasurableRtMetadataBuilder setMetricsUpdate(@Nullable java.lang.String v) {
        ensureUnlocked();
        metricsUpdate = v;
        return this;
    }

    /**
     * Null stands for an empty collection. The getter substitutes MdList.empty(), so callers
     * always get a list.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
        return updatingMetrics != null ? updatingMetrics : MdList.empty();
    }

    /**
     * Adds a new element builder to the collection property, see {@linkplain IMeasurableRtMetadata#getUpdatingMetrics}.
     *
     * @return the added element builder
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
        // The list is created on the first add. The child builder is stored by reference, so
        // fields set on it after this call are seen through the collection.
        ensureUnlocked();
        if (updatingMetrics == null)
            updatingMetrics = MdCollections
                    .<IUpdatingMetricRtMetadata>wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());

        com.e1c.g5rt.appengine.esb.common.rtmetadata.UpdatingMetricRtMetadataBuilder r =
                com.e1c.g5rt.appengine.esb.common.rtmetadata.UpdatingMetricRtMetadataBuilder.create();
        ((List) updatingMetrics).add(r);
        return r;
    }

    /**
     * Add the collection property value, see {@linkplain IMeasurableRtMetadata#getUpdatingMetrics}.
     *
     * @param v value to add; may not be {@code null}
     * @return {@code this}
     */
    public MeasurableRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata v) {
        ensureUnlocked();
        if (updatingMetrics == null)
            updatingMetrics = MdCollections
                    .<IUpdatingMetricRtMetadata>wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        ((List) updatingMetrics).add(v);
        return this;
    }

    /**
     * Sets the collection property value, see {@linkplain IMeasurableRtMetadata#getUpdatingMetrics}.
     *
     * @param v value
     * @return {@code this}
     */
    public MeasurableRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> v) {
        // v must not be null, because isEmpty() is called on it. An empty list is stored as null,
        // as in setFieldValue. A non-empty list is kept as given, not copied.
        ensureUnlocked();
        if (v.isEmpty()) {
            updatingMetrics = null;
            return this;
        }

        updatingMetrics = v;
        return this;
    }

    private MeasurableRtMetadataBuilder() {}

    /**
     * Create new builder.
     *
     * @return new IMeasurable runtime metadata builder.
     */
    public static MeasurableRtMetadataBuilder create() {
        return new MeasurableRtMetadataBuilder();
    }

    /**
     * Create new builder with values copied from {@code aMetadata}.
     *
     * @param aMetadata metadata to get values from
     * @return new IMeasurable runtime metadata builder.
     */
    public static MeasurableRtMetadataBuilder create(IMeasurableRtMetadata aMetadata) {
        // Fields are assigned directly, which skips ensureUnlocked() and the empty-to-null rule.
        // The new builder starts unlocked even when aMetadata is already built.
        MeasurableRtMetadataBuilder b = create();
        b.metricsUpdate = aMetadata.getMetricsUpdate();
        b.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(aMetadata.getUpdatingMetrics()));
        return b;
    }

    public IRtMetadata toRtMetadata() {
        return build();
    }

    public void rewrapCollections() {}

    /**
     * Build this metadata object; wraps collections in {@linkplain
     * MdCollections} and marks as read-only. Does nothing if this
     * object is already built.
     *
     * @return this object
     */
    public IMeasurableRtMetadata build() {
        // Repeat calls return here, so the collection is wrapped at most once.
        if (_locked)
            return this;
        // The collection is wrapped before the lock flag is set. Both happen together on the first
        // successful call.
        if (updatingMetrics != null) {
            updatingMetrics =
                    MdCollections.unmodifiable(updatingMetrics);
        }
        _locked = true;
        return this;
    }

    private void ensureUnlocked() {
        if (_locked)
            throw new RtMetadataLockedException();
    }

    /**
     * Field names are the getter names, e.g. "getMetricsUpdate". An unknown name throws
     * IllegalArgumentException, and a value of the wrong type throws ClassCastException. For the
     * collection, value must be a non-null MdList.
     */
    public void setFieldValue(java.lang.String fieldName, Object value) {
        ensureUnlocked();

        if (fieldName.equals("getMetricsUpdate")) {
            metricsUpdate = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getUpdatingMetrics")) {
            // an empty collection is stored as null
            if (((MdList) value).isEmpty()) {
                updatingMetrics = null;
                return;
            }
            updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
            return;
        }

        throw new java.lang.IllegalArgumentException("Unknown field: " + fieldName);
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing locks this builder as a side effect. After equals() or hashCode() has been
        // called, any setter throws.
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMeasurableRtMetadata))
            return false;
        IMeasurableRtMetadata other = (IMeasurableRtMetadata) obj;

        if (getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null)
                return false;
        } else {
            if (!metricsUpdate.equals(other.getMetricsUpdate()))
                return false;
        }

        if (getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null)
                return false;
        } else {
            if (other.getUpdatingMetrics() == null)
                return false;
            // Both lists are walked in step. Elements are compared in order by content, and a
            // difference in length returns false.
            Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
            for (IUpdatingMetricRtMetadata thisVal : getUpdatingMetrics()) {
                if (!otherIterator.hasNext())
                    return false;
                IUpdatingMetricRtMetadata otherVal = otherIterator.next();
                // Every element of this list must implement IStructurallyComparable, or the cast
                // throws.
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisVal, otherVal))
                    return false;
            }
            if (otherIterator.hasNext())
                return false;
        }

        return true;
    }

    /**
     * True if {@code obj} is an {@linkplain IMeasurableRtMetadata}, where each property is equal or contains
     * the same content as in this object.
     *
     * @param obj object to compare
     * @return true if equal
     */
    @Override
    public boolean isEquivalentTo(Object obj) {
        // Same checks as equals(), including the build() side effect.
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMeasurableRtMetadata))
            return false;
        IMeasurableRtMetadata other = (IMeasurableRtMetadata) obj;

        if (getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null)
                return false;
        } else {
            if (!metricsUpdate.equals(other.getMetricsUpdate()))
                return false;
        }

        if (getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null)
                return false;
        } else {
            if (other.getUpdatingMetrics() == null)
                return false;
            Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
            for (IUpdatingMetricRtMetadata thisVal : getUpdatingMetrics()) {
                if (!otherIterator.hasNext())
                    return false;
                IUpdatingMetricRtMetadata otherVal = otherIterator.next();
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisVal, otherVal))
                    return false;
            }
            if (otherIterator.hasNext())
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        build();
        // Seed 58, multiplier 31. An empty builder hashes to 58. With only metricsUpdate = "a": 31
        // * 58 + 97 = 1895. Reordering the elements changes the result.
        int result = 58;
        if (metricsUpdate != null)
            result = 31 * result + metricsUpdate.hashCode();
        if (getUpdatingMetrics() != null) {
            for (IUpdatingMetricRtMetadata thisVal : getUpdatingMetrics()) {
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) thisVal);
            }
        }
        return result;
    }

    @Override
    public int structuralHashCode() {
        // Computes the same value as hashCode(), and locks the builder in the same way.
        build();
        int result = 58;
        if (metricsUpdate != null)
            result = 31 * result + metricsUpdate.hashCode();
        if (getUpdatingMetrics() != null) {
            for (IUpdatingMetricRtMetadata thisVal : getUpdatingMetrics()) {
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) thisVal);
            }
        }
        return result;
    }
}
