/*
 * Mutable builder that is also the finished IHttpRtMetadata value. Callers fill its fields through
 * chained setters, nested build* helpers or setFieldValue, then call build, which checks the
 * required fields, freezes the metrics list and sets the lock flag so every later mutator throws
 * RtMetadataLockedException. build and toRtMetadata return this same object, so no copy is made.
 * equals, isEquivalentTo, hashCode and structuralHashCode all call build first, so comparing or
 * hashing an unfinished builder validates and locks it. Nested bindings and metrics are compared
 * and hashed through IStructurallyComparable, while strings and the UUID use equals and hashCode.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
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

public final class HttpRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IHttpRtMetadata
{

    /**
     * Optional, like username, password, onPrepareRequest and metricsUpdate: build accepts null
     * for each of these.
     */
    private IDataBindingRtMetadata uri;

    private IDataBindingRtMetadata username;

    private IDataBindingRtMetadata password;

    /**
     * Required: build throws RtMetadataFieldNotInitializedException naming method while this is
     * null.
     */
    private IDataBindingRtMetadata method;

    /**
     * Required, checked by build right after method.
     */
    private IDataBindingRtMetadata ignoreResponseCode;

    private String onPrepareRequest;

    /**
     * Required, and compared and hashed through UUID equals and hashCode.
     */
    private UUID id;

    /**
     * Required, checked after id.
     */
    private String name;

    /**
     * Required and checked last, so an object missing several required fields reports the first
     * one in the order method, ignoreResponseCode, id, name, description.
     */
    private String description;

    private String metricsUpdate;

    /**
     * Null stands for no metrics: the setters store an empty list as null, getUpdatingMetrics
     * turns null back into MdList.empty(), and after build the list is an unmodifiable wrapper.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    /**
     * Starts false, and only build sets it true; nothing clears it, so once locked every setter,
     * add and setFieldValue call throws.
     */
    private boolean _locked;

    /**
     * Private, so instances come only from the two create factories.
     */
    private HttpRtMetadataBuilder()
    {
        this._locked = false;
    }

    /**
     * Creates a fresh nested builder and stores it before returning it, so the caller fills it in
     * place afterwards; any earlier uri is replaced. The other build* methods follow the same
     * pattern for their own fields.
     */
    public DataBindingRtMetadataBuilder buildUri()
    {
        ensureNotLocked();
        DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        this.uri = builder;
        return builder;
    }

    /**
     * Accepts null to clear the binding; unlike buildUri it stores the given object as it is.
     */
    public HttpRtMetadataBuilder setUri(@Nullable IDataBindingRtMetadata value)
    {
        ensureNotLocked();
        this.uri = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getUri()
    {
        return this.uri;
    }

    public DataBindingRtMetadataBuilder buildUsername()
    {
        ensureNotLocked();
        DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        this.username = builder;
        return builder;
    }

    public HttpRtMetadataBuilder setUsername(@Nullable IDataBindingRtMetadata value)
    {
        ensureNotLocked();
        this.username = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getUsername()
    {
        return this.username;
    }

    public DataBindingRtMetadataBuilder buildPassword()
    {
        ensureNotLocked();
        DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        this.password = builder;
        return builder;
    }

    public HttpRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata value)
    {
        ensureNotLocked();
        this.password = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getPassword()
    {
        return this.password;
    }

    public DataBindingRtMetadataBuilder buildMethod()
    {
        ensureNotLocked();
        DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        this.method = builder;
        return builder;
    }

    /**
     * Null is accepted here, but build then fails, since method is required.
     */
    public HttpRtMetadataBuilder setMethod(IDataBindingRtMetadata value)
    {
        ensureNotLocked();
        this.method = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getMethod()
    {
        return this.method;
    }

    public DataBindingRtMetadataBuilder buildIgnoreResponseCode()
    {
        ensureNotLocked();
        DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        this.ignoreResponseCode = builder;
        return builder;
    }

    public HttpRtMetadataBuilder setIgnoreResponseCode(IDataBindingRtMetadata value)
    {
        ensureNotLocked();
        this.ignoreResponseCode = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getIgnoreResponseCode()
    {
        return this.ignoreResponseCode;
    }

    public HttpRtMetadataBuilder setOnPrepareRequest(@Nullable String value)
    {
        ensureNotLocked();
        this.onPrepareRequest = value;
        return this;
    }

    @Override
    public String getOnPrepareRequest()
    {
        return this.onPrepareRequest;
    }

    public HttpRtMetadataBuilder setId(UUID value)
    {
        ensureNotLocked();
        this.id = value;
        return this;
    }

    @Override
    public UUID getId()
    {
        return this.id;
    }

    public HttpRtMetadataBuilder setName(String value)
    {
        ensureNotLocked();
        this.name = value;
        return this;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    public HttpRtMetadataBuilder setDescription(String value)
    {
        ensureNotLocked();
        this.description = value;
        return this;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    public HttpRtMetadataBuilder setMetricsUpdate(@Nullable String value)
    {
        ensureNotLocked();
        this.metricsUpdate = value;
        return this;
    }

    @Override
    public String getMetricsUpdate()
    {
        return this.metricsUpdate;
    }

    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics()
    {
        ensureNotLocked();
        // The list is created only when none exists yet, so adding to a builder copied by
        // create(src) appends to the copied list.
        if (this.updatingMetrics == null)
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>)this.updatingMetrics).add(builder);
        return builder;
    }

    /**
     * Same lazy list creation as the no-argument overload, but it appends the caller's object and
     * returns this for chaining.
     */
    public HttpRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value)
    {
        ensureNotLocked();
        if (this.updatingMetrics == null)
            this.updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        ((List<IUpdatingMetricRtMetadata>)this.updatingMetrics).add(value);
        return this;
    }

    public HttpRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value)
    {
        ensureNotLocked();
        // An empty list is normalized to null, so there is one representation for no metrics; a
        // null argument fails at isEmpty with NullPointerException. A non-empty list is kept by
        // reference, not copied.
        if (value.isEmpty())
        {
            this.updatingMetrics = null;
        }
        else
        {
            this.updatingMetrics = value;
        }
        return this;
    }

    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics()
    {
        // Never returns null, so callers can iterate without a check.
        if (this.updatingMetrics == null)
            return MdList.empty();
        return this.updatingMetrics;
    }

    /**
     * Starts an empty, unlocked builder; build fails until the five required fields are set.
     */
    public static HttpRtMetadataBuilder create()
    {
        return new HttpRtMetadataBuilder();
    }

    /**
     * Unlocked copy that shares the source's nested objects by reference rather than cloning them,
     * and copies the list into a new one. Because the source getter returns an empty list instead
     * of null, updatingMetrics can end up as an empty list here.
     */
    public static HttpRtMetadataBuilder create(IHttpRtMetadata src)
    {
        HttpRtMetadataBuilder result = create();
        result.uri = src.getUri();
        result.username = src.getUsername();
        result.password = src.getPassword();
        result.method = src.getMethod();
        result.ignoreResponseCode = src.getIgnoreResponseCode();
        result.onPrepareRequest = src.getOnPrepareRequest();
        result.id = src.getId();
        result.name = src.getName();
        result.description = src.getDescription();
        result.metricsUpdate = src.getMetricsUpdate();
        // Copying into a new ArrayList means adds on the copy do not reach the source's list.
        result.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(src.getUpdatingMetrics()));
        return result;
    }

    public void rewrapCollections()
    {
    }

    public IHttpRtMetadata build()
    {
        // Once locked, build returns this without checking again, so repeated calls cannot fail.
        if (this._locked)
            return this;
        if (this.method == null)
            throw new RtMetadataFieldNotInitializedException("method");
        if (this.ignoreResponseCode == null)
            throw new RtMetadataFieldNotInitializedException("ignoreResponseCode");
        if (this.id == null)
            throw new RtMetadataFieldNotInitializedException("id");
        if (this.name == null)
            throw new RtMetadataFieldNotInitializedException("name");
        if (this.description == null)
            throw new RtMetadataFieldNotInitializedException("description");
        // Wrapping here rather than in the setters lets addUpdatingMetrics keep appending until
        // the object is finished.
        if (this.updatingMetrics != null)
            this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
        // Set only after every check has passed, so a failed build leaves the builder unlocked and
        // still editable.
        this._locked = true;
        return this;
    }

    /**
     * Called first in every mutator, so no field changes after build.
     */
    private void ensureNotLocked()
    {
        if (this._locked)
            throw new RtMetadataLockedException();
    }

    // Field keys are the getter names of IHttpRtMetadata
    public void setFieldValue(String name, Object value)
    {
        // Each key maps to exactly one field, and the value is cast to that field's type, so a
        // wrong type throws ClassCastException and an unmatched key falls through to
        // IllegalArgumentException; for example setFieldValue("getName", "x") has the same effect
        // as setName("x").
        ensureNotLocked();
        if (name.equals("getUri"))
        {
            this.uri = (IDataBindingRtMetadata)value;
            return;
        }
        if (name.equals("getUsername"))
        {
            this.username = (IDataBindingRtMetadata)value;
            return;
        }
        if (name.equals("getPassword"))
        {
            this.password = (IDataBindingRtMetadata)value;
            return;
        }
        if (name.equals("getMethod"))
        {
            this.method = (IDataBindingRtMetadata)value;
            return;
        }
        if (name.equals("getIgnoreResponseCode"))
        {
            this.ignoreResponseCode = (IDataBindingRtMetadata)value;
            return;
        }
        if (name.equals("getOnPrepareRequest"))
        {
            this.onPrepareRequest = (String)value;
            return;
        }
        if (name.equals("getId"))
        {
            this.id = (UUID)value;
            return;
        }
        if (name.equals("getName"))
        {
            this.name = (String)value;
            return;
        }
        if (name.equals("getDescription"))
        {
            this.description = (String)value;
            return;
        }
        if (name.equals("getMetricsUpdate"))
        {
            this.metricsUpdate = (String)value;
            return;
        }
        if (name.equals("getUpdatingMetrics"))
        {
            @SuppressWarnings("unchecked")
            MdList<IUpdatingMetricRtMetadata> srcValue = (MdList<IUpdatingMetricRtMetadata>)value;
            // Same normalization as setUpdatingMetrics: an empty list becomes null, and a
            // non-empty one is kept by reference.
            if (srcValue.isEmpty())
            {
                this.updatingMetrics = null;
            }
            else
            {
                this.updatingMetrics = srcValue;
            }
            return;
        }
        throw new IllegalArgumentException("Unknown field: " + name);
    }

    @Override
    public boolean equals(Object other)
    {
        // Building first means comparing an unfinished builder either locks it or throws for a
        // missing required field.
        this.build();
        if (other == this)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof IHttpRtMetadata))
            return false;
        IHttpRtMetadata another = (IHttpRtMetadata)other;
        // Nested bindings are compared structurally, so a stored binding must implement
        // IStructurallyComparable or the cast throws ClassCastException; null matches only null.
        if (this.getUri() == null)
        {
            if (another.getUri() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.uri).isEquivalentTo(another.getUri()))
        {
            return false;
        }
        if (this.getUsername() == null)
        {
            if (another.getUsername() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.username).isEquivalentTo(another.getUsername()))
        {
            return false;
        }
        if (this.getPassword() == null)
        {
            if (another.getPassword() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.password).isEquivalentTo(another.getPassword()))
        {
            return false;
        }
        if (this.getMethod() == null)
        {
            if (another.getMethod() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.method).isEquivalentTo(another.getMethod()))
        {
            return false;
        }
        if (this.getIgnoreResponseCode() == null)
        {
            if (another.getIgnoreResponseCode() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.ignoreResponseCode).isEquivalentTo(another.getIgnoreResponseCode()))
        {
            return false;
        }
        // Strings and the id use equals after the same rule that null matches only null.
        if (this.getOnPrepareRequest() == null)
        {
            if (another.getOnPrepareRequest() != null)
                return false;
        }
        else if (!this.onPrepareRequest.equals(another.getOnPrepareRequest()))
        {
            return false;
        }
        if (this.getId() == null)
        {
            if (another.getId() != null)
                return false;
        }
        else if (!this.id.equals(another.getId()))
        {
            return false;
        }
        if (this.getName() == null)
        {
            if (another.getName() != null)
                return false;
        }
        else if (!this.name.equals(another.getName()))
        {
            return false;
        }
        if (this.getDescription() == null)
        {
            if (another.getDescription() != null)
                return false;
        }
        else if (!this.description.equals(another.getDescription()))
        {
            return false;
        }
        if (this.getMetricsUpdate() == null)
        {
            if (another.getMetricsUpdate() != null)
                return false;
        }
        else if (!this.metricsUpdate.equals(another.getMetricsUpdate()))
        {
            return false;
        }
        // getUpdatingMetrics maps null to an empty list, so a builder with no metrics equals one
        // holding an empty list.
        if (this.getUpdatingMetrics() == null)
        {
            if (another.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (another.getUpdatingMetrics() == null)
                return false;
            // Walks both lists in step and compares items by position. For example [a, b] against
            // [a, b, c] leaves the loop with c still pending, so the check after the loop returns
            // false, and [a, b] against [b, a] fails at the first item.
            Iterator<IUpdatingMetricRtMetadata> thisIt = this.getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> anotherIt = another.getUpdatingMetrics().iterator();
            while (thisIt.hasNext())
            {
                if (!anotherIt.hasNext())
                    return false;
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisIt.next(), anotherIt.next()))
                    return false;
            }
            if (anotherIt.hasNext())
                return false;
        }
        return true;
    }

    @Override
    public boolean isEquivalentTo(Object other)
    {
        // Runs the same checks in the same order as equals, so the two always give the same answer
        // for the same argument.
        this.build();
        if (other == this)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof IHttpRtMetadata))
            return false;
        IHttpRtMetadata another = (IHttpRtMetadata)other;
        if (this.getUri() == null)
        {
            if (another.getUri() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.uri).isEquivalentTo(another.getUri()))
        {
            return false;
        }
        if (this.getUsername() == null)
        {
            if (another.getUsername() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.username).isEquivalentTo(another.getUsername()))
        {
            return false;
        }
        if (this.getPassword() == null)
        {
            if (another.getPassword() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.password).isEquivalentTo(another.getPassword()))
        {
            return false;
        }
        if (this.getMethod() == null)
        {
            if (another.getMethod() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.method).isEquivalentTo(another.getMethod()))
        {
            return false;
        }
        if (this.getIgnoreResponseCode() == null)
        {
            if (another.getIgnoreResponseCode() != null)
                return false;
        }
        else if (!((IStructurallyComparable)this.ignoreResponseCode).isEquivalentTo(another.getIgnoreResponseCode()))
        {
            return false;
        }
        if (this.getOnPrepareRequest() == null)
        {
            if (another.getOnPrepareRequest() != null)
                return false;
        }
        else if (!this.onPrepareRequest.equals(another.getOnPrepareRequest()))
        {
            return false;
        }
        if (this.getId() == null)
        {
            if (another.getId() != null)
                return false;
        }
        else if (!this.id.equals(another.getId()))
        {
            return false;
        }
        if (this.getName() == null)
        {
            if (another.getName() != null)
                return false;
        }
        else if (!this.name.equals(another.getName()))
        {
            return false;
        }
        if (this.getDescription() == null)
        {
            if (another.getDescription() != null)
                return false;
        }
        else if (!this.description.equals(another.getDescription()))
        {
            return false;
        }
        if (this.getMetricsUpdate() == null)
        {
            if (another.getMetricsUpdate() != null)
                return false;
        }
        else if (!this.metricsUpdate.equals(another.getMetricsUpdate()))
        {
            return false;
        }
        if (this.getUpdatingMetrics() == null)
        {
            if (another.getUpdatingMetrics() != null)
                return false;
        }
        else
        {
            if (another.getUpdatingMetrics() == null)
                return false;
            Iterator<IUpdatingMetricRtMetadata> thisIt = this.getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> anotherIt = another.getUpdatingMetrics().iterator();
            while (thisIt.hasNext())
            {
                if (!anotherIt.hasNext())
                    return false;
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisIt.next(), anotherIt.next()))
                    return false;
            }
            if (anotherIt.hasNext())
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Also builds first. The hash starts at 58 and folds in each non-null field as result*31 +
        // fieldHash in declaration order, with int overflow wrapping around; for example one field
        // hashing to 7 gives 58*31+7 = 1805. Null fields are skipped rather than adding 0.
        this.build();
        int result = 58;
        if (this.uri != null)
            result = result*31 + ((IStructurallyComparable)this.uri).structuralHashCode();
        if (this.username != null)
            result = result*31 + ((IStructurallyComparable)this.username).structuralHashCode();
        if (this.password != null)
            result = result*31 + ((IStructurallyComparable)this.password).structuralHashCode();
        if (this.method != null)
            result = result*31 + ((IStructurallyComparable)this.method).structuralHashCode();
        if (this.ignoreResponseCode != null)
            result = result*31 + ((IStructurallyComparable)this.ignoreResponseCode).structuralHashCode();
        if (this.onPrepareRequest != null)
            result = result*31 + this.onPrepareRequest.hashCode();
        if (this.id != null)
            result = result*31 + this.id.hashCode();
        if (this.name != null)
            result = result*31 + this.name.hashCode();
        if (this.description != null)
            result = result*31 + this.description.hashCode();
        if (this.metricsUpdate != null)
            result = result*31 + this.metricsUpdate.hashCode();
        // Empty metrics add nothing, and each item adds its structural hash in list order, so
        // reordering the list changes the hash, in line with the positional comparison in equals.
        if (this.getUpdatingMetrics() != null)
            for (IUpdatingMetricRtMetadata item : this.getUpdatingMetrics())
                result = result*31 + StructuralComparison.structuralHashCode((IStructurallyComparable)item);
        return result;
    }

    /**
     * Must stay in step with isEquivalentTo: objects it treats as equal need the same hash.
     */
    @Override
    public int structuralHashCode()
    {
        // Computes exactly the same value as hashCode, step for step.
        this.build();
        int result = 58;
        if (this.uri != null)
            result = result*31 + ((IStructurallyComparable)this.uri).structuralHashCode();
        if (this.username != null)
            result = result*31 + ((IStructurallyComparable)this.username).structuralHashCode();
        if (this.password != null)
            result = result*31 + ((IStructurallyComparable)this.password).structuralHashCode();
        if (this.method != null)
            result = result*31 + ((IStructurallyComparable)this.method).structuralHashCode();
        if (this.ignoreResponseCode != null)
            result = result*31 + ((IStructurallyComparable)this.ignoreResponseCode).structuralHashCode();
        if (this.onPrepareRequest != null)
            result = result*31 + this.onPrepareRequest.hashCode();
        if (this.id != null)
            result = result*31 + this.id.hashCode();
        if (this.name != null)
            result = result*31 + this.name.hashCode();
        if (this.description != null)
            result = result*31 + this.description.hashCode();
        if (this.metricsUpdate != null)
            result = result*31 + this.metricsUpdate.hashCode();
        if (this.getUpdatingMetrics() != null)
            for (IUpdatingMetricRtMetadata item : this.getUpdatingMetrics())
                result = result*31 + StructuralComparison.structuralHashCode((IStructurallyComparable)item);
        return result;
    }

    public IRtMetadata toRtMetadata()
    {
        // Delegates to build, so it has the same validation and locking and returns this object
        // itself.
        return this.build();
    }

}
