/*
 * Collects the settings of a file node (encoding, directory and file-name bindings, the
 * without-path flag binding, id, name, description, metrics update and a list of updating metrics)
 * in one mutable object that is also its own finished value. Callers fill it through setters,
 * through nested build* methods that hand back child builders to fill in place, through add
 * methods, or by name through setFieldValue. Calling build() checks the four required fields and
 * then locks the object, after which it returns itself and every mutator throws. equals,
 * isEquivalentTo, hashCode and structuralHashCode all call build() first, so comparing or hashing
 * a builder also validates and locks it.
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

/**
 * Этот класс реализует построение экземпляров для {@link IFileNodeRtMetadata}.
 *
 * <p>Его можно использовать несколькими путями:
 * <ol><li>Создать подстановочный элемент с помощью {@link #create()} и задать все его свойства,
 * затем вынуть из него результирующий {@link IFileNodeRtMetadata} с помощью {@link #build()}.</li>
 * <li>Создать подстановочный элемент с помощью {@link #create(IFileNodeRtMetadata)} и выставить новые свойства,
 * а следом получить результат, вызвав {@link #build()}.</li></ol></p>
 */
public final class FileNodeRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IFileNodeRtMetadata {

	/**
	 * Becomes true in build() and is never reset; checkUnlocked reads it to reject changes, and
	 * build reads it to skip validation on repeat calls.
	 */
	private boolean _locked = false;

	/**
	 * Instances come only from the two static create methods.
	 */
	private FileNodeRtMetadataBuilder() {}

	/**
	 * Описание кодировки создаваемого файла.
	 */
	private IDataBindingRtMetadata encoding;

	/**
	 * Installs a fresh nested binding builder as the encoding and returns it for the caller to
	 * fill; the field holds that same object, so later edits to the returned builder appear in
	 * this node. Any encoding set earlier is discarded.
	 */
	public DataBindingRtMetadataBuilder buildEncoding() {
		checkUnlocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.encoding = builder;
		return builder;
	}

