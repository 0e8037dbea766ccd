/*
 * Holds a group link's id, direction, node and participants group in a mutable builder that is
 * itself the returned metadata value. Setters and the buildNode/buildGroup helpers change fields
 * until build() sets the lock flag, after which every mutator throws RtMetadataLockedException. No
 * field is required, so build() never fails. Equality, structural equivalence and both hash codes
 * call build() first, so comparing or hashing an instance freezes it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.esb.api.nodes.GroupLink;

import java.util.UUID;

public final class GroupLinkRtMetadataBuilder
    implements IRtMetadataBuilder,
        IStructurallyComparable,
        IGroupLinkRtMetadata {
	private UUID id;
	private GroupLink.LinkDirection direction;
	private INodeRtMetadata node;
	private IParticipantsGroupRtMetadata group;
	/**
	 * Set by build() and never cleared; checkNotLocked() reads it before every mutation.
	 */
	private boolean _locked = false;

	private GroupLinkRtMetadataBuilder() {}

	public GroupLinkRtMetadataBuilder setId(@Nullable UUID value) {
		checkNotLocked();
		this.id = value;
		return this;
	}

	@Override
	public UUID getId() {
		return id;
	}

	public GroupLinkRtMetadataBuilder setDirection(@Nullable GroupLink.LinkDirection value) {
		checkNotLocked();
		this.direction = value;
		return this;
	}

	@Override
	public GroupLink.LinkDirection getDirection() {
		return direction;
	}

	/**
	 * Creates a fresh child builder, installs it as the node and hands it back for the caller to
	 * fill in. This builder's build() only sets its own flag, so the child stays mutable
	 * afterwards.
	 */
	public NodeRtMetadataBuilder buildNode() {
		checkNotLocked();
		NodeRtMetadataBuilder _builder = NodeRtMetadataBuilder.create();
		this.node = _builder;
		return _builder;
	}

	public GroupLinkRtMetadataBuilder setNode(@Nullable INodeRtMetadata value) {
		checkNotLocked();
		this.node = value;
		return this;
	}

	@Nullable
	@Override
	public INodeRtMetadata getNode() {
		return node;
	}

	/**
	 * Same pattern as buildNode(); a later setGroup() or buildGroup() replaces the returned child.
	 */
	public ParticipantsGroupRtMetadataBuilder buildGroup() {
		checkNotLocked();
		ParticipantsGroupRtMetadataBuilder _builder = ParticipantsGroupRtMetadataBuilder.create();
		this.group = _builder;
		return _builder;
	}

	public GroupLinkRtMetadataBuilder setGroup(@Nullable IParticipantsGroupRtMetadata value) {
		checkNotLocked();
		this.group = value;
		return this;
	}

	@Nullable
	@Override
	public IParticipantsGroupRtMetadata getGroup() {
		return group;
	}

	public static GroupLinkRtMetadataBuilder create() {
		return new GroupLinkRtMetadataBuilder();
	}

	/**
	 * Copies the four fields from any implementation by reference, so node and group are shared
	 * with the source rather than copied. The new builder starts unlocked even when the source is
	 * locked.
	 */
	public static GroupLinkRtMetadataBuilder create(IGroupLinkRtMetadata metadata) {
		GroupLinkRtMetadataBuilder _builder = GroupLinkRtMetadataBuilder.create();
		_builder.id = metadata.getId();
		_builder.direction = metadata.getDirection();
		_builder.node = metadata.getNode();
		_builder.group = metadata.getGroup();
		return _builder;
	}

	/**
	 * There are no collection fields here, so there is nothing to rewrap.
	 */
	public void rewrapCollections() {
	}

	/**
	 * Idempotent: a second call returns the same locked instance unchanged.
	 */
	public IGroupLinkRtMetadata build() {
		if (_locked) {
			return this;
		}
		_locked = true;
		return this;
	}
	public IRtMetadata toRtMetadata() {
		return build();
	}

	private void checkNotLocked() {
		if (_locked) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Keys are the getter names, e.g. "getNode"; a value of the wrong type fails with
	 * ClassCastException, and any other key with IllegalArgumentException after the lock check.
	 */
	public void setFieldValue(String name, Object value) {
		checkNotLocked();
		if (name.equals("getId")) {
			this.id = (UUID)value;
			return;
		} else if (name.equals("getDirection")) {
			this.direction = (GroupLink.LinkDirection)value;
			return;
		} else if (name.equals("getNode")) {
			this.node = (INodeRtMetadata)value;
			return;
		} else if (name.equals("getGroup")) {
			this.group = (IParticipantsGroupRtMetadata)value;
			return;
		}
		throw new IllegalArgumentException("Unknown field: " + name);
	}

	/**
	 * Accepts any IGroupLinkRtMetadata, not only this class. Id and direction use equals; node and
	 * group are cast to IStructurallyComparable and compared with isEquivalentTo, so a node or
	 * group lacking that interface causes ClassCastException. isEquivalentTo() has the same body.
	 */
	@Override
	public boolean equals(Object otherObject) {
		build();
		if (otherObject == this) {
			return true;
		}
		if (otherObject == null) {
			return false;
		}
		if (!(otherObject instanceof IGroupLinkRtMetadata)) {
			return false;
		}
		IGroupLinkRtMetadata other = (IGroupLinkRtMetadata)otherObject;
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		}
		else if (!id.equals(other.getId())) {
			return false;
		}
		if (getDirection() == null) {
			if (other.getDirection() != null) {
				return false;
			}
		}
		else if (!direction.equals(other.getDirection())) {
			return false;
		}
		if (getNode() == null) {
			if (other.getNode() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable)node).isEquivalentTo(other.getNode())) {
			return false;
		}
		if (getGroup() == null) {
			if (other.getGroup() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable)group).isEquivalentTo(other.getGroup())) {
			return false;
		}
		return true;
	}

	@Override
	public boolean isEquivalentTo(Object otherObject) {
		build();
		if (otherObject == this) {
			return true;
		}
		if (otherObject == null) {
			return false;
		}
		if (!(otherObject instanceof IGroupLinkRtMetadata)) {
			return false;
		}
		IGroupLinkRtMetadata other = (IGroupLinkRtMetadata)otherObject;
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		}
		else if (!id.equals(other.getId())) {
			return false;
		}
		if (getDirection() == null) {
			if (other.getDirection() != null) {
				return false;
			}
		}
		else if (!direction.equals(other.getDirection())) {
			return false;
		}
		if (getNode() == null) {
			if (other.getNode() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable)node).isEquivalentTo(other.getNode())) {
			return false;
		}
		if (getGroup() == null) {
			if (other.getGroup() != null) {
				return false;
			}
		}
		else if (!((IStructurallyComparable)group).isEquivalentTo(other.getGroup())) {
			return false;
		}
		return true;
	}

	/**
	 * Starts from 58 and folds 31 * h + fieldHash only for non-null fields, using structural
	 * hashes for node and group to match equals. With every field null the result is 58; with only
	 * id set and hashing to 5 it is 31 * 58 + 5 = 1803.
	 */
	@Override
	public int hashCode() {
		build();
		int _hashCode = 58;
		if (id != null) {
			_hashCode = 31 * _hashCode + (id.hashCode());
		}
		if (direction != null) {
			_hashCode = 31 * _hashCode + (direction.hashCode());
		}
		if (node != null) {
			_hashCode = 31 * _hashCode + (((IStructurallyComparable)node).structuralHashCode());
		}
		if (group != null) {
			_hashCode = 31 * _hashCode + (((IStructurallyComparable)group).structuralHashCode());
		}
		return _hashCode;
	}

	/**
	 * Computes the same fold as hashCode().
	 */
	@Override
	public int structuralHashCode() {
		build();
		int _hashCode = 58;
		if (id != null) {
			_hashCode = 31 * _hashCode + (id.hashCode());
		}
		if (direction != null) {
			_hashCode = 31 * _hashCode + (direction.hashCode());
		}
		if (node != null) {
			_hashCode = 31 * _hashCode + (((IStructurallyComparable)node).structuralHashCode());
		}
		if (group != null) {
			_hashCode = 31 * _hashCode + (((IStructurallyComparable)group).structuralHashCode());
		}
		return _hashCode;
	}
}
