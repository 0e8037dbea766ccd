package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

/**
 * Structure with no fields: every IElementNameValueSourceRtMetadata equals every other, and all
 * hash to 58.
 */
@SuppressWarnings(value = {})
public final class ElementNameValueSourceRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IElementNameValueSourceRtMetadata {

	// One shared instance for all callers, so the first build() anywhere locks it for everyone.
	private static final ElementNameValueSourceRtMetadataBuilder INSTANCE = new ElementNameValueSourceRtMetadataBuilder();

	private boolean _locked = false;

	private ElementNameValueSourceRtMetadataBuilder() {
	}

	public static ElementNameValueSourceRtMetadataBuilder create() {
		return INSTANCE;
	}

	/**
	 * Возвращает общий экземпляр, так как структура не содержит полей
	 * @param source исходная структура
	 */
	public static ElementNameValueSourceRtMetadataBuilder create(IElementNameValueSourceRtMetadata source) {
		// source is ignored; the shared instance is returned.
		return create();
	}

	public void rewrapCollections() {
		// all collections are locked when building
	}

	public IElementNameValueSourceRtMetadata build() {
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

	@SuppressWarnings(value = "unchecked")
	public void setFieldValue(String name, Object value) {
		// Always throws: RtMetadataLockedException once locked, IllegalArgumentException before
		// that.
		checkNotLocked();
		throw new IllegalArgumentException("Unknown field: " + name);
	}

	@SuppressWarnings(value = "null")
	@Override
	public boolean equals(Object obj) {
		build(); // lock the builder before any operation on it
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IElementNameValueSourceRtMetadata)) {
			return false;
		}
		return true;
	}

	@SuppressWarnings(value = "null")
	@Override
	public boolean isEquivalentTo(Object obj) {
		build(); // lock the builder before any operation on it
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof IElementNameValueSourceRtMetadata)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps hashCode consistent with equals, which treats all instances as
		// equal.
		build(); // lock the builder before any operation on it
		return 58;
	}

	@Override
	public int structuralHashCode() {
		build(); // lock the builder before any operation on it
		return 58;
	}

	public IRtMetadata toRtMetadata() {
		return build();
	}

}