	/**
	 * Null is allowed and clears the encoding; build does not require this field.
	 */
	public FileNodeRtMetadataBuilder setEncoding(@Nullable IDataBindingRtMetadata encoding) {
		checkUnlocked();
		this.encoding = encoding;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getEncoding() {
		return encoding;
	}

	/**
	 * Optional text; build does not check it, and null clears it.
	 */
	public FileNodeRtMetadataBuilder setOnNameSelection(@Nullable String onNameSelection) {
		checkUnlocked();
		this.onNameSelection = onNameSelection;
		return this;
	}

	private String onNameSelection;

	@Override
	public String getOnNameSelection() {
		return onNameSelection;
	}

	/**
	 * Путь к папке, в которой следует разместить создаваемый файл.
	 */
	private IDataBindingRtMetadata directory;

	/**
	 * Works like buildEncoding: the returned child builder is the object stored as the directory.
	 */
	public DataBindingRtMetadataBuilder buildDirectory() {
		checkUnlocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.directory = builder;
		return builder;
	}

	public FileNodeRtMetadataBuilder setDirectory(@Nullable IDataBindingRtMetadata directory) {
		checkUnlocked();
		this.directory = directory;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getDirectory() {
		return directory;
	}

	/**
	 * Имя создаваемого файла.
	 */
	private IDataBindingRtMetadata fileName;

	/**
	 * Works like buildEncoding: the returned child builder is the object stored as the file name.
	 */
	public DataBindingRtMetadataBuilder buildFileName() {
		checkUnlocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.fileName = builder;
		return builder;
	}

	public FileNodeRtMetadataBuilder setFileName(@Nullable IDataBindingRtMetadata fileName) {
		checkUnlocked();
		this.fileName = fileName;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getFileName() {
		return fileName;
	}

	/**
	 * Признак использования имени файла без пути. Обязательное поле.
	 */
	private IDataBindingRtMetadata useFileNameWithoutPath;

	/**
	 * This field is required, so a node built without calling this method or the setter fails in
	 * build.
	 */
	public DataBindingRtMetadataBuilder buildUseFileNameWithoutPath() {
		checkUnlocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.useFileNameWithoutPath = builder;
		return builder;
	}

	/**
	 * Passing null is accepted here, but build then throws RtMetadataFieldNotInitializedException
	 * naming "useFileNameWithoutPath".
	 */
	public FileNodeRtMetadataBuilder setUseFileNameWithoutPath(IDataBindingRtMetadata useFileNameWithoutPath) {
		checkUnlocked();
		this.useFileNameWithoutPath = useFileNameWithoutPath;
		return this;
	}

	@Override
	public IDataBindingRtMetadata getUseFileNameWithoutPath() {
		return useFileNameWithoutPath;
	}

	/**
	 * Идентификатор узла.
	 */
	private UUID id;

	/**
	 * Required; if id is still null at build time, build throws, naming "id".
	 */
	public FileNodeRtMetadataBuilder setId(UUID id) {
		checkUnlocked();
		this.id = id;
		return this;
	}

	@Override
	public UUID getId() {
		return id;
	}

	/**
	 * Имя узла или элемента.
	 */
	private String name;

	/**
	 * Required; if name is still null at build time, build throws, naming "name".
	 */
	public FileNodeRtMetadataBuilder setName(String name) {
		checkUnlocked();
		this.name = name;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Описание узла или элемента.
	 */
	private String description;

	/**
	 * Required; if description is still null at build time, build throws, naming "description".
	 */
	public FileNodeRtMetadataBuilder setDescription(String description) {
		checkUnlocked();
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Optional text that build never validates.
	 */
	private String metricsUpdate;

	public FileNodeRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
		checkUnlocked();
		this.metricsUpdate = metricsUpdate;
		return this;
	}

	@Override
	public String getMetricsUpdate() {
		return metricsUpdate;
	}

	/**
	 * Обновляемые метрики; пустой список хранится как {@code null}.
	 */
	private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

	/**
	 * Creates the mutable list lazily on the first add, then appends a new nested metric builder
	 * and returns it, so the caller fills an element that is already in the list.
	 */
	public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
		checkUnlocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
		}
		final UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(builder);
		return builder;
	}

	/**
	 * Same lazy list creation as the other add method, but appends the given element and returns
	 * this builder for chaining.
	 */
	public FileNodeRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata element) {
		checkUnlocked();
		if (updatingMetrics == null) {
			updatingMetrics = MdCollections.wrapMutable(new
					ArrayList<IUpdatingMetricRtMetadata>());
		}
		((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(element);
		return this;
	}

	/**
	 * An empty collection is stored as null, keeping the rule that no metrics means a null field.
	 * A non-empty collection is kept by reference, not copied, so later changes to the caller's
	 * list show through. Passing null throws NullPointerException at isEmpty.
	 */
	public FileNodeRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> collection) {
		checkUnlocked();
		if (collection.isEmpty()) {
			this.updatingMetrics = null;
			return this;
		}
		this.updatingMetrics = collection;
		return this;
	}

	@Override
	public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
		// Maps the internal null to MdList.empty(), so this getter never returns null.
		if (updatingMetrics == null) {
			return MdList.empty();
		}
		return updatingMetrics;
	}

	/**
	 * Returns an unlocked builder with every field null.
	 */
	public static FileNodeRtMetadataBuilder create() {
		return new FileNodeRtMetadataBuilder();
	}

	/**
	 * Copies references only. Nested bindings are shared with value, not cloned; the metrics list
	 * is copied into a new list. The new builder is unlocked even when value is locked.
	 */
	public static FileNodeRtMetadataBuilder create(IFileNodeRtMetadata value) {
		FileNodeRtMetadataBuilder builder = FileNodeRtMetadataBuilder.create();
		// Fields are assigned directly rather than through the setters, and each getter of value
		// is read exactly once.
		builder.encoding = value.getEncoding();
		builder.onNameSelection = value.getOnNameSelection();
		builder.directory = value.getDirectory();
		builder.fileName = value.getFileName();
		builder.useFileNameWithoutPath = value.getUseFileNameWithoutPath();
		builder.id = value.getId();
		builder.name = value.getName();
		builder.description = value.getDescription();
		builder.metricsUpdate = value.getMetricsUpdate();
		// Copied from the getter's list, so an unset list arrives as an empty list, not as null.
		builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(value.getUpdatingMetrics()));
		return builder;
	}

	/**
	 * Does nothing here; the metrics list is rewrapped only inside build().
	 */
	public void rewrapCollections() {
		// Для этого типа ничего не делает.
	}

	/**
	 * Returns this at once if already locked, so repeated calls skip validation. Otherwise the
	 * required fields are checked in a fixed order: useFileNameWithoutPath, id, name, then
	 * description. Only the first missing one is reported; for example, with both id and name
	 * unset the exception names "id". A failed check leaves the builder unlocked, so the caller
	 * can set the field and call build again.
	 */
	public IFileNodeRtMetadata build() {
		if (_locked) {
			return this;
		}
		if (getUseFileNameWithoutPath() == null) {
			throw new RtMetadataFieldNotInitializedException("useFileNameWithoutPath");
		}
		if (getId() == null) {
			throw new RtMetadataFieldNotInitializedException("id");
		}
		if (getName() == null) {
			throw new RtMetadataFieldNotInitializedException("name");
		}
		if (getDescription() == null) {
			throw new RtMetadataFieldNotInitializedException("description");
		}
		// Swaps the list for the MdCollections unmodifiable wrapper before locking. A null list
		// stays null.
		if (updatingMetrics != null) {
			updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
		}
		// Once set, the lock is never cleared; every setter, build method, add method and
		// setFieldValue then throws RtMetadataLockedException.
		_locked = true;
		return this;
	}

