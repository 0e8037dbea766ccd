/*
 * Runtime metadata with no fields: both create methods return one shared instance, and every
 * object implementing the interface counts as equal to it. Because INSTANCE is shared, the first
 * call anywhere to build(), equals, isEquivalentTo or either hash method locks it for all callers.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

/**
 * Реализация {@link IFileExtensionValueSourceRtMetadata}
 */
public final class FileExtensionValueSourceRtMetadataBuilder
	implements IRtMetadataBuilder, IStructurallyComparable, 
		IFileExtensionValueSourceRtMetadata {

	private final static FileExtensionValueSourceRtMetadataBuilder INSTANCE =
		new FileExtensionValueSourceRtMetadataBuilder();

	/* constructors */

	private FileExtensionValueSourceRtMetadataBuilder() {
	}

	public static FileExtensionValueSourceRtMetadataBuilder create() {
		return INSTANCE;
	}

	/**
	 * The argument is ignored because there is nothing to copy.
	 */
	public static FileExtensionValueSourceRtMetadataBuilder create(IFileExtensionValueSourceRtMetadata metadata) {
		return create();
	}

	public void rewrapCollections() {}

	public IFileExtensionValueSourceRtMetadata build() {
		if (_locked) {
			return this;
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
	 * No field name is accepted. Before the shared instance is locked, every call throws
	 * IllegalArgumentException; after that, RtMetadataLockedException is thrown instead.
	 */
	public void setFieldValue(String fieldName, Object value) {
		checkNotLocked();


		throw new IllegalArgumentException("Unknown field: " + fieldName);
	}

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
		// Having no fields to compare, any IFileExtensionValueSourceRtMetadata is equal; the
		// constant 58 in both hash methods keeps the hashes consistent with that.
		if (!(object instanceof IFileExtensionValueSourceRtMetadata)) {
			return false;
		}
		return true;
	}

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
		if (!(object instanceof IFileExtensionValueSourceRtMetadata)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		build();
		return 58;
	}

	@Override
	public int structuralHashCode() {
		build();
		return 58;
	}

	public IRtMetadata toRtMetadata() {
		return build();
	}

	private boolean _locked = false;
}
