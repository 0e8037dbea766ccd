/*
 * Mutable builder that is also the finished IUpdatingMetricRtMetadata. Setters and the build and
 * add helpers fill in the name, condition, parameter sources and value source until build() locks
 * the object; after that every mutator throws RtMetadataLockedException. build() requires a name
 * and a value source. equals, isEquivalentTo, hashCode and structuralHashCode all call build()
 * first, so comparing or hashing an unfinished builder either locks it or throws. Nested metadata
 * is compared structurally through IStructurallyComparable.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdatingMetricRtMetadataBuilder implements 
		IRtMetadataBuilder, IStructurallyComparable,
		IUpdatingMetricRtMetadata
{
	private String name;
	/**
	 * Optional: build() does not require it, and setCondition accepts null.
	 */
	private IPredicateRtMetadata condition;
	/**
	 * setMetricParameterSources and setFieldValue store null for an empty list, and the getter
	 * turns null back into MdList.empty().
	 */
	private MdList<IMetricParameterSourceRtMetadata> metricParameterSources;
	private IValueSourceRtMetadata valueSource;
	/**
	 * Set only by build(). Once true, checkNotLocked makes every mutator throw, and build()
	 * returns at once.
	 */
	private boolean _locked = false;
	
	/**
	 *  Имя (составное) метрики
	 */
	public UpdatingMetricRtMetadataBuilder setName(String name) {
		checkNotLocked();
		this.name = name;
		return this;
	}
	
	@Override
	public String getName() {
		return this.name;
	}
	
	/**
	 *  Условие срабатывания метрики
	 */
	public PredicateRtMetadataBuilder buildCondition() {
		checkNotLocked();
		final PredicateRtMetadataBuilder builder = PredicateRtMetadataBuilder.create();
	
		// The child builder is stored before it is filled, so the caller fills it through the
		// returned reference. This builder's build() neither checks nor locks the child.
		this.condition = builder;
		return builder;
	}
	
	/**
	 *  Условие срабатывания метрики
	 */
	public UpdatingMetricRtMetadataBuilder setCondition(@Nullable IPredicateRtMetadata condition) {
		checkNotLocked();
		this.condition = condition;
		return this;
	}
	
	@Override
	public IPredicateRtMetadata getCondition() {
		return this.condition;
	}
	
	/**
	 *  Коллекция источников конкретных параметров метрики
	 */
	public MetricParameterSourceRtMetadataBuilder addMetricParameterSources() {
		checkNotLocked();
		if (this.metricParameterSources == null) {
			// Created only on the first add, so a builder with no sources keeps the field null.
			this.metricParameterSources = MdCollections.wrapMutable(new ArrayList<IMetricParameterSourceRtMetadata>());
		}
		final MetricParameterSourceRtMetadataBuilder builder = MetricParameterSourceRtMetadataBuilder.create();
		((List<IMetricParameterSourceRtMetadata>) this.metricParameterSources).add(builder);
		return builder;
	}
	
	/**
	 *  Коллекция источников конкретных параметров метрики
	 */
	public UpdatingMetricRtMetadataBuilder addMetricParameterSources(IMetricParameterSourceRtMetadata value) {
		checkNotLocked();
		if (this.metricParameterSources == null) {
			this.metricParameterSources = MdCollections.wrapMutable(new ArrayList<IMetricParameterSourceRtMetadata>());
		}
		((List<IMetricParameterSourceRtMetadata>) this.metricParameterSources).add(value);
		return this;
	}
	
	/**
	 *  Коллекция источников конкретных параметров метрики
	 */
	public UpdatingMetricRtMetadataBuilder setMetricParameterSources(MdList<IMetricParameterSourceRtMetadata> metricParameterSources) {
		checkNotLocked();
		// An empty list is stored as null. A null argument throws NullPointerException here,
		// before any field changes.
		if (metricParameterSources.isEmpty()) {
			this.metricParameterSources = null;
			return this;
		}
		// The given list is stored by reference, not copied.
		this.metricParameterSources = metricParameterSources;
		return this;
	}
	
	@Override
	public MdList<IMetricParameterSourceRtMetadata> getMetricParameterSources() {
		if (this.metricParameterSources == null) {
			// Callers always get a list; with no sources they get MdList.empty().
			return MdList.empty();
		}
		return this.metricParameterSources;
	}
	
	/**
	 *  Источник значения для вычисления значений параметров метрики
	 */
	public ValueSourceRtMetadataBuilder buildValueSource() {
		checkNotLocked();
		// ValueSourceRtMetadataBuilder.create() returns one shared instance, so every metric built
		// through this method points to the same value source.
		final ValueSourceRtMetadataBuilder builder = ValueSourceRtMetadataBuilder.create();
	
		this.valueSource = builder;
		return builder;
	}
	
	/**
	 *  Источник значения для вычисления значений параметров метрики
	 */
	public UpdatingMetricRtMetadataBuilder setValueSource(IValueSourceRtMetadata valueSource) {
		checkNotLocked();
		this.valueSource = valueSource;
		return this;
	}
	
	@Override
	public IValueSourceRtMetadata getValueSource() {
		return this.valueSource;
	}
	
	public static UpdatingMetricRtMetadataBuilder create() {
		return new UpdatingMetricRtMetadataBuilder();
	}
	
	/**
	 * Copies field references, so nested metadata is shared with copyFrom; the parameter list
	 * is copied into a new list. The result is unlocked.
	 */
	public static UpdatingMetricRtMetadataBuilder create(IUpdatingMetricRtMetadata copyFrom) {
		final UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		
		builder.name = copyFrom.getName();
		builder.condition = copyFrom.getCondition();
		// Unlike the setters, this path keeps an empty source list as an empty wrapped list, not
		// null.
		builder.metricParameterSources = MdCollections.wrapMutable(new ArrayList<>(copyFrom.getMetricParameterSources()));
		builder.valueSource = copyFrom.getValueSource();
		return builder;
	}
	
	public void rewrapCollections() {
	}
	
	public IUpdatingMetricRtMetadata build() {
		// Calling build twice does no harm: a locked builder returns itself without checking
		// again.
		if (this._locked) return this;
		// The checks run before the lock is set, so a failed build leaves the builder unlocked and
		// still editable.
		if (this.name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (this.valueSource == null) {
			throw new RtMetadataFieldNotInitializedException("valueSource");
		}
		if (this.metricParameterSources != null) {
			// After build, the getter hands out this unmodifiable wrapper.
			this.metricParameterSources = MdCollections.unmodifiable(this.metricParameterSources);
		}
		
		
		
		this._locked = true;
		return this;
	}
	
	private void checkNotLocked() {
		if (this._locked) throw new RtMetadataLockedException();
	}
	
	/**
	 * Sets a field by the name of its getter. Each of the four getter names maps to one field, and
	 * any other name throws IllegalArgumentException. Values are cast without checks, so a value
	 * of the wrong type fails with ClassCastException.
	 */
	public void setFieldValue(String methodName, Object value) {
		checkNotLocked();
		if (methodName.equals("getName")) {
			this.name = (String) value;
			return;
		}
		if (methodName.equals("getCondition")) {
			this.condition = (IPredicateRtMetadata) value;
			return;
		}
		if (methodName.equals("getMetricParameterSources")) {
			// Follows the same rule as setMetricParameterSources: an empty list is stored as null.
			if (((MdList) value).isEmpty()) {
				this.metricParameterSources = null;
				return;
			}
			this.metricParameterSources = (MdList<IMetricParameterSourceRtMetadata>) value;
			return;
		}
		if (methodName.equals("getValueSource")) {
			this.valueSource = (IValueSourceRtMetadata) value;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + methodName);
	}
	
	@Override
	public boolean equals(Object that) {
		// Calling build() first locks this builder, or throws if the name or value source is
		// missing.
		this.build();
		if (that == this) return true;
		if (that == null) return false;
		if (!(that instanceof IUpdatingMetricRtMetadata)) return false;
		final IUpdatingMetricRtMetadata thatObject = (IUpdatingMetricRtMetadata) that;
		
		if (this.getName() == null) {
			if (thatObject.getName() != null) return false;
		} else {
			// The name is compared with String.equals. The condition and value source are compared
			// with isEquivalentTo, so they match by structure, not by identity.
			if (!this.name.equals(thatObject.getName())) return false;
		}
		
		if (this.getCondition() == null) {
			if (thatObject.getCondition() != null) return false;
		} else {
			if (!((IStructurallyComparable) this.condition).isEquivalentTo(thatObject.getCondition())) return false;
		}
		
		if (this.getMetricParameterSources() == null) {
			if (thatObject.getMetricParameterSources() != null) return false;
		} else {
			if (thatObject.getMetricParameterSources() == null) return false;
			// Both lists are walked in step, so a difference in length is caught either inside the
			// loop or by the final hasNext check. For example, [a,b] against [a] fails on the
			// second step, and [a] against [a,b] fails after the loop.
			Iterator<? extends IMetricParameterSourceRtMetadata> iter = this.getMetricParameterSources().iterator();
			Iterator<? extends IMetricParameterSourceRtMetadata> iterOther = thatObject.getMetricParameterSources().iterator();
			while (iter.hasNext()) {
				if (!iterOther.hasNext()) return false;
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) iter.next(), iterOther.next())) return false;
			}
			if (iterOther.hasNext()) return false;
		}
		
		if (this.getValueSource() == null) {
			if (thatObject.getValueSource() != null) return false;
		} else {
			if (!((IStructurallyComparable) this.valueSource).isEquivalentTo(thatObject.getValueSource())) return false;
		}
		
		return true;
	}
	
	@Override
	public boolean isEquivalentTo(Object that) {
		// Makes the same checks in the same order as equals, so the two methods always agree.
		this.build();
		if (that == this) return true;
		if (that == null) return false;
		if (!(that instanceof IUpdatingMetricRtMetadata)) return false;
		final IUpdatingMetricRtMetadata thatObject = (IUpdatingMetricRtMetadata) that;
		
		if (this.getName() == null) {
			if (thatObject.getName() != null) return false;
		} else {
			if (!this.name.equals(thatObject.getName())) return false;
		}
		
		if (this.getCondition() == null) {
			if (thatObject.getCondition() != null) return false;
		} else {
			if (!((IStructurallyComparable) this.condition).isEquivalentTo(thatObject.getCondition())) return false;
		}
		
		if (this.getMetricParameterSources() == null) {
			if (thatObject.getMetricParameterSources() != null) return false;
		} else {
			if (thatObject.getMetricParameterSources() == null) return false;
			Iterator<? extends IMetricParameterSourceRtMetadata> iter = this.getMetricParameterSources().iterator();
			Iterator<? extends IMetricParameterSourceRtMetadata> iterOther = thatObject.getMetricParameterSources().iterator();
			while (iter.hasNext()) {
				if (!iterOther.hasNext()) return false;
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) iter.next(), iterOther.next())) return false;
			}
			if (iterOther.hasNext()) return false;
		}
		
		if (this.getValueSource() == null) {
			if (thatObject.getValueSource() != null) return false;
		} else {
			if (!((IStructurallyComparable) this.valueSource).isEquivalentTo(thatObject.getValueSource())) return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		this.build();
		// Starts at 58 and folds in each non-null field with a factor of 31; absent fields add
		// nothing. Example: a name with hash 5, no condition, no sources and a value source with
		// structural hash v gives (58*31+5)*31+v = 55893+v.
		int result = 58;
		if (this.name != null) {
			result = result * 31 + this.name.hashCode();
		}
		if (this.condition != null) {
			result = result * 31 + ((IStructurallyComparable) this.condition).structuralHashCode();
		}
		if (this.getMetricParameterSources() != null) {
			for (IMetricParameterSourceRtMetadata elem : this.getMetricParameterSources()) {
				// Each source adds to the hash in order, so reordering the sources changes the
				// hash just as it changes equality.
				result = result * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable) elem);
			}
		}
		if (this.valueSource != null) {
			result = result * 31 + ((IStructurallyComparable) this.valueSource).structuralHashCode();
		}
		return result;
	}
	
	@Override
	public int structuralHashCode() {
		// Computed exactly like hashCode, so metrics that are structurally equivalent get the same
		// hash.
		this.build();
		int result = 58;
		if (this.name != null) {
			result = result * 31 + this.name.hashCode();
		}
		if (this.condition != null) {
			result = result * 31 + ((IStructurallyComparable) this.condition).structuralHashCode();
		}
		if (this.getMetricParameterSources() != null) {
			for (IMetricParameterSourceRtMetadata elem : this.getMetricParameterSources()) {
				result = result * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable) elem);
			}
		}
		if (this.valueSource != null) {
			result = result * 31 + ((IStructurallyComparable) this.valueSource).structuralHashCode();
		}
		return result;
	}
	
	/**
	 * Private, so instances come only from create(), which returns a new builder on each call.
	 */
	private UpdatingMetricRtMetadataBuilder() {
	}
	
	public IRtMetadata toRtMetadata() {
		// Returns this same object, built and locked.
		return build();
	}
}
