/*
 * Holds the runtime metadata of a file source node in one object that starts as a mutable builder
 * and, once build() succeeds, becomes its own immutable result. That metadata is an after-read
 * action, several data-binding settings, two name-selection strings, an id, a name, a description,
 * a metrics-update string and a list of updating metrics. Setters and build* methods fill fields
 * while the object is unlocked. build() checks six required fields, wraps the metrics list as
 * unmodifiable and sets the lock flag, after which every mutator throws. equals, isEquivalentTo,
 * hashCode and structuralHashCode all call build() first, so comparing or hashing an incomplete
 * object throws, and comparing a complete one freezes it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.nodes.FileSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Implements both the builder role and the read interface, so build() can return this object
 * itself instead of copying its values into a separate one.
 */
public final class FileSourceRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IFileSourceRtMetadata {
	/**
	 * Required: build() throws if this is still null.
	 */
	private FileSource.AfterReadAction afterReadAction;

	private IDataBindingRtMetadata nameAfterRead;

	private IDataBindingRtMetadata fileIncludeMask;

	private IDataBindingRtMetadata fileExcludeMask;

	private String onAfterReadNameSelection;

	/**
	 * Required, like useFileNameWithoutPath; the other binding fields may stay null through
	 * build().
	 */
	private IDataBindingRtMetadata searchDirectoryRecursive;

	private IDataBindingRtMetadata encoding;

	private String onNameSelection;

	private IDataBindingRtMetadata directory;

	private IDataBindingRtMetadata fileName;

	private IDataBindingRtMetadata useFileNameWithoutPath;

	/**
	 * Required by build(), as are name and description.
	 */
	private UUID id;

	private String name;

	private String description;

	private String metricsUpdate;

	/**
	 * Null stands for an empty list: the setters store null in place of an empty list, and the
	 * getter returns MdList.empty() instead of null. After build() this field holds an
	 * unmodifiable wrapper.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Set once by build() and never cleared; every mutator checks it through checkNotLocked.
	 */
	private boolean _locked = false;

	/**
	 * Private, so instances come only from the two static create methods.
	 */
	private FileSourceRtMetadataBuilder() {
	}

	public FileSourceRtMetadataBuilder setAfterReadAction(FileSource.AfterReadAction value) {
		checkNotLocked();
		afterReadAction = value;

		return this;
	}

	@Override
	public FileSource.AfterReadAction getAfterReadAction() {
		return afterReadAction;
	}

