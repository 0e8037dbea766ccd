/*
 * Holds runtime metadata for a programmatic source, acting first as a mutable builder and then as
 * the finished read-only object. Setters fill fields until build() checks the required ones, wraps
 * the metric list as unmodifiable and sets a lock flag; from then on every setter, both add
 * methods and setFieldValue throw RtMetadataLockedException. equals, isEquivalentTo and both hash
 * methods call build() first. So comparing or hashing an incomplete builder throws, and a complete
 * one gets locked as a side effect. An empty metric list is stored as null, and getUpdatingMetrics
 * substitutes an empty list.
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
import java.util.List;
import java.util.UUID;

import lombok.val;

public final class ProgrammaticSourceRtMetadataBuilder 
	implements IRtMetadataBuilder, IStructurallyComparable, IProgrammaticSourceRtMetadata {
	
	private UUID id;
	private String name;
	private String description;
	private String metricsUpdate;
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;
	
	/**
	 * False while editable; only build() sets it and nothing clears it, so once true the builder's
	 * fields stay fixed.
	 */
	private boolean _locked = false;
	
	/**
	 * Instances come only from the two create factories.
	 */
	private ProgrammaticSourceRtMetadataBuilder() {;}
	
	public ProgrammaticSourceRtMetadataBuilder setId(UUID value) {
		this.checkNotLocked();
		this.id = value;
		return this;
	}
	
	@Override
	public UUID getId() {
		return this.id;
	}
	
	public ProgrammaticSourceRtMetadataBuilder setName(String value) {
		this.checkNotLocked();
		this.name = value;
		return this;
	}
	
	@Override
	public String getName() {
		return this.name;
	}
	
	public ProgrammaticSourceRtMetadataBuilder setDescription(String value) {
		this.checkNotLocked();
		this.description = value;
		return this;
	}
	
	@Override
	public String getDescription() {
		return this.description;
	}
	
	public ProgrammaticSourceRtMetadataBuilder setMetricsUpdate(@Nullable String value) {
		this.checkNotLocked();
		this.metricsUpdate = value;
		return this;
	}
	
	@Override
	public String getMetricsUpdate() {
		return this.metricsUpdate;
	}
	
	/**
	 * Creates the list on first use, appends a fresh nested builder and returns that builder so
	 * the caller fills the element in place. The element sits in the list unbuilt, and the add
	 * goes through a raw List view of the MdList.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		this.checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = 
					MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>()); 
		}
		val builder = UpdatingMetricRtMetadataBuilder.create();
		((List) this.updatingMetrics).add(builder);
		return builder;
	}
	
	public ProgrammaticSourceRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		this.checkNotLocked();
		if (this.updatingMetrics == null) {
			this.updatingMetrics = 
					MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>()); 
		}
		((List) this.updatingMetrics).add(value);
		return this;
	}
	
	/**
	 * An empty list is stored as null, so emptiness has one representation. A null argument throws
	 * NullPointerException from isEmpty before anything is assigned.
	 */
	public ProgrammaticSourceRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
		this.checkNotLocked();
		if (value.isEmpty()) {
			this.updatingMetrics = null;
			return this;
		}
		this.updatingMetrics = value;
		return this;
	}
	
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// Null stands for no metrics; callers get an empty list instead, so this getter never
		// returns null.
		if (this.updatingMetrics == null) {
			return MdList.empty();
		}
		return this.updatingMetrics;
	}
	
	public static ProgrammaticSourceRtMetadataBuilder create() {
		return new ProgrammaticSourceRtMetadataBuilder();
	}
	
	/**
	 * Copies fields directly, without the lock check, and returns an unlocked builder. The list is
	 * copied into a new list.
	 */
	public static ProgrammaticSourceRtMetadataBuilder create(IProgrammaticSourceRtMetadata source) {
		val builder = ProgrammaticSourceRtMetadataBuilder.create();
		builder.id = source.getId();
		builder.name = source.getName();
		builder.description = source.getDescription();
		builder.metricsUpdate = source.getMetricsUpdate();
		// The new ArrayList holds the same element references as the source but is a separate
		// list, so adds on this builder leave the source untouched. Unlike setUpdatingMetrics, an
		// empty source leaves an empty list here rather than null; the getter and the comparisons
		// treat both alike.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
		return builder;
	}
	
	public void rewrapCollections() {
		;
	}
	
	/**
	 * A repeat call returns this without rechecking. The required fields are checked in order id,
	 * name, description; metricsUpdate and updatingMetrics are optional. For example, a builder
	 * with id and name but no description throws naming "description" and stays unlocked, so it
	 * can be completed and built again. Wrapping the list as unmodifiable stops changes made
	 * through the getter after locking.
	 */
	public IProgrammaticSourceRtMetadata build() {
		if (_locked) {
			return this;
		}
		if (this.id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (this.name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (this.description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		if (this.updatingMetrics != null) {
			this.updatingMetrics = MdCollections.unmodifiable(this.updatingMetrics);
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
	 * Dispatches on the getter's name, so "getName" sets name. The list branch keeps the
	 * empty-to-null rule, a value of the wrong type fails its cast, and an unknown name throws
	 * IllegalArgumentException.
	 */
	public void setFieldValue(String accessorName, Object newValue) {
		checkNotLocked();
		if (accessorName.equals("getId")) {
			this.id = (UUID)newValue;
		} else if (accessorName.equals("getName")) {
			this.name = (String)newValue;
		} else if (accessorName.equals("getDescription")) {
			this.description = (String)newValue;
		} else if (accessorName.equals("getMetricsUpdate")) {
			this.metricsUpdate = (String)newValue;
		} else if (accessorName.equals("getUpdatingMetrics")) {
			val newList = (MdList<IUpdatingMetricRtMetadata>)newValue;
			if (newList.isEmpty()) {
				this.updatingMetrics = null;
			} else {
				this.updatingMetrics = newList;
			}
		} else {
			throw new IllegalArgumentException("Unknown field: " + accessorName);
		}
	}
	
	/**
	 * Accepts any IProgrammaticSourceRtMetadata, not just this class. Scalar fields are compared
	 * null-safely one by one, then metrics pairwise in list order through StructuralComparison.
	 * Lists that differ in length or order are therefore unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		this.build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (! (obj instanceof IProgrammaticSourceRtMetadata)) {
			return false;
		}
		val other = (IProgrammaticSourceRtMetadata) obj;
		if (this.getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (! this.id.equals(other.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (! this.name.equals(other.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (! this.description.equals(other.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (! this.metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		
		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (other.getUpdatingMetrics() == null) {
			return false;
		} else { 
			val iterator = this.getUpdatingMetrics().iterator();
			val otherIterator = other.getUpdatingMetrics().iterator();
			
			while(iterator.hasNext()) {
				if (! otherIterator.hasNext()) {
					return false;
				}
				// Each element of this list must implement IStructurallyComparable, otherwise the
				// cast throws ClassCastException.
				if (! StructuralComparison.isEquivalent((IStructurallyComparable) iterator.next(), otherIterator.next())) {
					return false;
				}
			}
			
			if (otherIterator.hasNext()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Runs the same steps as equals, so the two always give the same answer.
	 */
	@Override
	public boolean isEquivalentTo(Object obj) {
		this.build();
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (! (obj instanceof IProgrammaticSourceRtMetadata)) {
			return false;
		}
		val other = (IProgrammaticSourceRtMetadata) obj;
		if (this.getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (! this.id.equals(other.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (! this.name.equals(other.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (! this.description.equals(other.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (! this.metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		
		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (other.getUpdatingMetrics() == null) {
			return false;
		} else { 
			val iterator = this.getUpdatingMetrics().iterator();
			val otherIterator = other.getUpdatingMetrics().iterator();
			
			while(iterator.hasNext()) {
				if (! otherIterator.hasNext()) {
					return false;
				}
				if (! StructuralComparison.isEquivalent((IStructurallyComparable) iterator.next(), otherIterator.next())) {
					return false;
				}
			}
			
			if (otherIterator.hasNext()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Starts at 58 and folds in each non-null field as result = 31 * result + h; null fields are
	 * skipped, not counted as 0. With only id set, the result is 31 * 58 + id.hashCode() = 1798 +
	 * id.hashCode(). Each metric's structural hash then folds in in list order, matching the
	 * ordered comparison in equals.
	 */
	@Override
	public int hashCode() {
		this.build();
		final int prime = 31;
		int result = 58;
		
		if (this.id != null) {
			result = prime * result + this.id.hashCode();
		}
		if (this.name != null) {
			result = prime * result + this.name.hashCode();
		}
		if (this.description != null) {
			result = prime * result + this.description.hashCode();
		}
		if (this.metricsUpdate != null) {
			result = prime * result + this.metricsUpdate.hashCode();
		}
		
		if (this.getUpdatingMetrics() != null) {
			
			for (val element : this.getUpdatingMetrics()) {
				result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable) element);
		    }
		}
		
		return result;
	}
	
	/**
	 * Mirrors hashCode step for step, keeping it consistent with isEquivalentTo as hashCode is
	 * with equals.
	 */
	@Override
	public int structuralHashCode() {
		this.build();
		final int prime = 31;
		int result = 58;
		
		if (this.id != null) {
			result = prime * result + this.id.hashCode();
		}
		if (this.name != null) {
			result = prime * result + this.name.hashCode();
		}
		if (this.description != null) {
			result = prime * result + this.description.hashCode();
		}
		if (this.metricsUpdate != null) {
			result = prime * result + this.metricsUpdate.hashCode();
		}
		
		if (this.getUpdatingMetrics() != null) {
			
			for (val element : this.getUpdatingMetrics()) {
				result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable) element);
		    }
		}
		
		return result;
	}
	
	/**
	 * Returns this same instance, locked, and is subject to build's required-field checks.
	 */
	public IRtMetadata toRtMetadata() {
		return this.build();
	}
}
