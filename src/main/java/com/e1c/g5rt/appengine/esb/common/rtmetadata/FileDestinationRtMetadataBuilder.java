/*
 * Collects a file-destination node's settings into one object that serves as both the mutable
 * builder and the finished read-only metadata. The settings are write options, four data bindings,
 * identity strings and a list of metric updates. Values arrive through fluent setters, through
 * build* and add* methods that attach a fresh child builder and return it for the caller to fill,
 * through setFieldValue keyed by getter name, or by copying another instance with
 * create(metadata). build() requires four fields and makes the metric list unmodifiable. Equality
 * and both hash codes run build() first and compare data bindings and metrics structurally rather
 * than by identity.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.nodes.FileDestination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Построитель метаданных времени выполнения узла типа "Файл (назначение)".
 */
public final class FileDestinationRtMetadataBuilder
	implements IRtMetadataBuilder, IStructurallyComparable, 
		IFileDestinationRtMetadata {
	/**
	 * This builder is also the built object: build() validates, locks and returns this same
	 * instance. After that, every setter and setFieldValue throw RtMetadataLockedException.
	 */
	private boolean allowNullBody;

	/**
	 * The field is a primitive flag, so it starts false and build() never rejects it as unset.
	 */
	public FileDestinationRtMetadataBuilder setAllowNullBody(boolean allowNullBody) {
		checkNotLocked();
		this.allowNullBody = allowNullBody;
		return this;
	}

	@Override
	public boolean getAllowNullBody() {
		return allowNullBody;
	}

	/**
	 * Optional; comparisons use the enum's own equals and hashCode, not a structural comparison.
	 */
	private FileDestination.ExistingFileAction existingFileAction;

	public FileDestinationRtMetadataBuilder setExistingFileAction(@Nullable FileDestination.ExistingFileAction existingFileAction) {
		checkNotLocked();
		this.existingFileAction = existingFileAction;
		return this;
	}

	@Override
	public FileDestination.ExistingFileAction getExistingFileAction() {
		return existingFileAction;
	}

	/**
	 * Optional, like directory and fileName: build() accepts null here, null matches only null in
	 * comparisons, and a null value adds nothing to the hash.
	 */
	private IDataBindingRtMetadata encoding;

	/**
	 * Добавляет построитель метаданных {@link IDataBindingRtMetadata}.
	 *
	 * @return builder {@link DataBindingRtMetadataBuilder}
	 */
	public DataBindingRtMetadataBuilder buildEncoding() {
		checkNotLocked();
		// Each call replaces any earlier encoding with a new, empty child builder that the caller
		// fills in place; this class's build() neither builds nor validates that child.
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		encoding = builder;
		return builder;
	}

	public FileDestinationRtMetadataBuilder setEncoding(@Nullable IDataBindingRtMetadata encoding) {
		checkNotLocked();
		this.encoding = encoding;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getEncoding() {
		return encoding;
	}

	private String onNameSelection;

	public FileDestinationRtMetadataBuilder setOnNameSelection(@Nullable String onNameSelection) {
		checkNotLocked();
		this.onNameSelection = onNameSelection;
		return this;
	}

	@Override
	public String getOnNameSelection() {
		return onNameSelection;
	}

	private IDataBindingRtMetadata directory;

	/**
	 * Добавляет построитель метаданных {@link IDataBindingRtMetadata}.
	 *
	 * @return builder {@link DataBindingRtMetadataBuilder}
	 */
	public DataBindingRtMetadataBuilder buildDirectory() {
		checkNotLocked();
		// Same pattern as buildEncoding: any previous directory value, builder or not, is
		// discarded.
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		directory = builder;
		return builder;
	}

	public FileDestinationRtMetadataBuilder setDirectory(@Nullable IDataBindingRtMetadata directory) {
		checkNotLocked();
		this.directory = directory;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getDirectory() {
		return directory;
	}

	private IDataBindingRtMetadata fileName;

	/**
	 * Добавляет построитель метаданных {@link IDataBindingRtMetadata}.
	 *
	 * @return builder {@link DataBindingRtMetadataBuilder}
	 */
	public DataBindingRtMetadataBuilder buildFileName() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		fileName = builder;
		return builder;
	}

	public FileDestinationRtMetadataBuilder setFileName(@Nullable IDataBindingRtMetadata fileName) {
		checkNotLocked();
		this.fileName = fileName;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getFileName() {
		return fileName;
	}

	/**
	 * Unlike the other three bindings, this one is required: build() checks it first and throws
	 * RtMetadataFieldNotInitializedException naming it while it is still null.
	 */
	private IDataBindingRtMetadata useFileNameWithoutPath;

	/**
	 * Добавляет построитель метаданных {@link IDataBindingRtMetadata}.
	 *
	 * @return builder {@link DataBindingRtMetadataBuilder}
	 */
	public DataBindingRtMetadataBuilder buildUseFileNameWithoutPath() {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		useFileNameWithoutPath = builder;
		return builder;
	}

	public FileDestinationRtMetadataBuilder setUseFileNameWithoutPath(IDataBindingRtMetadata useFileNameWithoutPath) {
		checkNotLocked();
		this.useFileNameWithoutPath = useFileNameWithoutPath;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getUseFileNameWithoutPath() {
		return useFileNameWithoutPath;
	}

	/**
	 * id, name and description are also required by build(); onNameSelection and metricsUpdate may
	 * stay null.
	 */
	private UUID id;

	public FileDestinationRtMetadataBuilder setId(UUID id) {
		checkNotLocked();
		this.id = id;
		return this;
	}

	@Override
	public UUID getId() {
		return id;
	}

	private String name;

	public FileDestinationRtMetadataBuilder setName(String name) {
		checkNotLocked();
		this.name = name;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	private String description;

	public FileDestinationRtMetadataBuilder setDescription(String description) {
		checkNotLocked();
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	private String metricsUpdate;

	public FileDestinationRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
		checkNotLocked();
		this.metricsUpdate = metricsUpdate;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Null stands for an empty list. setUpdatingMetrics and setFieldValue turn an empty list into
	 * null, and getUpdatingMetrics turns null back into MdList.empty(), so the getter never
	 * returns null.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Добавляет построитель метаданных {@link IUpdatingMetricRtMetadata}.
	 *
	 * @return builder {@link UpdatingMetricRtMetadataBuilder}.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkNotLocked();
		// The list is created only on the first add, so a builder that never receives a metric
		// keeps the field null.
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		// The new child builder is appended and returned, so the caller fills it in place; it sits
		// unbuilt in the list.
		UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List) updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Appends the given element by reference. The list keeps insertion order, and equals and both
	 * hash codes depend on that order.
	 */
	public FileDestinationRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata updatingMetric) {
		checkNotLocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List) updatingMetrics).add(updatingMetric);
		return this;
	}

	public FileDestinationRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> updatingMetrics) {
		checkNotLocked();
		// A null argument fails here with NullPointerException. An empty list is stored as null,
		// like a builder that never had metrics; any other list is stored by reference, not
		// copied.
		if (updatingMetrics.isEmpty()) {
			this.updatingMetrics = null;
			return this;
		}

		this.updatingMetrics = updatingMetrics;
		return this;
	}

	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		if (updatingMetrics == null) {
			return MdList.empty();
		}

		return updatingMetrics;
	}

	/* constructors */

	private FileDestinationRtMetadataBuilder() {
	}

	/**
	 * The constructor is private, so create() and create(metadata) are the only ways to get an
	 * instance.
	 */
	public static FileDestinationRtMetadataBuilder create() {
		return new FileDestinationRtMetadataBuilder();
	}

	/**
	 * Takes every value as the source's getters return it, the list as a new copy, with no
	 * validation. The new builder is unlocked even if the source was already built.
	 */
	public static FileDestinationRtMetadataBuilder create(IFileDestinationRtMetadata metadata) {
		FileDestinationRtMetadataBuilder builder = create();

		builder.allowNullBody = metadata.getAllowNullBody();

		builder.existingFileAction = metadata.getExistingFileAction();

		builder.encoding = metadata.getEncoding();

		builder.onNameSelection = metadata.getOnNameSelection();

		builder.directory = metadata.getDirectory();

		builder.fileName = metadata.getFileName();

		builder.useFileNameWithoutPath = metadata.getUseFileNameWithoutPath();

		builder.id = metadata.getId();
		builder.name = metadata.getName();
		builder.description = metadata.getDescription();
		builder.metricsUpdate = metadata.getMetricsUpdate();
		// Even an empty source list is kept here as a non-null empty list, unlike in
		// setUpdatingMetrics; the getter, equality and hashing treat both cases alike because they
		// only iterate the list.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(metadata.getUpdatingMetrics()));

		return builder;
	}

	public void rewrapCollections() {}

	public IFileDestinationRtMetadata build() {
		// After one successful build, repeat calls return at once without checking the fields
		// again.
		if (_locked) {
			return this;
		}

		// Required fields are checked in this order, and the first null one is named. For example,
		// a builder with only name set fails on useFileNameWithoutPath. A failure leaves the
		// object unlocked, so the caller can set the field and call build() again.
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
		// Only the list itself is wrapped; the metric builders inside it and the data-binding
		// builders are not built here.
		if (updatingMetrics != null) {
			updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
		}
		_locked = true;
		return this;
	}

	/**
	 * Every mutator calls this first, so a locked object is never partly changed.
	 */
	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Sets a field by the name of its getter, for example "getName", bypassing the public setters.
	 * A value of the wrong type throws ClassCastException, and null for "getAllowNullBody" throws
	 * NullPointerException on unboxing. Unknown names throw IllegalArgumentException.
	 */
	public void setFieldValue(String fieldName, Object value) {
		checkNotLocked();

		if (fieldName.equals("getAllowNullBody")) {
			allowNullBody = (Boolean) value;
			return;
		}

		if (fieldName.equals("getExistingFileAction")) {
			existingFileAction = (FileDestination.ExistingFileAction) value;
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
		if (fieldName.equals("getUpdatingMetrics")) {
			// As in setUpdatingMetrics, an empty list becomes null and a null value throws
			// NullPointerException; a non-empty list is cast raw and stored without copying.
			if (((MdList) value).isEmpty()) {
				this.updatingMetrics = null;
				return;
			}
			this.updatingMetrics = (MdList) value;
			return;
		}

		throw new IllegalArgumentException("Unknown field: " + fieldName);
	}

	/**
	 * Calls build() first. Comparing an object whose required field is still null therefore throws
	 * RtMetadataFieldNotInitializedException, and a successful call leaves this object locked. The
	 * other side may be any IFileDestinationRtMetadata and is read only through its getters.
	 */
	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean equals(Object object) {
		build();
		if (object == this) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (!(object instanceof IFileDestinationRtMetadata)) {
			return false;
		}
		IFileDestinationRtMetadata other = (IFileDestinationRtMetadata) object;
		if (this.allowNullBody != other.getAllowNullBody()) {
			return false;
		}
		if (this.getExistingFileAction() == null) {
			if (other.getExistingFileAction() != null) {
				return false;
			}
		} else if (!existingFileAction.equals(other.getExistingFileAction())) {
			return false;
		}
		// Data bindings are compared structurally. The builder's own value must implement
		// IStructurallyComparable, or the cast throws ClassCastException.
		if (this.getEncoding() == null) {
			if (other.getEncoding() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) encoding).isEquivalentTo(other.getEncoding())) {
			return false;
		}
		if (this.getOnNameSelection() == null) {
			if (other.getOnNameSelection() != null) {
				return false;
			}
		} else if (!onNameSelection.equals(other.getOnNameSelection())) {
			return false;
		}
		if (this.getDirectory() == null) {
			if (other.getDirectory() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) directory).isEquivalentTo(other.getDirectory())) {
			return false;
		}
		if (this.getFileName() == null) {
			if (other.getFileName() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileName).isEquivalentTo(other.getFileName())) {
			return false;
		}
		if (this.getUseFileNameWithoutPath() == null) {
			if (other.getUseFileNameWithoutPath() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) useFileNameWithoutPath).isEquivalentTo(other.getUseFileNameWithoutPath())) {
			return false;
		}
		if (this.getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!name.equals(other.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(other.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (other.getUpdatingMetrics() == null) {
			return false;
		} else {
			// Metrics are compared pairwise in list order, and the lengths must match. For
			// example, [a, b] against [a] runs out of other elements at b and returns false, and
			// [a, b] against [b, a] fails unless a is equivalent to b.
			Iterator<IUpdatingMetricRtMetadata> otherItr = other.getUpdatingMetrics().iterator();
			for (IUpdatingMetricRtMetadata item : getUpdatingMetrics()) {
				if (!otherItr.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) item, otherItr.next())) {
					return false;
				}
			}
			if (otherItr.hasNext()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs the same checks in the same order as equals, including the initial build(), so the two
	 * give the same answer for any argument.
	 */
	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean isEquivalentTo(Object object) {
		build();
		if (object == this) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (!(object instanceof IFileDestinationRtMetadata)) {
			return false;
		}
		IFileDestinationRtMetadata other = (IFileDestinationRtMetadata) object;
		if (this.allowNullBody != other.getAllowNullBody()) {
			return false;
		}
		if (this.getExistingFileAction() == null) {
			if (other.getExistingFileAction() != null) {
				return false;
			}
		} else if (!existingFileAction.equals(other.getExistingFileAction())) {
			return false;
		}
		if (this.getEncoding() == null) {
			if (other.getEncoding() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) encoding).isEquivalentTo(other.getEncoding())) {
			return false;
		}
		if (this.getOnNameSelection() == null) {
			if (other.getOnNameSelection() != null) {
				return false;
			}
		} else if (!onNameSelection.equals(other.getOnNameSelection())) {
			return false;
		}
		if (this.getDirectory() == null) {
			if (other.getDirectory() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) directory).isEquivalentTo(other.getDirectory())) {
			return false;
		}
		if (this.getFileName() == null) {
			if (other.getFileName() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) fileName).isEquivalentTo(other.getFileName())) {
			return false;
		}
		if (this.getUseFileNameWithoutPath() == null) {
			if (other.getUseFileNameWithoutPath() != null) {
				return false;
			}
		} else if (!((IStructurallyComparable) useFileNameWithoutPath).isEquivalentTo(other.getUseFileNameWithoutPath())) {
			return false;
		}
		if (this.getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!id.equals(other.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!name.equals(other.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (!description.equals(other.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (other.getMetricsUpdate() != null) {
				return false;
			}
		} else if (!metricsUpdate.equals(other.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (other.getUpdatingMetrics() != null) {
				return false;
			}
		} else if (other.getUpdatingMetrics() == null) {
			return false;
		} else {
			Iterator<IUpdatingMetricRtMetadata> otherItr = other.getUpdatingMetrics().iterator();
			for (IUpdatingMetricRtMetadata item : getUpdatingMetrics()) {
				if (!otherItr.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) item, otherItr.next())) {
					return false;
				}
			}
			if (otherItr.hasNext()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Folds each field into a chain seeded with 58 and multiplied by 31, in the same field order
	 * as equals; int overflow simply wraps. Null fields are skipped, not mixed in as zero. For
	 * example, allowNullBody true gives 31 * 58 + 1 = 1799 before the next field is folded in.
	 * Bindings and metrics use structural hash codes, matching how equals compares them.
	 */
	@Override
	public int hashCode() {
		build();
		int hash = 58;
		hash = (31 * hash) + (allowNullBody ? 1 : 0);
		if (existingFileAction != null) {
			hash = (31 * hash) + existingFileAction.hashCode();
		}
		if (encoding != null) {
			hash = (31 * hash) + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = (31 * hash) + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = (31 * hash) + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = (31 * hash) + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = (31 * hash) + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = (31 * hash) + id.hashCode();
		}
		if (name != null) {
			hash = (31 * hash) + name.hashCode();
		}
		if (description != null) {
			hash = (31 * hash) + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = (31 * hash) + metricsUpdate.hashCode();
		}
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata item : getUpdatingMetrics()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode((IStructurallyComparable) item);
			}
		}
		return hash;
	}

	/**
	 * Same computation as hashCode, so for a given object the two values are always equal.
	 */
	@Override
	public int structuralHashCode() {
		build();
		int hash = 58;
		hash = (31 * hash) + (allowNullBody ? 1 : 0);
		if (existingFileAction != null) {
			hash = (31 * hash) + existingFileAction.hashCode();
		}
		if (encoding != null) {
			hash = (31 * hash) + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = (31 * hash) + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = (31 * hash) + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = (31 * hash) + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = (31 * hash) + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = (31 * hash) + id.hashCode();
		}
		if (name != null) {
			hash = (31 * hash) + name.hashCode();
		}
		if (description != null) {
			hash = (31 * hash) + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = (31 * hash) + metricsUpdate.hashCode();
		}
		if (getUpdatingMetrics() != null) {
			for (IUpdatingMetricRtMetadata item : getUpdatingMetrics()) {
				hash = (31 * hash) + StructuralComparison.structuralHashCode((IStructurallyComparable) item);
			}
		}

		return hash;
	}

	/**
	 * Delegates to build(), so it validates, throws and locks in the same way.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

	/**
	 * Initialised before the private constructor body runs, so each new instance starts unlocked;
	 * only build() sets it.
	 */
	private boolean _locked = false;
}
