/*
 * Holds a group's id, name and description as runtime metadata. The fields are set through chained
 * setters, through setFieldValue by getter name, or copied from another
 * IParticipantsGroupRtMetadata in create(metadata). Every field may stay null, because build()
 * performs no checks and only sets the lock flag that checkNotLocked reads before each change.
 * equals, isEquivalentTo, hashCode, structuralHashCode and toRtMetadata each call build() first,
 * so any of them also freezes the object against later setters.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.UUID;

/**
 * Builder and finished metadata are the same object. build() freezes it, and later setters or
 * setFieldValue(String, Object) calls throw RtMetadataLockedException.
 */
public final class ParticipantsGroupRtMetadataBuilder implements com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder,
        com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable, IParticipantsGroupRtMetadata {
    private UUID id;


    private String name;


    private String description;


    /**
     * Only build() sets it, and nothing clears it.
     */
    private boolean _locked = false;


    /**
     * Private, so instances come only from the create factories.
     */
    private ParticipantsGroupRtMetadataBuilder() {
    }


    public ParticipantsGroupRtMetadataBuilder setId(@Nullable UUID id) {
        checkNotLocked();
        this.id = id;
        return this;
    }


    @Override
    public UUID getId() {
        return this.id;
    }


    public ParticipantsGroupRtMetadataBuilder setName(@Nullable String name) {
        checkNotLocked();
        this.name = name;
        return this;
    }


    @Override
    public String getName() {
        return this.name;
    }


    public ParticipantsGroupRtMetadataBuilder setDescription(@Nullable String description) {
        checkNotLocked();
        this.description = description;
        return this;
    }


    @Override
    public String getDescription() {
        return this.description;
    }


    public static ParticipantsGroupRtMetadataBuilder create() {
        return new ParticipantsGroupRtMetadataBuilder();
    }


    /**
     * Writes the fields directly instead of calling the setters, so the new builder is unlocked
     * whatever the source's state. It holds the id, name and description values that the source's
     * getters return.
     */
    public static ParticipantsGroupRtMetadataBuilder create(IParticipantsGroupRtMetadata metadata) {
        ParticipantsGroupRtMetadataBuilder builder = create();
        builder.id = metadata.getId();
        builder.name = metadata.getName();
        builder.description = metadata.getDescription();
        return builder;
    }


    public void rewrapCollections() {
    }


    /**
     * No field is validated, so build() never throws, and a call on a locked object simply returns
     * the same instance.
     */
    public IParticipantsGroupRtMetadata build() {
        if (this._locked) {
            return this;
        }
        this._locked = true;
        return this;
    }


    private void checkNotLocked() {
        if (this._locked) {
            throw new RtMetadataLockedException();
        }
    }


    // Sets a field by the name of its getter.
    public void setFieldValue(final String fieldName, final Object fieldValue) {
        // Checked before the name lookup, so on a locked object even an unknown name gives
        // RtMetadataLockedException rather than IllegalArgumentException.
        checkNotLocked();
        // A null fieldName throws NullPointerException here. A value that is not a UUID or String
        // for the matching field throws ClassCastException at the cast, leaving the field
        // unchanged.
        if (fieldName.equals("getId")) {
            this.id = (UUID)fieldValue;
            return;
        }
        if (fieldName.equals("getName")) {
            this.name = (String)fieldValue;
            return;
        }
        if (fieldName.equals("getDescription")) {
            this.description = (String)fieldValue;
            return;
        }
        throw new IllegalArgumentException("Unknown field: " + fieldName);
    }


    @Override
    public boolean equals(Object obj) {
        // Freezes this object as a side effect, so calling equals, or putting the object in a
        // hash-based collection, blocks later setters.
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IParticipantsGroupRtMetadata)) {
            return false;
        }
        IParticipantsGroupRtMetadata other = (IParticipantsGroupRtMetadata)obj;
        // Each field is compared null-safely: two nulls match, a null against a non-null does not,
        // and otherwise the field's own equals decides. The other side is read only through its
        // getters, so any implementation of the interface can match.
        if (getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else if (! this.id.equals(other.getId())) {
            return false;
        }
        if (getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (! this.name.equals(other.getName())) {
            return false;
        }
        if (getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else if (! this.description.equals(other.getDescription())) {
            return false;
        }
        return true;
    }


    @Override
    public boolean isEquivalentTo(Object obj) {
        // Same comparison as equals, field for field.
        build();
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IParticipantsGroupRtMetadata)) {
            return false;
        }
        IParticipantsGroupRtMetadata other = (IParticipantsGroupRtMetadata)obj;
        if (getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else if (! this.id.equals(other.getId())) {
            return false;
        }
        if (getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (! this.name.equals(other.getName())) {
            return false;
        }
        if (getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else if (! this.description.equals(other.getDescription())) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        build();
        // A null field is skipped rather than mixed in as 0, so only non-null fields multiply the
        // running value by 31. For example, with only a name set the result is 31 * 58 +
        // name.hashCode(), which is 1798 plus the name hash. With nothing set it stays 58.
        int result = 58;


        if (this.id != null) {
            result = 31 * result + this.id.hashCode();
        }


        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }


        if (this.description != null) {
            result = 31 * result + this.description.hashCode();
        }


        return result;
    }


    /**
     * Gives the same value as hashCode, matching isEquivalentTo(Object).
     */
    @Override
    public int structuralHashCode() {
        build();
        int result = 58;


        if (this.id != null) {
            result = 31 * result + this.id.hashCode();
        }


        if (this.name != null) {
            result = 31 * result + this.name.hashCode();
        }


        if (this.description != null) {
            result = 31 * result + this.description.hashCode();
        }


        return result;
    }


    /**
     * Delegates to build(), which never throws here and freezes the object.
     */
    public IRtMetadata toRtMetadata() {
        return build();
    }
}