	/**
	 * Replaces the field with a fresh nested builder and returns it, so the caller fills it in
	 * place. The parent keeps that same object, so later changes made through the returned builder
	 * show up here. Calling this twice discards the first nested builder.
	 */
	public DataBindingRtMetadataBuilder buildNameAfterRead() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		nameAfterRead = value;
		return value;
	}

	/**
	 * Passing null clears this optional binding.
	 */
	public FileSourceRtMetadataBuilder setNameAfterRead(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		nameAfterRead = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getNameAfterRead() {
		return nameAfterRead;
	}

	/**
	 * Same pattern as buildNameAfterRead: the returned builder is the stored value.
	 */
	public DataBindingRtMetadataBuilder buildFileIncludeMask() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		fileIncludeMask = value;
		return value;
	}

	public FileSourceRtMetadataBuilder setFileIncludeMask(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		fileIncludeMask = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getFileIncludeMask() {
		return fileIncludeMask;
	}

	/**
	 * Same pattern as buildNameAfterRead: the returned builder is the stored value.
	 */
	public DataBindingRtMetadataBuilder buildFileExcludeMask() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		fileExcludeMask = value;
		return value;
	}

	public FileSourceRtMetadataBuilder setFileExcludeMask(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		fileExcludeMask = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getFileExcludeMask() {
		return fileExcludeMask;
	}

	public FileSourceRtMetadataBuilder setOnAfterReadNameSelection(@Nullable String value) {
		checkNotLocked();
		onAfterReadNameSelection = value;
		return this;
	}

	@Override
	public String getOnAfterReadNameSelection() {
		return onAfterReadNameSelection;
	}

	/**
	 * Same pattern as buildNameAfterRead; building this way is one route to satisfying the
	 * required-field check in build().
	 */
	public DataBindingRtMetadataBuilder buildSearchDirectoryRecursive() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		searchDirectoryRecursive = value;
		return value;
	}

	/**
	 * Not marked nullable: a null passes this setter, but build() then rejects it.
	 */
	public FileSourceRtMetadataBuilder setSearchDirectoryRecursive(IDataBindingRtMetadata value) {
		checkNotLocked();
		searchDirectoryRecursive = value;

		return this;
	}

	@Override
	public IDataBindingRtMetadata getSearchDirectoryRecursive() {
		return searchDirectoryRecursive;
	}

	/**
	 * Same pattern as buildNameAfterRead: the returned builder is the stored value.
	 */
	public DataBindingRtMetadataBuilder buildEncoding() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		encoding = value;
		return value;
	}

	public FileSourceRtMetadataBuilder setEncoding(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		encoding = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getEncoding() {
		return encoding;
	}

	public FileSourceRtMetadataBuilder setOnNameSelection(@Nullable String value) {
		checkNotLocked();
		onNameSelection = value;
		return this;
	}

	@Override
	public String getOnNameSelection() {
		return onNameSelection;
	}

	/**
	 * Same pattern as buildNameAfterRead: the returned builder is the stored value.
	 */
	public DataBindingRtMetadataBuilder buildDirectory() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		directory = value;
		return value;
	}

	public FileSourceRtMetadataBuilder setDirectory(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		directory = value;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getDirectory() {
		return directory;
	}

	/**
	 * Same pattern as buildNameAfterRead: the returned builder is the stored value.
	 */
	public DataBindingRtMetadataBuilder buildFileName() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		fileName = value;
		return value;
	}

	public FileSourceRtMetadataBuilder setFileName(@Nullable IDataBindingRtMetadata value) {
		checkNotLocked();
		fileName = value;

		return this;
	}

	@Override
	public IDataBindingRtMetadata getFileName() {
		return fileName;
	}

	/**
	 * Same pattern as buildNameAfterRead; this field is also required by build().
	 */
	public DataBindingRtMetadataBuilder buildUseFileNameWithoutPath() {
		checkNotLocked();
		DataBindingRtMetadataBuilder value = DataBindingRtMetadataBuilder.create();
		useFileNameWithoutPath = value;
		return value;
	}

	/**
	 * Not marked nullable: a null passes this setter, but build() then rejects it.
	 */
	public FileSourceRtMetadataBuilder setUseFileNameWithoutPath(IDataBindingRtMetadata value) {
		checkNotLocked();
		useFileNameWithoutPath = value;

		return this;
	}

	@Override
	public IDataBindingRtMetadata getUseFileNameWithoutPath() {
		return useFileNameWithoutPath;
	}

	/**
	 * The setter accepts null and leaves the required check to build().
	 */
	public FileSourceRtMetadataBuilder setId(UUID value) {
		checkNotLocked();
		id = value;
		return this;
	}

	@Override
	public UUID getId() {
		return id;
	}

	public FileSourceRtMetadataBuilder setName(String value) {
		checkNotLocked();
		name = value;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public FileSourceRtMetadataBuilder setDescription(String value) {
		checkNotLocked();
		description = value;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public FileSourceRtMetadataBuilder setMetricsUpdate(@Nullable String value) {
		checkNotLocked();
		metricsUpdate = value;

		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Creates the list lazily on the first add, then appends a fresh metric builder and returns it
	 * for in-place configuration. The other overload returns this, for chaining.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.<IUpdatingMetricRtMetadata>wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}

		// The field is typed as MdList but is appended to through a List cast, which holds for the
		// list created just above.
		UpdatingMetricRtMetadataBuilder value = UpdatingMetricRtMetadataBuilder.create();
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(value);
		return value;
	}

	/**
	 * Appends a ready-made value and returns this so calls can chain; the list is created lazily,
	 * as in the other overload.
	 */
	public FileSourceRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value) {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.<IUpdatingMetricRtMetadata>wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}

		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(value);
		return this;
	}

	/**
	 * value must be non-null, because isEmpty() is called on it. An empty list is normalised to
	 * null so that an empty list and an absent one look alike. A non-empty list is stored as
	 * given, without this method copying it.
	 */
	public FileSourceRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> value) {
		checkNotLocked();
		if (value.isEmpty()) {
			updatingMetrics = null;
		} else {
			updatingMetrics = value;
		}

		return this;
	}

	/**
	 * Never hands out the null field; callers iterate the result without a null check.
	 */
	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		if (updatingMetrics == null) {
			return MdList.<IUpdatingMetricRtMetadata>empty();
		} else {
			return updatingMetrics;
		}
	}

	/**
	 * Returns an unlocked object with every field null.
	 */
	public static FileSourceRtMetadataBuilder create() {
		return new FileSourceRtMetadataBuilder();
	}

	/**
	 * Copies each value by reference from the source, and the metrics list into a new list, with no
	 * validation. The result is unlocked and must go through build() again.
	 */
	public static FileSourceRtMetadataBuilder create(IFileSourceRtMetadata instance) {
		FileSourceRtMetadataBuilder builder = create();

		builder.afterReadAction = instance.getAfterReadAction();
		builder.nameAfterRead = instance.getNameAfterRead();
		builder.fileIncludeMask = instance.getFileIncludeMask();
		builder.fileExcludeMask = instance.getFileExcludeMask();
		builder.onAfterReadNameSelection = instance.getOnAfterReadNameSelection();
		builder.searchDirectoryRecursive = instance.getSearchDirectoryRecursive();
		builder.encoding = instance.getEncoding();
		builder.onNameSelection = instance.getOnNameSelection();
		builder.directory = instance.getDirectory();
		builder.fileName = instance.getFileName();
		builder.useFileNameWithoutPath = instance.getUseFileNameWithoutPath();
		builder.id = instance.getId();
		builder.name = instance.getName();
		builder.description = instance.getDescription();
		builder.metricsUpdate = instance.getMetricsUpdate();
		// Stores a list even when the source has no metrics, whereas setUpdatingMetrics would
		// store null; equality is unaffected, because the getter treats both alike.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(instance.getUpdatingMetrics()));

		return builder;
	}

	/**
	 * No collection here needs rewrapping; build() is the only place the metrics list gets
	 * wrapped.
	 */
	public void rewrapCollections() {
		// Do nothing.
	}

	/**
	 * A second call on a locked object returns it without rechecking anything. Otherwise the six
	 * required fields are checked in order, and the first null one is named in the exception,
	 * leaving the object unlocked and still editable. Example: with only id missing the exception
	 * names id, and after setId(...) a second build() succeeds.
	 */
	public IFileSourceRtMetadata build() {
		if (_locked) {
			return this;
		}

		if (afterReadAction == null) {
			throw new RtMetadataFieldNotInitializedException("afterReadAction");
		}
		if (searchDirectoryRecursive == null) {
			throw new RtMetadataFieldNotInitializedException("searchDirectoryRecursive");
		}
		if (useFileNameWithoutPath == null) {
			throw new RtMetadataFieldNotInitializedException("useFileNameWithoutPath");
		}
		if (id == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (name == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (description == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		// Wrapped only at lock time, so adds made before build() still work; a null list stays
		// null.
		if (updatingMetrics != null) {
			updatingMetrics = MdCollections.<IUpdatingMetricRtMetadata>unmodifiable(updatingMetrics);
		}

		// Set last, so a failed check above never leaves the object locked with a missing field.
		_locked = true;

		return this;
	}

	/**
	 * Guard at the start of every mutator; once build() has succeeded, any mutation throws
	 * RtMetadataLockedException.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Generic setter keyed by getter name; for example, setFieldValue("getName", "x") sets name.
	 * Keys match exactly, and an unknown key throws IllegalArgumentException after the lock check.
	 * A value of the wrong type throws ClassCastException from the cast. Null is accepted for
	 * every key except getUpdatingMetrics, whose isEmpty() call needs a list.
	 */
	@SuppressWarnings("unchecked")
	public void setFieldValue(String fieldName, Object value) {
		checkNotLocked();

		if (fieldName.equals("getAfterReadAction")) {
			afterReadAction = (FileSource.AfterReadAction) value;
			return;
		}

		if (fieldName.equals("getNameAfterRead")) {
			nameAfterRead = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getFileIncludeMask")) {
			fileIncludeMask = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getFileExcludeMask")) {
			fileExcludeMask = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getOnAfterReadNameSelection")) {
			onAfterReadNameSelection = (String) value;
			return;
		}

		if (fieldName.equals("getSearchDirectoryRecursive")) {
			searchDirectoryRecursive = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getEncoding")) {
			encoding = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getOnNameSelection")) {
			onNameSelection = (String) value;
			return;
		}

		if (fieldName.equals("getDirectory")) {
			directory = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getFileName")) {
			fileName = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getUseFileNameWithoutPath")) {
			useFileNameWithoutPath = (IDataBindingRtMetadata) value;
			return;
		}

		if (fieldName.equals("getId")) {
			id = (UUID) value;
			return;
		}

		if (fieldName.equals("getName")) {
			name = (String) value;
			return;
		}

		if (fieldName.equals("getDescription")) {
			description = (String) value;
			return;
		}

		if (fieldName.equals("getMetricsUpdate")) {
			metricsUpdate = (String) value;
			return;
		}

		// Same normalisation as setUpdatingMetrics: an empty list becomes null.
		if (fieldName.equals("getUpdatingMetrics")) {
			if (((MdList<IUpdatingMetricRtMetadata>) value).isEmpty()) {
				updatingMetrics = null;
				return;
			} else {
				updatingMetrics = (MdList<IUpdatingMetricRtMetadata>) value;
				return;
			}
		}

		throw new IllegalArgumentException("Unknown field: " + fieldName);
	}

	@Override
	public boolean equals(Object obj) {
		// build() runs before the identity check, so even x.equals(x) throws when a required field
		// is missing, and any comparison locks this object.
		build(); // Lock values for the builder.

		if (obj == this) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Accepts any IFileSourceRtMetadata, not only this class, so this object can equal another
		// implementation holding the same values.
		if (!(obj instanceof IFileSourceRtMetadata)) {
			return false;
		}

		IFileSourceRtMetadata o = (IFileSourceRtMetadata) obj;

		// Every field follows one pattern: both null passes, exactly one null fails, and otherwise
		// the two values are compared.
		if (getAfterReadAction() == null) {
			if (o.getAfterReadAction() != null) {
				return false;
			}
		} else if (!afterReadAction.equals(o.getAfterReadAction())) {
			return false;
		}
		// Nested values are compared with isEquivalentTo through a cast. Any value stored in these binding
		// fields must implement IStructurallyComparable or this throws ClassCastException.
		if (getNameAfterRead() == null) {
			if (o.getNameAfterRead() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) nameAfterRead).isEquivalentTo(o.getNameAfterRead())) {
			return false;
		}
		if (getFileIncludeMask() == null) {
			if (o.getFileIncludeMask() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileIncludeMask).isEquivalentTo(o.getFileIncludeMask())) {
			return false;
		}
		if (getFileExcludeMask() == null) {
			if (o.getFileExcludeMask() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileExcludeMask).isEquivalentTo(o.getFileExcludeMask())) {
			return false;
		}
		// Plain string fields compare with String.equals, so the match is case-sensitive.
		if (getOnAfterReadNameSelection() == null) {
			if (o.getOnAfterReadNameSelection() != null) {
				return false;
			}
		} else if (!onAfterReadNameSelection.equals(o.getOnAfterReadNameSelection())) {
			return false;
		}
		if (getSearchDirectoryRecursive() == null) {
			if (o.getSearchDirectoryRecursive() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) searchDirectoryRecursive).isEquivalentTo(o.getSearchDirectoryRecursive())) {
			return false;
		}
		if (getEncoding() == null) {
			if (o.getEncoding() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) encoding).isEquivalentTo(o.getEncoding())) {
			return false;
		}
		if (getOnNameSelection() == null) {
			if (o.getOnNameSelection() != null) {
				return false;
			}
		} else if (!onNameSelection.equals(o.getOnNameSelection())) {
			return false;
		}
		if (getDirectory() == null) {
			if (o.getDirectory() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) directory).isEquivalentTo(o.getDirectory())) {
			return false;
		}
		if (getFileName() == null) {
			if (o.getFileName() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileName).isEquivalentTo(o.getFileName())) {
			return false;
		}
		if (getUseFileNameWithoutPath() == null) {
			if (o.getUseFileNameWithoutPath() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) useFileNameWithoutPath).isEquivalentTo(o.getUseFileNameWithoutPath())) {
			return false;
		}
		// Identity and text fields compare by value, like the enum above.
		if (getId() == null) {
			if (o.getId() != null) {
				return false;
			}
		} else if (!id.equals(o.getId())) {
			return false;
		}
		if (getName() == null) {
			if (o.getName() != null) {
				return false;
			}
		} else if (!name.equals(o.getName())) {
			return false;
		}
		if (getDescription() == null) {
			if (o.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(o.getDescription())) {
			return false;
		}
		if (getMetricsUpdate() == null) {
			if (o.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(o.getMetricsUpdate())) {
			return false;
		}
		// getUpdatingMetrics() substitutes an empty list for null, so an object without metrics
		// and one with an explicitly empty list compare equal here: both iterators yield nothing.
		if (getUpdatingMetrics() == null) {
			if (o.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (o.getUpdatingMetrics() == null) {
				return false;
			}

			// Walks both lists in step, so order matters: [a, b] and [b, a] differ unless a and b
			// are equivalent. A shorter other list fails inside the loop; a longer one fails at
			// the final hasNext check.
			Iterator<IUpdatingMetricRtMetadata> i1 = getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> i2 = o.getUpdatingMetrics().iterator();

			while (i1.hasNext()) {
				if (!i2.hasNext()) {
					return false;
				}

				// Each element of this list must implement IStructurallyComparable, or the cast
				// throws ClassCastException.
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) i1.next(), i2.next())) {
					return false;
				}
			}

			if (i2.hasNext()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean isEquivalentTo(Object obj) {
		// Runs the same field-by-field checks as equals, including the build() call first; the two
		// bodies have to stay in agreement.
		build(); // Lock values for the builder.

		if (obj == this) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof IFileSourceRtMetadata)) {
			return false;
		}

		IFileSourceRtMetadata o = (IFileSourceRtMetadata) obj;

		if (getAfterReadAction() == null) {
			if (o.getAfterReadAction() != null) {
				return false;
			}
		} else if (!afterReadAction.equals(o.getAfterReadAction())) {
			return false;
		}
		// Binding fields are compared through their own isEquivalentTo, with the same cast
		// requirement as in equals.
		if (getNameAfterRead() == null) {
			if (o.getNameAfterRead() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) nameAfterRead).isEquivalentTo(o.getNameAfterRead())) {
			return false;
		}
		if (getFileIncludeMask() == null) {
			if (o.getFileIncludeMask() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileIncludeMask).isEquivalentTo(o.getFileIncludeMask())) {
			return false;
		}
		if (getFileExcludeMask() == null) {
			if (o.getFileExcludeMask() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileExcludeMask).isEquivalentTo(o.getFileExcludeMask())) {
			return false;
		}
		if (getOnAfterReadNameSelection() == null) {
			if (o.getOnAfterReadNameSelection() != null) {
				return false;
			}
		} else if (!onAfterReadNameSelection.equals(o.getOnAfterReadNameSelection())) {
			return false;
		}
		if (getSearchDirectoryRecursive() == null) {
			if (o.getSearchDirectoryRecursive() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) searchDirectoryRecursive).isEquivalentTo(o.getSearchDirectoryRecursive())) {
			return false;
		}
		if (getEncoding() == null) {
			if (o.getEncoding() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) encoding).isEquivalentTo(o.getEncoding())) {
			return false;
		}
		if (getOnNameSelection() == null) {
			if (o.getOnNameSelection() != null) {
				return false;
			}
		} else if (!onNameSelection.equals(o.getOnNameSelection())) {
			return false;
		}
		if (getDirectory() == null) {
			if (o.getDirectory() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) directory).isEquivalentTo(o.getDirectory())) {
			return false;
		}
		if (getFileName() == null) {
			if (o.getFileName() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileName).isEquivalentTo(o.getFileName())) {
			return false;
		}
		if (getUseFileNameWithoutPath() == null) {
			if (o.getUseFileNameWithoutPath() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) useFileNameWithoutPath).isEquivalentTo(o.getUseFileNameWithoutPath())) {
			return false;
		}
		if (getId() == null) {
			if (o.getId() != null) {
				return false;
			}
		} else if (!id.equals(o.getId())) {
			return false;
		}
		if (getName() == null) {
			if (o.getName() != null) {
				return false;
			}
		} else if (!name.equals(o.getName())) {
			return false;
		}
		if (getDescription() == null) {
			if (o.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(o.getDescription())) {
			return false;
		}
		if (getMetricsUpdate() == null) {
			if (o.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(o.getMetricsUpdate())) {
			return false;
		}
		// Same ordered list walk as in equals: an absent list and an empty one are treated alike,
		// and element order counts.
		if (getUpdatingMetrics() == null) {
			if (o.getUpdatingMetrics() != null) {
				return false;
			}
		} else {
			if (o.getUpdatingMetrics() == null) {
				return false;
			}

			Iterator<IUpdatingMetricRtMetadata> i1 = getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> i2 = o.getUpdatingMetrics().iterator();

			while (i1.hasNext()) {
				if (!i2.hasNext()) {
					return false;
				}

				if (!StructuralComparison.isEquivalent((IStructurallyComparable) i1.next(), i2.next())) {
					return false;
				}
			}

			if (i2.hasNext()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Must stay identical to structuralHashCode and agree with equals. A field added to one place has to
	 * be added to all four.
	 */
	@Override
	public int hashCode() {
		build(); // Lock values for the builder.

		// Starts at 58 and, for each non-null field in declaration order, multiplies by 31 and
		// adds that field's hash; null fields are skipped rather than counted as zero. Example:
		// with afterReadAction hashing to 5, searchDirectoryRecursive to 7 and the fields between
		// them null, the running value is (58*31+5)*31+7 = 1803*31+7 = 55900. Arithmetic wraps on
		// int overflow.
		int hash = 58;

		if (afterReadAction != null) {
			hash = (hash * 31) + afterReadAction.hashCode();
		}
		// Binding fields use structuralHashCode, so the hash tracks the isEquivalentTo comparison
		// that equals applies to them.
		if (nameAfterRead != null) {
			hash = (hash * 31) + ((IStructurallyComparable) nameAfterRead).structuralHashCode();
		}
		if (fileIncludeMask != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileIncludeMask).structuralHashCode();
		}
		if (fileExcludeMask != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileExcludeMask).structuralHashCode();
		}
		if (onAfterReadNameSelection != null) {
			hash = (hash * 31) + onAfterReadNameSelection.hashCode();
		}
		if (searchDirectoryRecursive != null) {
			hash = (hash * 31) + ((IStructurallyComparable) searchDirectoryRecursive).structuralHashCode();
		}
		if (encoding != null) {
			hash = (hash * 31) + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = (hash * 31) + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = (hash * 31) + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = (hash * 31) + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = (hash * 31) + id.hashCode();
		}
		if (name != null) {
			hash = (hash * 31) + name.hashCode();
		}
		if (description != null) {
			hash = (hash * 31) + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = (hash * 31) + metricsUpdate.hashCode();
		}
		// Metric elements are folded in list order, so reordering the list changes the hash, which
		// matches the ordered comparison in equals; an empty list adds nothing.
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata elem : getUpdatingMetrics()) {
				hash = (hash * 31) + StructuralComparison.structuralHashCode(((IStructurallyComparable) elem));
			}
		}

		return hash;
	}

	@Override
	public int structuralHashCode() {
		// Same computation as hashCode, so the structural hash and the ordinary hash of one object
		// are equal.
		build(); // Lock values for the builder.

		int hash = 58;

		if (afterReadAction != null) {
			hash = (hash * 31) + afterReadAction.hashCode();
		}
		if (nameAfterRead != null) {
			hash = (hash * 31) + ((IStructurallyComparable) nameAfterRead).structuralHashCode();
		}
		if (fileIncludeMask != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileIncludeMask).structuralHashCode();
		}
		if (fileExcludeMask != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileExcludeMask).structuralHashCode();
		}
		if (onAfterReadNameSelection != null) {
			hash = (hash * 31) + onAfterReadNameSelection.hashCode();
		}
		if (searchDirectoryRecursive != null) {
			hash = (hash * 31) + ((IStructurallyComparable) searchDirectoryRecursive).structuralHashCode();
		}
		if (encoding != null) {
			hash = (hash * 31) + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = (hash * 31) + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = (hash * 31) + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = (hash * 31) + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = (hash * 31) + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = (hash * 31) + id.hashCode();
		}
		if (name != null) {
			hash = (hash * 31) + name.hashCode();
		}
		if (description != null) {
			hash = (hash * 31) + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = (hash * 31) + metricsUpdate.hashCode();
		}
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata elem : getUpdatingMetrics()) {
				hash = (hash * 31) + StructuralComparison.structuralHashCode(((IStructurallyComparable) elem));
			}
		}

		return hash;
	}

	/**
	 * Delegates to build(), so it validates and locks the same way and returns this object.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}
}
