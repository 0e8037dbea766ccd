/*
 * Builds the type-generation info of an integration process and then serves as that info itself.
 * Setters fill the fields, and build requires scope, uuid, cfgObjName, cfgObjectType and
 * namespace. It also freezes the UUID-to-string metrics map and locks the object against further
 * change. equals, isEquivalentTo, hashCode and structuralHashCode call build first, so they throw
 * on an incomplete builder and lock a complete one. An absent map is held as null and reported as
 * MdMap.empty(). The map is compared by key lookup and hashed by a sum, so entry order does not
 * affect either result.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * build returns this, not a copy, so a reference obtained earlier is the same object that becomes
 * locked.
 */
public final class TypeGenInfoForIntegrationProcessBuilder
        implements IRtMetadataBuilder,
        IStructurallyComparable, ITypeGenInfoForIntegrationProcess {
    /**
     * Becomes true only in a successful build and is never cleared in this class, so setters,
     * addMetrics and setFieldValue all fail afterwards.
     */
    private boolean _locked = false;

    /**
     * Null when no entries exist. Otherwise it holds a HashMap wrapper from addMetrics or create,
     * a caller-supplied map from setMetrics or setFieldValue, or, after build, the unmodifiable
     * wrapper.
     */
    private MdMap<java.util.UUID, String> metrics;
    /**
     * build requires this and the four fields below it, and a null one makes build throw.
     */
    private com.e1c.g5rt.types.utils.VisibilityScope scope;
    private String uuid;
    private String cfgObjName;
    private String cfgObjectType;
    private com.e1c.g5rt.types.utils.Namespace namespace;

    /**
     * Instances come only from the create factories.
     */
    private TypeGenInfoForIntegrationProcessBuilder() {

    }

    /**
     * Добавляет новое отображение.
     *
     * @param key
     *        ключ
     * @param value
     *        значение
     *
     * @return
     *         builder для создания объекта {@link ITypeGenInfoForIntegrationProcess}
     */
    public TypeGenInfoForIntegrationProcessBuilder addMetrics(java.util.UUID key, String value) {
        // When the map is created here it is a HashMap, where put replaces the value of a key
        // already present. After setMetrics, the entry is put into the caller's map instead.
        checkNotLocked();
        if (this.metrics == null) {
            this.metrics = MdCollections.wrapMutable(new HashMap<>());
        }
        ((Map<java.util.UUID, String>) this.metrics).put(key, value);
        return this;
    }

    /**
     * Устанавливает новый {@link MdMap} в поле.
     *
     * @param other
     *        добавляемый {@link MdMap} отображений.
     *
     * @return
     *         builder для создания объекта {@link ITypeGenInfoForIntegrationProcess}
     */
    public TypeGenInfoForIntegrationProcessBuilder setMetrics(final MdMap<java.util.UUID, String> other) {
        // The argument must be non-null because isEmpty is called on it. An empty map becomes
        // null, matching a builder that never had metrics. A non-empty one is kept by reference,
        // so a later addMetrics writes into the caller's map.
        checkNotLocked();
        if (other.isEmpty()) {
            this.metrics = null;
            return this;
        }
        this.metrics = other;
        return this;
    }

    @Override
    public MdMap<java.util.UUID, String> getMetrics() {
        // A builder with no metrics therefore compares equal to one holding an empty map.
        if (metrics == null) {
            return MdMap.empty();
        }
        return this.metrics;
    }

    public TypeGenInfoForIntegrationProcessBuilder setScope(com.e1c.g5rt.types.utils.VisibilityScope scope) {
        checkNotLocked();
        this.scope = scope;
        return this;
    }

    @Override
    public com.e1c.g5rt.types.utils.VisibilityScope scope() {
        return this.scope;
    }

    public TypeGenInfoForIntegrationProcessBuilder setUuid(final String uuid) {
        checkNotLocked();
        this.uuid = uuid;
        return this;
    }

    @Override
    public String uuid() {
        return this.uuid;
    }

    public TypeGenInfoForIntegrationProcessBuilder setCfgObjName(final String cfgObjName) {
        checkNotLocked();
        this.cfgObjName = cfgObjName;
        return this;
    }

    @Override
    public String cfgObjName() {
        return this.cfgObjName;
    }

    public TypeGenInfoForIntegrationProcessBuilder setCfgObjectType(final String cfgObjectType) {
        checkNotLocked();
        this.cfgObjectType = cfgObjectType;
        return this;
    }

    @Override
    public String cfgObjectType() {
        return this.cfgObjectType;
    }

    public TypeGenInfoForIntegrationProcessBuilder setNamespace(final com.e1c.g5rt.types.utils.Namespace namespace) {
        checkNotLocked();
        this.namespace = namespace;
        return this;
    }

    @Override
    public com.e1c.g5rt.types.utils.Namespace namespace() {
        return this.namespace;
    }

    public static TypeGenInfoForIntegrationProcessBuilder create() {
        return new TypeGenInfoForIntegrationProcessBuilder();
    }

    /**
     * Copies references, and the instance's map into a new map. The new builder starts
     * unlocked, and the empty-to-null rule is not applied.
     */
    public static TypeGenInfoForIntegrationProcessBuilder create(final ITypeGenInfoForIntegrationProcess instance) {
        TypeGenInfoForIntegrationProcessBuilder builder = TypeGenInfoForIntegrationProcessBuilder.create();
        // Later addMetrics calls on the new builder change only this new map, not the source's.
        builder.metrics = MdCollections.wrapMutable(new HashMap<>(instance.getMetrics()));
        builder.scope = instance.scope();
        builder.uuid = instance.uuid();
        builder.cfgObjName = instance.cfgObjName();
        builder.cfgObjectType = instance.cfgObjectType();
        builder.namespace = instance.namespace();
        return builder;
    }

    public void rewrapCollections() {
    }

    public ITypeGenInfoForIntegrationProcess build() {
        // A locked object returns at once, so repeated calls from equals or hashCode cost only
        // this check.
        if (_locked) {
            return this;
        }
        // Fields are checked in the order scope, uuid, cfgObjName, cfgObjectType, namespace, and
        // the exception names the first null one. On failure the builder stays unlocked, so it can
        // be completed and built again.
        if (scope == null) {
            throw new RtMetadataFieldNotInitializedException("scope");
        }

        if (uuid == null) {
            throw new RtMetadataFieldNotInitializedException("uuid");
        }

        if (cfgObjName == null) {
            throw new RtMetadataFieldNotInitializedException("cfgObjName");
        }

        if (cfgObjectType == null) {
            throw new RtMetadataFieldNotInitializedException("cfgObjectType");
        }

        if (namespace == null) {
            throw new RtMetadataFieldNotInitializedException("namespace");
        }
        // The map is frozen only after the required-field checks, so a failed build leaves it open.
        if (metrics != null) {
            metrics = MdCollections.unmodifiable(metrics);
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
     * Keys are the accessor names: getMetrics for the map, but scope, uuid, cfgObjName,
     * cfgObjectType and namespace for the rest. A wrong value type fails its cast, an unknown key
     * raises IllegalArgumentException, and a locked object raises RtMetadataLockedException first.
     */
    public void setFieldValue(String fieldName, Object value) {
        checkNotLocked();
        if (fieldName.equals("getMetrics")) {
            // Applies the same empty-to-null rule as setMetrics, and a null value fails at
            // isEmpty.
            if (((MdMap<?, ?>) value).isEmpty()) {
                this.metrics = null;
            } else {
                this.metrics = (MdMap<java.util.UUID, String>) value;
            }
            return;
        }

        if (fieldName.equals("scope")) {
            this.scope = (com.e1c.g5rt.types.utils.VisibilityScope) value;
            return;
        }

        if (fieldName.equals("uuid")) {
            this.uuid = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("cfgObjName")) {
            this.cfgObjName = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("cfgObjectType")) {
            this.cfgObjectType = (java.lang.String) value;
            return;
        }

        if (fieldName.equals("namespace")) {
            this.namespace = (com.e1c.g5rt.types.utils.Namespace) value;
            return;
        }

        throw new java.lang.IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        // Building first means only complete objects are compared, and an incomplete one throws
        // rather than returning false.
        this.build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ITypeGenInfoForIntegrationProcess)) {
            return false;
        }
        ITypeGenInfoForIntegrationProcess other = (ITypeGenInfoForIntegrationProcess) obj;

        if (this.getMetrics() == null) {
            if (other.getMetrics() != null) {
                return false;
            }
        } else {
            if (other.getMetrics() == null) {
                return false;
            }
            // Sizes are compared first. Then each entry of this map is looked up by key in the
            // other's map, and the two values are compared with Objects.equals, which accepts
            // nulls. Example: {k1:"a"} against {k1:"b"} passes the size check, the lookup gives
            // "b", and "a" differs, so the result is false.
            if (other.getMetrics().size() != this.getMetrics().size()) {
                return false;
            }
            
            for (Iterator<?> it = this.getMetrics().iterator(); it.hasNext();) {
                Object entry = it.next();
                // Entries of the MdMap are read as Pair objects, with the key first and the value
                // second.
                Object key = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getFirst();
                Object thatValue = ((MdMap) other.getMetrics()).get(key);
                Object thisValue = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getSecond();
                if (!java.util.Objects.equals(thisValue, thatValue)) {
                    return false;
                }
            }
        }

        // Each scalar field must be null on both sides or equal by its own equals, and the first
        // mismatch returns false.
        if (this.scope() == null) {
            if (other.scope() != null) {
                return false;
            }
        } else {
            if (!this.scope.equals(other.scope())) {
                return false;
            }
        }

        if (this.uuid() == null) {
            if (other.uuid() != null) {
                return false;
            }
        } else {
            if (!this.uuid.equals(other.uuid())) {
                return false;
            }
        }

        if (this.cfgObjName() == null) {
            if (other.cfgObjName() != null) {
                return false;
            }
        } else {
            if (!this.cfgObjName.equals(other.cfgObjName())) {
                return false;
            }
        }

        if (this.cfgObjectType() == null) {
            if (other.cfgObjectType() != null) {
                return false;
            }
        } else {
            if (!this.cfgObjectType.equals(other.cfgObjectType())) {
                return false;
            }
        }

        if (this.namespace() == null) {
            if (other.namespace() != null) {
                return false;
            }
        } else {
            if (!this.namespace.equals(other.namespace())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isEquivalentTo(Object obj) {
        // Runs the same checks, in the same order, as equals, so both methods agree for every
        // argument.
        this.build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ITypeGenInfoForIntegrationProcess)) {
            return false;
        }
        ITypeGenInfoForIntegrationProcess other = (ITypeGenInfoForIntegrationProcess) obj;

        if (this.getMetrics() == null) {
            if (other.getMetrics() != null) {
                return false;
            }
        } else {
            if (other.getMetrics() == null) {
                return false;
            }
            if (other.getMetrics().size() != this.getMetrics().size()) {
                return false;
            }
            
            for (Iterator<?> it = this.getMetrics().iterator(); it.hasNext();) {
                Object entry = it.next();
                Object key = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getFirst();
                Object thatValue = ((MdMap) other.getMetrics()).get(key);
                Object thisValue = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getSecond();
                if (!java.util.Objects.equals(thisValue, thatValue)) {
                    return false;
                }
            }
        }

        if (this.scope() == null) {
            if (other.scope() != null) {
                return false;
            }
        } else {
            if (!this.scope.equals(other.scope())) {
                return false;
            }
        }

        if (this.uuid() == null) {
            if (other.uuid() != null) {
                return false;
            }
        } else {
            if (!this.uuid.equals(other.uuid())) {
                return false;
            }
        }

        if (this.cfgObjName() == null) {
            if (other.cfgObjName() != null) {
                return false;
            }
        } else {
            if (!this.cfgObjName.equals(other.cfgObjName())) {
                return false;
            }
        }

        if (this.cfgObjectType() == null) {
            if (other.cfgObjectType() != null) {
                return false;
            }
        } else {
            if (!this.cfgObjectType.equals(other.cfgObjectType())) {
                return false;
            }
        }

        if (this.namespace() == null) {
            if (other.namespace() != null) {
                return false;
            }
        } else {
            if (!this.namespace.equals(other.namespace())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        this.build();
        // Each entry adds its key hash XOR its value hash, so the map's iteration order does not
        // matter, as in equals. One entry with key hash k and value hash v gives 58 + (k ^ v)
        // before the scalar fields. Keys must be non-null here, while values may be null through
        // Objects.hashCode.
        int result = 58;

        if (this.getMetrics() != null) {
            for (Iterator<?> it = this.getMetrics().iterator(); it.hasNext();) {
                Object entry = it.next();
                Object key = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getFirst();
                Object value = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getSecond();
                result += key.hashCode() ^ java.util.Objects.hashCode(value);
            }
        }


        // Build has run, so all five scalar fields are non-null and each adds one 31*result step.
        // With map part m, the result is ((((m*31 + h(scope))*31 + h(uuid))*31 + h(cfgObjName))*31
        // + h(cfgObjectType))*31 + h(namespace), computed in wrapping int arithmetic.
        if (this.scope != null) {
            result = 31 * result + this.scope.hashCode();
        }

        if (this.uuid != null) {
            result = 31 * result + this.uuid.hashCode();
        }

        if (this.cfgObjName != null) {
            result = 31 * result + this.cfgObjName.hashCode();
        }

        if (this.cfgObjectType != null) {
            result = 31 * result + this.cfgObjectType.hashCode();
        }

        if (this.namespace != null) {
            result = 31 * result + this.namespace.hashCode();
        }


        return result;
    }

    @Override
    public int structuralHashCode() {
        // Produces the same value as hashCode, by the same steps.
        this.build();
        int result = 58;

        if (this.getMetrics() != null) {
            for (Iterator<?> it = this.getMetrics().iterator(); it.hasNext();) {
                Object entry = it.next();
                Object key = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getFirst();
                Object value = ((com.e1c.g5rt.utils.common.collections.Pair<?, ?>) entry).getSecond();
                result += key.hashCode() ^ java.util.Objects.hashCode(value);
            }
        }


        if (this.scope != null) {
            result = 31 * result + this.scope.hashCode();
        }

        if (this.uuid != null) {
            result = 31 * result + this.uuid.hashCode();
        }

        if (this.cfgObjName != null) {
            result = 31 * result + this.cfgObjName.hashCode();
        }

        if (this.cfgObjectType != null) {
            result = 31 * result + this.cfgObjectType.hashCode();
        }

        if (this.namespace != null) {
            result = 31 * result + this.namespace.hashCode();
        }


        return result;
    }

    public IRtMetadata toRtMetadata() {
        // Delegates to build, so it throws for a missing required field and locks the object on
        // its first success.
        return build();
    }
}