	/**
	 * Called first by every mutator, so a locked node rejects changes before any field is touched.
	 */
	private void checkUnlocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Задаёт поле по имени его геттера.
	 */
	public void setFieldValue(String fieldName, Object value) {
		// Keys are getter names such as "getName", not field names. The value is cast without a
		// check, so a value of the wrong type throws ClassCastException. An unrecognised key falls
		// through to IllegalArgumentException.
		checkUnlocked();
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
			// Applies the same empty-to-null rule as setUpdatingMetrics; a null value throws
			// NullPointerException at isEmpty.
			MdList<IUpdatingMetricRtMetadata> collection = (MdList<IUpdatingMetricRtMetadata>) value;
			if (collection.isEmpty()) {
				this.updatingMetrics = null;
				return;
			}
			this.updatingMetrics = collection;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + fieldName);
	}

	@Override
	public boolean equals(Object other) {
		// Only this side is built, so calling equals locks this builder and throws if one of its
		// required fields is missing.
		build();
		if (other == this) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// The other side can be any IFileNodeRtMetadata implementation, not only this builder.
		if (!(other instanceof IFileNodeRtMetadata)) {
			return false;
		}
		IFileNodeRtMetadata that = (IFileNodeRtMetadata) other;
		// Nested bindings are compared through isEquivalentTo after a cast to
		// IStructurallyComparable, so a binding that does not implement that interface throws
		// ClassCastException. Strings and the UUID are compared with equals.
		if (this.getEncoding() == null) {
			if (that.getEncoding() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.encoding).isEquivalentTo(that.getEncoding())) {
			return false;
		}
		if (this.getOnNameSelection() == null) {
			if (that.getOnNameSelection() != null) {
				return false;
			}
		}
		else if (!this.onNameSelection.equals(that.getOnNameSelection())) {
			return false;
		}
		if (this.getDirectory() == null) {
			if (that.getDirectory() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.directory).isEquivalentTo(that.getDirectory())) {
			return false;
		}
		if (this.getFileName() == null) {
			if (that.getFileName() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.fileName).isEquivalentTo(that.getFileName())) {
			return false;
		}
		if (this.getUseFileNameWithoutPath() == null) {
			if (that.getUseFileNameWithoutPath() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.useFileNameWithoutPath).isEquivalentTo(that.getUseFileNameWithoutPath())) {
			return false;
		}
		if (this.getId() == null) {
			if (that.getId() != null) {
				return false;
			}
		}
		else if (!this.id.equals(that.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (that.getName() != null) {
				return false;
			}
		}
		else if (!this.name.equals(that.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (that.getDescription() != null) {
				return false;
			}
		}
		else if (!this.description.equals(that.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (that.getMetricsUpdate() != null) {
				return false;
			}
		}
		else if (!this.metricsUpdate.equals(that.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (that.getUpdatingMetrics() != null) {
				return false;
			}
		}
		else {
			if (that.getUpdatingMetrics() == null) {
				return false;
			}
			// Elements are compared pairwise in order. A longer this-list fails inside the loop:
			// [a, b] against [a] returns false at the second step. A longer other list is caught
			// by the check after the loop: [a] against [a, b] returns false there.
			Iterator<IUpdatingMetricRtMetadata> thisIter = this.getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> thatIter = that.getUpdatingMetrics().iterator();
			while (thisIter.hasNext()) {
				if (!thatIter.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIter.next(), thatIter.next())) {
					return false;
				}
			}
			if (thatIter.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object other) {
		build();
		if (other == this) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof IFileNodeRtMetadata)) {
			return false;
		}
		IFileNodeRtMetadata that = (IFileNodeRtMetadata) other;
		if (this.getEncoding() == null) {
			if (that.getEncoding() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.encoding).isEquivalentTo(that.getEncoding())) {
			return false;
		}
		if (this.getOnNameSelection() == null) {
			if (that.getOnNameSelection() != null) {
				return false;
			}
		}
		else if (!this.onNameSelection.equals(that.getOnNameSelection())) {
			return false;
		}
		if (this.getDirectory() == null) {
			if (that.getDirectory() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.directory).isEquivalentTo(that.getDirectory())) {
			return false;
		}
		if (this.getFileName() == null) {
			if (that.getFileName() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.fileName).isEquivalentTo(that.getFileName())) {
			return false;
		}
		if (this.getUseFileNameWithoutPath() == null) {
			if (that.getUseFileNameWithoutPath() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable) this.useFileNameWithoutPath).isEquivalentTo(that.getUseFileNameWithoutPath())) {
			return false;
		}
		if (this.getId() == null) {
			if (that.getId() != null) {
				return false;
			}
		}
		else if (!this.id.equals(that.getId())) {
			return false;
		}
		if (this.getName() == null) {
			if (that.getName() != null) {
				return false;
			}
		}
		else if (!this.name.equals(that.getName())) {
			return false;
		}
		if (this.getDescription() == null) {
			if (that.getDescription() != null) {
				return false;
			}
		}
		else if (!this.description.equals(that.getDescription())) {
			return false;
		}
		if (this.getMetricsUpdate() == null) {
			if (that.getMetricsUpdate() != null) {
				return false;
			}
		}
		else if (!this.metricsUpdate.equals(that.getMetricsUpdate())) {
			return false;
		}
		if (this.getUpdatingMetrics() == null) {
			if (that.getUpdatingMetrics() != null) {
				return false;
			}
		}
		else {
			if (that.getUpdatingMetrics() == null) {
				return false;
			}
			Iterator<IUpdatingMetricRtMetadata> thisIter = this.getUpdatingMetrics().iterator();
			Iterator<IUpdatingMetricRtMetadata> thatIter = that.getUpdatingMetrics().iterator();
			while (thisIter.hasNext()) {
				if (!thatIter.hasNext()) {
					return false;
				}
				if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIter.next(), thatIter.next())) {
					return false;
				}
			}
			if (thatIter.hasNext()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Also calls build(), so hashing locks the builder or throws on a missing required field.
		build();
		// Starts at 58, then mixes in each non-null field as 31 * hash + fieldHash. Null fields
		// are skipped rather than added as 0. With every optional field null and no metrics, the
		// result is (((58*31 + hU)*31 + hId)*31 + hName)*31 + hDesc, with int overflow wrapping
		// silently.
		int hash = 58;
		if (encoding != null) {
			// Nested bindings contribute their structuralHashCode, the hash that matches the
			// isEquivalentTo comparison used in equals.
			hash = 31 * hash + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = 31 * hash + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = 31 * hash + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = 31 * hash + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = 31 * hash + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = 31 * hash + id.hashCode();
		}
		if (name != null) {
			hash = 31 * hash + name.hashCode();
		}
		if (description != null) {
			hash = 31 * hash + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = 31 * hash + metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			// Each metric is mixed in list order, so reordering the metrics changes the hash, and
			// an empty list adds nothing.
			Iterator<IUpdatingMetricRtMetadata> iter = this.getUpdatingMetrics().iterator();
			while (iter.hasNext()) {
				hash = hash * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
			}
		}
		return hash;
	}

	@Override
	public int structuralHashCode() {
		// Computes exactly the same value as hashCode, with the same build() side effect.
		build();
		int hash = 58;
		if (encoding != null) {
			hash = 31 * hash + ((IStructurallyComparable) encoding).structuralHashCode();
		}
		if (onNameSelection != null) {
			hash = 31 * hash + onNameSelection.hashCode();
		}
		if (directory != null) {
			hash = 31 * hash + ((IStructurallyComparable) directory).structuralHashCode();
		}
		if (fileName != null) {
			hash = 31 * hash + ((IStructurallyComparable) fileName).structuralHashCode();
		}
		if (useFileNameWithoutPath != null) {
			hash = 31 * hash + ((IStructurallyComparable) useFileNameWithoutPath).structuralHashCode();
		}
		if (id != null) {
			hash = 31 * hash + id.hashCode();
		}
		if (name != null) {
			hash = 31 * hash + name.hashCode();
		}
		if (description != null) {
			hash = 31 * hash + description.hashCode();
		}
		if (metricsUpdate != null) {
			hash = 31 * hash + metricsUpdate.hashCode();
		}
		if (this.getUpdatingMetrics() != null) {
			Iterator<IUpdatingMetricRtMetadata> iter = this.getUpdatingMetrics().iterator();
			while (iter.hasNext()) {
				hash = hash * 31 + StructuralComparison.structuralHashCode((IStructurallyComparable) iter.next());
			}
		}
		return hash;
	}

	/**
	 * Delegates to build(), so it applies the same validation and locking and returns this same
	 * object.
	 */
	public IRtMetadata toRtMetadata() {
		return build();
	}

}
