/*
 * Collects a translator's runtime metadata through chained setters and then acts as that metadata
 * itself. build checks the required fields, freezes the metric list and locks the object. After
 * that, every setter, setFieldValue and both add methods throw RtMetadataLockedException. equals,
 * isEquivalentTo, hashCode and structuralHashCode each call build first, so on an incomplete
 * builder they throw RtMetadataFieldNotInitializedException and on a complete one they lock it.
 * Having no metrics is stored as null, which getUpdatingMetrics reports as an empty list. Metric
 * elements are compared and hashed through StructuralComparison.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;

import java.util.List;

/**
 * build returns this rather than a copy, so any reference obtained before build is the same object
 * that later becomes locked and sees every setter call made before that.
 */
public final class TranslatorRtMetadataBuilder
        implements IRtMetadataBuilder,
        IStructurallyComparable, ITranslatorRtMetadata {
    /**
     * Set to true only by a successful build, and nothing in this class sets it back, so a locked
     * object stays read-only.
     */
    private boolean _locked = false;

    /**
     * build does not check onTransform or metricsUpdate, so either may stay null on a built
     * object, while id, name and description must be set.
     */
    private String onTransform;
    private java.util.UUID id;
    private String name;
    private String description;
    private String metricsUpdate;
    /**
     * Null while no metrics were added or after an empty list was set, and the getter maps that
     * null to MdList.empty(). After build it holds the unmodifiable wrapper.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    /**
     * Instances come only from the two create factories.
     */
    private TranslatorRtMetadataBuilder() {
        // No action
    }

    public TranslatorRtMetadataBuilder setOnTransform(final @Nullable String onTransform) {
        checkNotLocked();
        this.onTransform = onTransform;
        return this;
    }

    @Override
    public String getOnTransform() {
        return this.onTransform;
    }

    /**
     * id, name and description are required by build, so a null passed here is accepted now but
     * makes the later build throw.
     */
    public TranslatorRtMetadataBuilder setId(final java.util.UUID id) {
        checkNotLocked();
        this.id = id;
        return this;
    }

    @Override
    public java.util.UUID getId() {
        return this.id;
    }

    public TranslatorRtMetadataBuilder setName(final String name) {
        checkNotLocked();
        this.name = name;
        return this;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public TranslatorRtMetadataBuilder setDescription(final String description) {
        checkNotLocked();
        this.description = description;
        return this;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public TranslatorRtMetadataBuilder setMetricsUpdate(final @Nullable String metricsUpdate) {
        checkNotLocked();
        this.metricsUpdate = metricsUpdate;
        return this;
    }

    @Override
    public String getMetricsUpdate() {
        return this.metricsUpdate;
    }

    /**
     * Cоздает новый инстанс объекта {@link IUpdatingMetricRtMetadata}.
     *
     * @return
     *         builder для создания объекта {@link IUpdatingMetricRtMetadata}
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
        // The lock check runs before the lazy list creation, so a locked object never gets a new
        // list.
        checkNotLocked();
        if (this.updatingMetrics == null) {
            this.updatingMetrics = MdCollections.wrapMutable(new java.util.ArrayList<>());
        }
        // The child builder is added unbuilt and by reference, so fields set on the returned
        // builder afterwards show up in this list's element.
        UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>) this.updatingMetrics).add(builder);
        return builder;
    }

    /**
     * Добавляет инстанс объекта {@link IUpdatingMetricRtMetadata} в поле.
     *
     * @param updatingMetrics
     *        инстанс объекта
     *
     * @return
     *         builder для создания объекта {@link ITranslatorRtMetadata}
     */
    public TranslatorRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata updatingMetrics) {
        // Appends after any earlier elements. Order matters because equals and hashCode walk the
        // list in sequence.
        checkNotLocked();
        if (this.updatingMetrics == null) {
            this.updatingMetrics = MdCollections.wrapMutable(new java.util.ArrayList<>());
        }
        ((List<IUpdatingMetricRtMetadata>) this.updatingMetrics).add(updatingMetrics);
        return this;
    }

    /**
     * Устанавливает {@link MdList} в поле.
     *
     * @param updatingMetrics
     *        {@link MdList} объектов {@link IUpdatingMetricRtMetadata} или наследников
     *
     * @return
     *         builder для создания объекта {@link ITranslatorRtMetadata}
     */
    public TranslatorRtMetadataBuilder setUpdatingMetrics(final MdList<IUpdatingMetricRtMetadata> updatingMetrics) {
        // The argument must be non-null, since isEmpty is called on it. An empty list becomes
        // null, so the state matches a builder that never had metrics. A non-empty list is kept as
        // the same reference, not copied.
        checkNotLocked();
        if (updatingMetrics.isEmpty()) {
            this.updatingMetrics = null;
            return this;
        }
        this.updatingMetrics = updatingMetrics;
        return this;
    }

    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
        // A builder with no metrics therefore compares equal to one whose list is empty, since
        // both sides iterate an empty list.
        if (this.updatingMetrics == null) {
            return MdList.empty();
        }
        return this.updatingMetrics;
    }

    /**
     * Returns an unlocked builder with every field null.
     */
    public static TranslatorRtMetadataBuilder create() {
        return new TranslatorRtMetadataBuilder();
    }

    /**
     * Copies field references from the instance, and the list contents into a new list. The new
     * builder starts unlocked, and the setters' empty-to-null rule is not applied here.
     */
    public static TranslatorRtMetadataBuilder create(final ITranslatorRtMetadata instance) {
        TranslatorRtMetadataBuilder builder = TranslatorRtMetadataBuilder.create();
        builder.onTransform = instance.getOnTransform();
        builder.id = instance.getId();
        builder.name = instance.getName();
        builder.description = instance.getDescription();
        builder.metricsUpdate = instance.getMetricsUpdate();
        // Later additions to this builder's list leave the source's list untouched, though both
        // lists refer to the same element objects.
        builder.updatingMetrics = MdCollections.wrapMutable(new java.util.ArrayList<>(instance.getUpdatingMetrics()));
        return builder;
    }

    public void rewrapCollections() {
    }

    public ITranslatorRtMetadata build() {
        // A locked object returns itself at once, so repeated build calls, including those from
        // equals and hashCode, skip validation and do not wrap the list again.
        if (_locked) {
            return this;
        }
        // Checks run in the order id, name, description, and the exception names the first null
        // one. The object stays unlocked, so the caller can set that field and call build again.
        if (id == null) {
            throw new RtMetadataFieldNotInitializedException("id");
        }

        if (name == null) {
            throw new RtMetadataFieldNotInitializedException("name");
        }

        if (description == null) {
            throw new RtMetadataFieldNotInitializedException("description");
        }
        // The list is frozen only after every check passes, and absent metrics stay null.
        if (updatingMetrics != null) {
            updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
        }

        _locked = true;
        return this;
    }

    private void checkNotLocked() {
        if (_locked) {
            throw new RtMetadataLockedException();
        }

    }

    /**
     * Keys are the getter names, such as getOnTransform, not the field names. A value of the wrong
     * type fails its cast with ClassCastException, an unknown key raises IllegalArgumentException,
     * and a locked object raises RtMetadataLockedException first.
     */
    public void setFieldValue(String fieldName, Object value) {
        checkNotLocked();
        if (fieldName.equals("getOnTransform")) {
            this.onTransform = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getId")) {
            this.id = (java.util.UUID)  value;
            return;
        }

        if (fieldName.equals("getName")) {
            this.name = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getDescription")) {
            this.description = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("getMetricsUpdate")) {
            this.metricsUpdate = (java.lang.String) value;
            return;
        }


        // Follows the same rule as setUpdatingMetrics: an empty list is stored as null, and a null
        // value fails when isEmpty is called on it.
        if (fieldName.equals("getUpdatingMetrics")) {
            if (((MdList<?>) value).isEmpty()) {
                this.updatingMetrics = null;
            } else {
                this.updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
            }
            return;
        }

        throw new java.lang.IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        // Building first means only complete objects are compared, and an incomplete builder
        // throws instead of returning false. The other side can be any ITranslatorRtMetadata, read
        // only through its getters.
        this.build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ITranslatorRtMetadata)) {
            return false;
        }
        ITranslatorRtMetadata other = (ITranslatorRtMetadata) obj;

        // Each scalar field must be null on both sides or equal by its own equals, and the first
        // mismatch returns false.
        if (this.getOnTransform() == null) {
            if (other.getOnTransform() != null) {
                return false;
            }
        } else {
            if (!this.onTransform.equals(other.getOnTransform())) {
                return false;
            }
        }

        if (this.getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else {
            if (!this.id.equals(other.getId())) {
                return false;
            }
        }

        if (this.getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else {
            if (!this.name.equals(other.getName())) {
                return false;
            }
        }

        if (this.getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else {
            if (!this.description.equals(other.getDescription())) {
                return false;
            }
        }

        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null) {
                return false;
            }
        } else {
            if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
                return false;
            }
        }


        // this.getUpdatingMetrics() yields an empty list in place of null, so a builder without
        // metrics reaches the element loop and matches an other whose list is empty.
        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null) {
                return false;
            }
        } else {
            if (other.getUpdatingMetrics() == null) {
                return false;
            }
            // Elements are compared pairwise in order through StructuralComparison. A length
            // mismatch on either side ends with false.
            java.util.Iterator<IUpdatingMetricRtMetadata> iterator = this.getUpdatingMetrics().iterator();
            java.util.Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
            for (; iterator.hasNext();) {
                if (!otherIterator.hasNext()) {
                    return false;
                }
                IUpdatingMetricRtMetadata thisMetric = iterator.next();
                IUpdatingMetricRtMetadata otherMetric = otherIterator.next();
                // Each element of this list is cast to IStructurallyComparable, so every metric
                // stored here must implement it or the cast throws ClassCastException.
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisMetric, otherMetric)) {
                    return false;
                }
            }
            if (otherIterator.hasNext()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isEquivalentTo(Object obj) {
        // Performs exactly the same checks, in the same order, as equals, so the two methods
        // answer alike for any argument.
        this.build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ITranslatorRtMetadata)) {
            return false;
        }
        ITranslatorRtMetadata other = (ITranslatorRtMetadata) obj;

        if (this.getOnTransform() == null) {
            if (other.getOnTransform() != null) {
                return false;
            }
        } else {
            if (!this.onTransform.equals(other.getOnTransform())) {
                return false;
            }
        }

        if (this.getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else {
            if (!this.id.equals(other.getId())) {
                return false;
            }
        }

        if (this.getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else {
            if (!this.name.equals(other.getName())) {
                return false;
            }
        }

        if (this.getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else {
            if (!this.description.equals(other.getDescription())) {
                return false;
            }
        }

        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null) {
                return false;
            }
        } else {
            if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
                return false;
            }
        }


        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null) {
                return false;
            }
        } else {
            if (other.getUpdatingMetrics() == null) {
                return false;
            }
            java.util.Iterator<IUpdatingMetricRtMetadata> iterator = this.getUpdatingMetrics().iterator();
            java.util.Iterator<IUpdatingMetricRtMetadata> otherIterator = other.getUpdatingMetrics().iterator();
            for (; iterator.hasNext();) {
                if (!otherIterator.hasNext()) {
                    return false;
                }
                IUpdatingMetricRtMetadata thisMetric = iterator.next();
                IUpdatingMetricRtMetadata otherMetric = otherIterator.next();
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisMetric, otherMetric)) {
                    return false;
                }
            }
            if (otherIterator.hasNext()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // After build, id, name and description are non-null, while a null onTransform or
        // metricsUpdate is skipped rather than mixed in as zero. With only the required fields
        // set, the result is ((58*31 + h(id))*31 + h(name))*31 + h(description), computed in int
        // arithmetic that may wrap.
        this.build();
        int result = 58;

        if (this.onTransform != null) {
            result = 31 * result + this.onTransform.hashCode();
        }

        if (this.id != null) {
            result = 31 * result + this.id.hashCode();
        }

        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }

        if (this.description != null) {
            result = 31 * result + this.description.hashCode();
        }

        if (this.metricsUpdate != null) {
            result = 31 * result + this.metricsUpdate.hashCode();
        }

        // Metric hashes come from StructuralComparison and are folded in list order, in step with
        // the ordered element comparison in equals.
        if (this.getUpdatingMetrics() != null) {
            java.util.Iterator<IUpdatingMetricRtMetadata> iterator = this.getUpdatingMetrics().iterator();
            for (; iterator.hasNext();) {
                IUpdatingMetricRtMetadata metric = iterator.next();
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
            }
        }


        return result;
    }

    @Override
    public int structuralHashCode() {
        // Produces the same value as hashCode, by the same steps.
        this.build();
        int result = 58;

        if (this.onTransform != null) {
            result = 31 * result + this.onTransform.hashCode();
        }

        if (this.id != null) {
            result = 31 * result + this.id.hashCode();
        }

        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }

        if (this.description != null) {
            result = 31 * result + this.description.hashCode();
        }

        if (this.metricsUpdate != null) {
            result = 31 * result + this.metricsUpdate.hashCode();
        }

        if (this.getUpdatingMetrics() != null) {
            java.util.Iterator<IUpdatingMetricRtMetadata> iterator = this.getUpdatingMetrics().iterator();
            for (; iterator.hasNext();) {
                IUpdatingMetricRtMetadata metric = iterator.next();
                result = 31 * result + StructuralComparison.structuralHashCode((IStructurallyComparable) metric);
            }
        }


        return result;
    }

    public IRtMetadata toRtMetadata() {
        // Goes through build, so it throws for a missing required field and locks the object on
        // its first success.
        return build();
    }
}
