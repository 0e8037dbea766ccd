/*
 * Serves as both the builder and the built IMetricInfo runtime metadata object. While unlocked,
 * setters, add methods and setFieldValue fill id, name, description and an optional list of
 * parameter infos. build() checks that the three scalar fields are set, wraps the list as
 * unmodifiable and locks the object, so every later mutating call throws
 * RtMetadataLockedException. equals, isEquivalentTo, hashCode and structuralHashCode all call
 * build() first, so comparing or hashing an unbuilt builder either locks it or throws if a
 * required field is missing.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/** Runtime metadata builder for IMetricInfo. */
public final class MetricInfoRtMetadataBuilder
        implements IMetricInfoRtMetadata, IRtMetadataBuilder,
                IStructurallyComparable {
    /**
     * Starts false and is set to true only at the end of a successful build(); nothing resets it,
     * and ensureUnlocked reads it before every mutation.
     */
    private boolean _locked = false;

    private UUID id;

    @Override
    public UUID getId() {
        return this.id;
    }

    /**
     * Sets the property value, see {@linkplain IMetricInfoRtMetadata#getId}.
     *
     * @param v value
     * @return {@code this}
     */
    public MetricInfoRtMetadataBuilder setId(UUID v) {
        // Every setter checks the lock first so a built object cannot change. A null is accepted
        // here, but build() rejects a null id, name or description.
        ensureUnlocked();
        id = v;
        return this;
    }

    private java.lang.String name;

    @Override
    public java.lang.String getName() {
        return this.name;
    }

    /**
     * Sets the property value, see {@linkplain IMetricInfoRtMetadata#getName}.
     *
     * @param v value
     * @return {@code this}
     */
    public MetricInfoRtMetadataBuilder setName(java.lang.String v) {
        ensureUnlocked();
        name = v;
        return this;
    }

    private java.lang.String description;

    @Override
    public java.lang.String getDescription() {
        return this.description;
    }

    /**
     * Sets the property value, see {@linkplain IMetricInfoRtMetadata#getDescription}.
     *
     * @param v value
     * @return {@code this}
     */
    public MetricInfoRtMetadataBuilder setDescription(java.lang.String v) {
        ensureUnlocked();
        description = v;
        return this;
    }

    /**
     * A null field stands for an empty list; the setters and setFieldValue store null rather than
     * an empty list.
     */
    private MdList<IMetricParameterInfoRtMetadata> parameterInfos;

    @Override
    public MdList<IMetricParameterInfoRtMetadata> getParameterInfos() {
        // Substitutes MdList.empty() for the null field, so callers can iterate without checking
        // for null themselves.
        return parameterInfos != null ? parameterInfos : MdList.empty();
    }

    /**
     * Adds a new element builder to the collection property, see {@linkplain IMetricInfoRtMetadata#getParameterInfos}.
     *
     * @return the added element builder
     */
    public MetricParameterInfoRtMetadataBuilder addParameterInfos() {
        ensureUnlocked();
        // The backing list is created lazily on the first add, as a mutable wrapper around a new
        // ArrayList.
        if (parameterInfos == null)
            parameterInfos = MdCollections
                    .<IMetricParameterInfoRtMetadata>wrapMutable(new ArrayList<IMetricParameterInfoRtMetadata>());

        // The new element builder is stored in the list before the caller fills it in; the caller
        // keeps configuring the same object through the returned reference. The raw List cast
        // relies on the stored MdList also being a java.util.List.
        com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterInfoRtMetadataBuilder r =
                com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterInfoRtMetadataBuilder
                        .create();
        ((List) parameterInfos).add(r);
        return r;
    }

    /**
     * Add the collection property value, see {@linkplain IMetricInfoRtMetadata#getParameterInfos}.
     *
     * @param v value to add; may not be {@code null}
     * @return {@code this}
     */
    public MetricInfoRtMetadataBuilder addParameterInfos(IMetricParameterInfoRtMetadata v) {
        // Appends to the same lazily created list as addParameterInfos() and returns this builder
        // for chaining rather than the element.
        ensureUnlocked();
        if (parameterInfos == null)
            parameterInfos = MdCollections
                    .<IMetricParameterInfoRtMetadata>wrapMutable(new ArrayList<IMetricParameterInfoRtMetadata>());
        ((List) parameterInfos).add(v);
        return this;
    }

    /**
     * Sets the collection property value, see {@linkplain IMetricInfoRtMetadata#getParameterInfos}.
     *
     * @param v value
     * @return {@code this}
     */
    public MetricInfoRtMetadataBuilder setParameterInfos(MdList<IMetricParameterInfoRtMetadata> v) {
        ensureUnlocked();
        // v must not be null because isEmpty is called on it. An empty list is stored as null, so
        // an empty set and a never-set property look the same through the getter.
        if (v.isEmpty()) {
            parameterInfos = null;
            return this;
        }

        // The given list is kept by reference, not copied, so build() later wraps that same list.
        parameterInfos = v;
        return this;
    }

    /**
     * Instances come only from the two static create methods.
     */
    private MetricInfoRtMetadataBuilder() {}

    /**
     * Create new builder.
     *
     * @return new IMetricInfo runtime metadata builder.
     */
    public static MetricInfoRtMetadataBuilder create() {
        return new MetricInfoRtMetadataBuilder();
    }

    /**
     * Create new builder with values copied from {@code aMetadata}.
     *
     * @param aMetadata metadata to get values from
     * @return new IMetricInfo runtime metadata builder.
     */
    public static MetricInfoRtMetadataBuilder create(IMetricInfoRtMetadata aMetadata) {
        // Scalars are copied by reference. The list is copied into a new ArrayList, so adding to
        // the builder leaves the source untouched, but the element objects themselves are shared.
        // Unlike the setter, this stores a wrapped list even when the source list is empty.
        MetricInfoRtMetadataBuilder b = create();
        b.id = aMetadata.getId();
        b.name = aMetadata.getName();
        b.description = aMetadata.getDescription();
        b.parameterInfos = MdCollections.wrapMutable(new ArrayList<>(aMetadata.getParameterInfos()));
        return b;
    }

    /**
     * Delegates to build(), so it applies the same required-field checks and locking.
     */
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
    public IMetricInfoRtMetadata build() {
        // An already-locked object returns at once, so the repeated build() calls from equals and
        // hashCode skip the checks.
        if (_locked)
            return this;
        // Checks run in the order id, name, description, and the first missing one is named in the
        // exception. For example, with id and name set but description null, it throws for
        // "description" and _locked stays false, so the caller can set it and call build() again.
        if (id == null)
            throw new RtMetadataFieldNotInitializedException("id");
        if (name == null)
            throw new RtMetadataFieldNotInitializedException("name");
        if (description == null)
            throw new RtMetadataFieldNotInitializedException("description");
        // The list is optional; wrapping it as unmodifiable stops callers from changing the
        // elements through the getter after the build.
        if (parameterInfos != null) {
            parameterInfos =
                    MdCollections.unmodifiable(parameterInfos);
        }
        _locked = true;
        return this;
    }

    private void ensureUnlocked() {
        if (_locked)
            throw new RtMetadataLockedException();
    }

    /**
     * Keys are getter names, not field names: "getName" sets name. Each value is cast unchecked,
     * so a value of the wrong type throws ClassCastException, and an unknown key throws
     * IllegalArgumentException.
     */
    public void setFieldValue(java.lang.String fieldName, Object value) {
        ensureUnlocked();

        if (fieldName.equals("getId")) {
            id = (java.util.UUID) value;
            return;
        }

        if (fieldName.equals("getName")) {
            name = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getDescription")) {
            description = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getParameterInfos")) {
            // an empty collection is stored as null
            if (((MdList) value).isEmpty()) {
                parameterInfos = null;
                return;
            }
            // Like setParameterInfos, a non-empty list is kept by reference rather than copied.
            parameterInfos = (MdList<IMetricParameterInfoRtMetadata>) value;
            return;
        }

        throw new java.lang.IllegalArgumentException("Unknown field: " + fieldName);
    }

    @Override
    public boolean equals(Object obj) {
        // Building first means the required fields are non-null below, so the else branches
        // compare id, name and description with equals. Any IMetricInfoRtMetadata implementation
        // can compare equal, not only this class.
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMetricInfoRtMetadata))
            return false;
        IMetricInfoRtMetadata other = (IMetricInfoRtMetadata) obj;

        if (getId() == null) {
            if (other.getId() != null)
                return false;
        } else {
            if (!id.equals(other.getId()))
                return false;
        }

        if (getName() == null) {
            if (other.getName() != null)
                return false;
        } else {
            if (!name.equals(other.getName()))
                return false;
        }

        if (getDescription() == null) {
            if (other.getDescription() != null)
                return false;
        } else {
            if (!description.equals(other.getDescription()))
                return false;
        }

        // Lists are compared pair by pair in iteration order. If this list is [a, b] and the other
        // is [a, b, c], the loop ends without a mismatch, and the hasNext check after the loop
        // returns false.
        if (getParameterInfos() == null) {
            if (other.getParameterInfos() != null)
                return false;
        } else {
            if (other.getParameterInfos() == null)
                return false;
            Iterator<IMetricParameterInfoRtMetadata> otherIterator = other.getParameterInfos().iterator();
            for (IMetricParameterInfoRtMetadata thisVal : getParameterInfos()) {
                if (!otherIterator.hasNext())
                    return false;
                IMetricParameterInfoRtMetadata otherVal = otherIterator.next();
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
     * True if {@code obj} is an {@linkplain IMetricInfoRtMetadata}, where each property is equal or contains
     * the same content as in this object.
     *
     * @param obj object to compare
     * @return true if equal
     */
    @Override
    public boolean isEquivalentTo(Object obj) {
        // Follows the same steps and result as equals, including locking this object first.
        build();
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof IMetricInfoRtMetadata))
            return false;
        IMetricInfoRtMetadata other = (IMetricInfoRtMetadata) obj;

        if (getId() == null) {
            if (other.getId() != null)
                return false;
        } else {
            if (!id.equals(other.getId()))
                return false;
        }

        if (getName() == null) {
            if (other.getName() != null)
                return false;
        } else {
            if (!name.equals(other.getName()))
                return false;
        }

        if (getDescription() == null) {
            if (other.getDescription() != null)
                return false;
        } else {
            if (!description.equals(other.getDescription()))
                return false;
        }

        if (getParameterInfos() == null) {
            if (other.getParameterInfos() != null)
                return false;
        } else {
            if (other.getParameterInfos() == null)
                return false;
            Iterator<IMetricParameterInfoRtMetadata> otherIterator = other.getParameterInfos().iterator();
            for (IMetricParameterInfoRtMetadata thisVal : getParameterInfos()) {
                if (!otherIterator.hasNext())
                    return false;
                IMetricParameterInfoRtMetadata otherVal = otherIterator.next();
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
        // Starts at 58 and folds in id, name, description and then each element's structural hash,
        // multiplying by 31 each time. With an empty list the result is
        // ((58*31+h(id))*31+h(name))*31+h(description), so element order changes the hash just as
        // it changes equality.
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        if (getParameterInfos() != null) {
            for (IMetricParameterInfoRtMetadata thisVal : getParameterInfos()) {
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) thisVal);
            }
        }
        return result;
    }

    @Override
    public int structuralHashCode() {
        // Computes exactly the same value as hashCode, so the two hashes always agree for a given
        // object.
        build();
        int result = 58;
        if (id != null)
            result = 31 * result + id.hashCode();
        if (name != null)
            result = 31 * result + name.hashCode();
        if (description != null)
            result = 31 * result + description.hashCode();
        if (getParameterInfos() != null) {
            for (IMetricParameterInfoRtMetadata thisVal : getParameterInfos()) {
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) thisVal);
            }
        }
        return result;
    }
}
