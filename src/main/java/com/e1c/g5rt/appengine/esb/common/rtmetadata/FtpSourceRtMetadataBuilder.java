/*
 * Holds the runtime settings of an FTP file source, and the same object serves as both the builder
 * and the finished result: it is filled through setters, checked and locked by build(), and then
 * read through the IFtpSourceRtMetadata getters. Every setter, buildX method, addUpdatingMetrics
 * overload and setFieldValue first calls checkNotLocked, so once build() has set the lock flag
 * each write throws RtMetadataLockedException. Most connection and file settings are nested data
 * bindings, either created here by a buildX method and filled in by the caller afterwards, or
 * passed in ready-made. equals, isEquivalentTo, hashCode and structuralHashCode each call build()
 * before reading any field, so comparing or hashing an instance also checks and locks it.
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
 * No separate immutable class is produced: build() returns this same instance, and the lock flag
 * alone separates the writable phase from the read-only one. The constructor is private, so
 * instances come only from the two create methods.
 */
public final class FtpSourceRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable, IFtpSourceRtMetadata
{

    // ~ Constructors
    // =================================================================================================================

    private FtpSourceRtMetadataBuilder()
    {
    }

    // ~ Methods
    // =================================================================================================================

    public FtpSourceRtMetadataBuilder setDownload(boolean value)
    {
        // The lock check comes before the assignment, so a locked object is left unchanged when
        // the exception is thrown. download is a primitive that defaults to false, so build() has
        // nothing to check for it.
        checkNotLocked();
        // Being a primitive, this value enters hashing as 1 or 0 and is compared with != in
        // equals, unlike the reference fields, which are skipped when null.
        download = value;
        return this;
    }

    /**
     * Returns the stored flag directly, with no lock check, so it can be read before or after
     * build().
     */
    @Override
    public boolean getDownload()
    {
        return download;
    }

    public FtpSourceRtMetadataBuilder setAfterReadAction(FileSource.AfterReadAction value)
    {
        // afterReadAction is one of the six fields build() requires, and this setter takes no
        // @Nullable mark. A null passes here but makes build() throw
        // RtMetadataFieldNotInitializedException naming "afterReadAction".
        checkNotLocked();
        afterReadAction = value;
        return this;
    }

    /**
     * Returns null until a value is set. equals compares this value with equals, not structurally.
     */
    @Override
    public FileSource.AfterReadAction getAfterReadAction()
    {
        return afterReadAction;
    }

    public DataBindingRtMetadataBuilder buildNameAfterRead()
    {
        // Each buildX method follows the same pattern: it makes a fresh
        // DataBindingRtMetadataBuilder, stores it in the field and returns it, so the caller fills
        // in the nested binding after this call.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        // The field keeps a reference to the returned builder, not a copy. Whatever the caller
        // sets on it later shows up through getNameAfterRead, and through equals and hashCode, of
        // this object.
        nameAfterRead = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setNameAfterRead(@Nullable IDataBindingRtMetadata value)
    {
        // Replaces whatever the field held before, including a builder made by buildNameAfterRead.
        // That earlier builder is detached, and later edits to it no longer reach this object.
        // Passing null clears the binding.
        checkNotLocked();
        nameAfterRead = value;
        return this;
    }

    /**
     * Returns the stored object as it is. This may be the nested builder the caller is still
     * configuring, so its content can change after this call.
     */
    @Override
    public IDataBindingRtMetadata getNameAfterRead()
    {
        return nameAfterRead;
    }

    public DataBindingRtMetadataBuilder buildFileIncludeMask()
    {
        // Calling this a second time swaps in a new, empty builder and drops the one returned by
        // the first call.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        fileIncludeMask = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setFileIncludeMask(@Nullable IDataBindingRtMetadata value)
    {
        // The include mask is optional: null is accepted, and build() does not check it.
        checkNotLocked();
        fileIncludeMask = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getFileIncludeMask()
    {
        return fileIncludeMask;
    }

    public DataBindingRtMetadataBuilder buildFileExcludeMask()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        fileExcludeMask = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setFileExcludeMask(@Nullable IDataBindingRtMetadata value)
    {
        // Like the include mask, the exclude mask may stay null. A null mask adds nothing to the
        // hash and matches only a null mask on the other side in equals.
        checkNotLocked();
        fileExcludeMask = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getFileExcludeMask()
    {
        return fileExcludeMask;
    }

    public FtpSourceRtMetadataBuilder setOnAfterReadNameSelection(@Nullable String value)
    {
        // This is a plain String, not a data binding, so equals compares it with String.equals and
        // hashCode uses the String hash, not a structural one.
        checkNotLocked();
        onAfterReadNameSelection = value;
        return this;
    }

    @Override
    public String getOnAfterReadNameSelection()
    {
        return onAfterReadNameSelection;
    }

    public DataBindingRtMetadataBuilder buildSearchDirectoryRecursive()
    {
        // searchDirectoryRecursive is required by build(). Calling this method satisfies that
        // check at once, even if the returned nested builder is never filled in, because build()
        // only tests the field for null.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        searchDirectoryRecursive = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setSearchDirectoryRecursive(IDataBindingRtMetadata value)
    {
        // Unlike most binding setters, this one takes no @Nullable mark, which matches build()
        // requiring the field. A null passes here but fails build().
        checkNotLocked();
        searchDirectoryRecursive = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getSearchDirectoryRecursive()
    {
        return searchDirectoryRecursive;
    }

    public DataBindingRtMetadataBuilder buildHost()
    {
        // host is optional in build(). The nested builder returned here is not validated or locked
        // when this object is built.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        host = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setHost(@Nullable IDataBindingRtMetadata value)
    {
        // Passing null clears the host binding. A null binding matches only a null binding on the
        // other side in equals.
        checkNotLocked();
        host = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getHost()
    {
        return host;
    }

    public DataBindingRtMetadataBuilder buildPort()
    {
        // As with the other buildX methods, calling buildPort again replaces the stored builder.
        // Only the most recent one counts in equals and hashCode.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        port = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setPort(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        port = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getPort()
    {
        return port;
    }

    public DataBindingRtMetadataBuilder buildPassword()
    {
        // The password binding is stored and compared like every other binding. It is not treated
        // differently in any shown method.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        password = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        password = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getPassword()
    {
        return password;
    }

    public DataBindingRtMetadataBuilder buildUsername()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        username = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setUsername(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        username = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getUsername()
    {
        return username;
    }

    public DataBindingRtMetadataBuilder buildConnectTimeout()
    {
        // connectTimeout, maximumReconnectAttempts, reconnectDelay and timeout are all optional
        // bindings that build() does not check.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        connectTimeout = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setConnectTimeout(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        connectTimeout = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getConnectTimeout()
    {
        return connectTimeout;
    }

    public DataBindingRtMetadataBuilder buildMaximumReconnectAttempts()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        maximumReconnectAttempts = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setMaximumReconnectAttempts(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        maximumReconnectAttempts = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getMaximumReconnectAttempts()
    {
        return maximumReconnectAttempts;
    }

    public DataBindingRtMetadataBuilder buildReconnectDelay()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        reconnectDelay = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setReconnectDelay(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        reconnectDelay = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getReconnectDelay()
    {
        return reconnectDelay;
    }

    public DataBindingRtMetadataBuilder buildTimeout()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        timeout = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setTimeout(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        timeout = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getTimeout()
    {
        return timeout;
    }

    public DataBindingRtMetadataBuilder buildPassiveMode()
    {
        // passiveMode and changeDirectoryStepwise are held as bindings, not booleans, so their
        // values live inside the nested binding object and are compared structurally.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        passiveMode = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setPassiveMode(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        passiveMode = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getPassiveMode()
    {
        return passiveMode;
    }

    public DataBindingRtMetadataBuilder buildChangeDirectoryStepwise()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        changeDirectoryStepwise = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setChangeDirectoryStepwise(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        changeDirectoryStepwise = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getChangeDirectoryStepwise()
    {
        return changeDirectoryStepwise;
    }

    public DataBindingRtMetadataBuilder buildFileNameEncoding()
    {
        // fileNameEncoding and encoding are separate bindings. Each is hashed and compared on its
        // own, with fileNameEncoding first in both.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        fileNameEncoding = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setFileNameEncoding(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        fileNameEncoding = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getFileNameEncoding()
    {
        return fileNameEncoding;
    }

    public DataBindingRtMetadataBuilder buildEncoding()
    {
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        encoding = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setEncoding(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        encoding = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getEncoding()
    {
        return encoding;
    }

    public FtpSourceRtMetadataBuilder setOnNameSelection(@Nullable String value)
    {
        // Like onAfterReadNameSelection, this String is compared by value with String.equals and
        // may stay null.
        checkNotLocked();
        onNameSelection = value;
        return this;
    }

    @Override
    public String getOnNameSelection()
    {
        return onNameSelection;
    }

    public DataBindingRtMetadataBuilder buildDirectory()
    {
        // The directory binding is optional. build() leaves it null if it was never set.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        directory = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setDirectory(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        directory = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getDirectory()
    {
        return directory;
    }

    public DataBindingRtMetadataBuilder buildFileName()
    {
        // The fileName binding is optional. It is set independently of useFileNameWithoutPath,
        // which is required.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        fileName = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setFileName(@Nullable IDataBindingRtMetadata value)
    {
        checkNotLocked();
        fileName = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getFileName()
    {
        return fileName;
    }

    public DataBindingRtMetadataBuilder buildUseFileNameWithoutPath()
    {
        // useFileNameWithoutPath is required by build(). As with searchDirectoryRecursive,
        // creating the nested builder here is enough to pass that check.
        checkNotLocked();
        final DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
        useFileNameWithoutPath = builder;
        return builder;
    }

    public FtpSourceRtMetadataBuilder setUseFileNameWithoutPath(IDataBindingRtMetadata value)
    {
        // This setter takes no @Nullable mark, matching the requirement in build(). A null stored
        // here, or through setFieldValue, makes build() throw naming "useFileNameWithoutPath".
        checkNotLocked();
        useFileNameWithoutPath = value;
        return this;
    }

    @Override
    public IDataBindingRtMetadata getUseFileNameWithoutPath()
    {
        return useFileNameWithoutPath;
    }

    public FtpSourceRtMetadataBuilder setId(UUID value)
    {
        // id is required by build(). It is compared with UUID.equals and hashed with
        // UUID.hashCode.
        checkNotLocked();
        id = value;
        return this;
    }

    @Override
    public UUID getId()
    {
        return id;
    }

    public FtpSourceRtMetadataBuilder setName(String value)
    {
        // name is required. build() checks only for null, so an empty String passes.
        checkNotLocked();
        name = value;
        return this;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public FtpSourceRtMetadataBuilder setDescription(String value)
    {
        // description is required as well. Of the six required fields it is checked last in
        // build(), so it is named in the exception only when the other five are set.
        checkNotLocked();
        description = value;
        return this;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    public FtpSourceRtMetadataBuilder setMetricsUpdate(@Nullable String value)
    {
        // metricsUpdate is an optional String, distinct from the updatingMetrics list below.
        checkNotLocked();
        metricsUpdate = value;
        return this;
    }

    @Override
    public String getMetricsUpdate()
    {
        return metricsUpdate;
    }

    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics()
    {
        // The list is made lazily. A null field stands for "no metrics", and getUpdatingMetrics
        // turns it into an empty list for readers.
        checkNotLocked();
        if (updatingMetrics == null) {
            // The backing ArrayList is wrapped with MdCollections.wrapMutable, and items are added
            // through a java.util.List cast of the stored MdList.
            updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }
        // The new metric builder is appended before it is returned, so its place in the list is
        // fixed by call order. equals and both hash methods walk the list in that order, so two
        // objects holding the same metrics in a different order compare unequal.
        final UpdatingMetricRtMetadataBuilder builder = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(builder);
        return builder;
    }

    public FtpSourceRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata item)
    {
        // The item is appended as given, without any check of its own. The list is created on
        // first use exactly as in the no-argument overload.
        checkNotLocked();
        if (updatingMetrics == null) {
            updatingMetrics = MdCollections.wrapMutable(new ArrayList<IUpdatingMetricRtMetadata>());
        }
        ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(item);
        return this;
    }

    public FtpSourceRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> items)
    {
        checkNotLocked();
        // An empty list is stored as null, so an empty list and an unset list leave the same
        // state. A null argument throws NullPointerException here, since isEmpty is called on it.
        if (items.isEmpty()) {
            updatingMetrics = null;
            return this;
        }
        // A non-empty list is kept by reference, not copied. A later addUpdatingMetrics appends to
        // this same object through the java.util.List cast.
        updatingMetrics = items;
        return this;
    }

    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics()
    {
        // An unset list comes back as MdList.empty() in place of null. Before build() a set list
        // is returned as the stored object itself; after build() it is the unmodifiable wrapper.
        if (updatingMetrics == null) {
            return MdList.empty();
        }
        return updatingMetrics;
    }

    public static FtpSourceRtMetadataBuilder create()
    {
        // The new builder starts unlocked, with download false and every other field null, so
        // build() will fail until the six required fields are set.
        FtpSourceRtMetadataBuilder builder = new FtpSourceRtMetadataBuilder();
        return builder;
    }

    public static FtpSourceRtMetadataBuilder create(IFtpSourceRtMetadata base)
    {
        // Starts from a blank builder and fills the fields directly, skipping the setters. This is
        // allowed because the new builder is not yet locked.
        FtpSourceRtMetadataBuilder builder = create();
        // The base may be any IFtpSourceRtMetadata, locked or not. Only its getters are used, so
        // base itself is never changed.
        builder.download = base.getDownload();
        builder.afterReadAction = base.getAfterReadAction();
        // Nested bindings are shared with base, not copied. If base still holds a live nested
        // builder, edits to that builder reach both objects.
        builder.nameAfterRead = base.getNameAfterRead();
        builder.fileIncludeMask = base.getFileIncludeMask();
        builder.fileExcludeMask = base.getFileExcludeMask();
        builder.onAfterReadNameSelection = base.getOnAfterReadNameSelection();
        builder.searchDirectoryRecursive = base.getSearchDirectoryRecursive();
        builder.host = base.getHost();
        builder.port = base.getPort();
        builder.password = base.getPassword();
        builder.username = base.getUsername();
        builder.connectTimeout = base.getConnectTimeout();
        builder.maximumReconnectAttempts = base.getMaximumReconnectAttempts();
        builder.reconnectDelay = base.getReconnectDelay();
        builder.timeout = base.getTimeout();
        builder.passiveMode = base.getPassiveMode();
        builder.changeDirectoryStepwise = base.getChangeDirectoryStepwise();
        builder.fileNameEncoding = base.getFileNameEncoding();
        builder.encoding = base.getEncoding();
        builder.onNameSelection = base.getOnNameSelection();
        builder.directory = base.getDirectory();
        builder.fileName = base.getFileName();
        builder.useFileNameWithoutPath = base.getUseFileNameWithoutPath();
        builder.id = base.getId();
        builder.name = base.getName();
        builder.description = base.getDescription();
        builder.metricsUpdate = base.getMetricsUpdate();
        // Every value is taken from base's getters and stored directly, including the nested data
        // bindings; the metrics list is copied into a new list. Required fields missing on base are
        // not checked here; that happens only in build(). An unset list on base arrives as the
        // empty list its getter returns, not as null.
        builder.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(base.getUpdatingMetrics()));
        // The returned builder is unlocked whatever the state of base, so the copy can be changed
        // and rebuilt on its own.
        return builder;
    }

    public void rewrapCollections()
    {
    }

    public IFtpSourceRtMetadata build()
    {
        // A second build() returns at once without checking again. For example, a field set
        // through create(base) and never changed stays as it was when the lock was set.
        if (_locked) {
            return this;
        }
        // Required fields are checked in a fixed order, and only the first one missing is
        // reported. With both id and name null, the exception names "id".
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
        // Only this object's own list is wrapped. The nested bindings and the metric items inside
        // the list are not built or locked here.
        if (updatingMetrics != null) {
            updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
        }
        // The lock is set only after every check has passed. A failed build() leaves the object
        // unlocked, so the caller can set the missing field and call build() again.
        _locked = true;
        // Returns this same instance, so every call to build() or toRtMetadata on one builder
        // yields the same object.
        return this;
    }

    private void checkNotLocked()
    {
        // Used as the first step of every mutating method, so each write after build() fails with
        // RtMetadataLockedException.
        if (_locked) {
            throw new RtMetadataLockedException();
        }
    }

    /**
     * Sets the field that the given getter name reads.
     */
    public void setFieldValue(String getter, Object value)
    {
        // The lock is checked before the name is matched. On a locked object even an unknown
        // getter name gives RtMetadataLockedException, not IllegalArgumentException.
        checkNotLocked();
        // Names are matched with String.equals, so they must be the exact, case-sensitive getter
        // names, such as "getDownload", not field names such as "download".
        if (getter.equals("getDownload")) {
            // The value is cast to Boolean and unboxed into the primitive field. A null value
            // throws NullPointerException, and a value of another type throws ClassCastException.
            this.download = (Boolean)value;
            return;
        }
        if (getter.equals("getAfterReadAction")) {
            // Each branch casts value to the field's type, so a mismatched value throws
            // ClassCastException and leaves the field unchanged.
            this.afterReadAction = (FileSource.AfterReadAction)value;
            return;
        }
        if (getter.equals("getNameAfterRead")) {
            this.nameAfterRead = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getFileIncludeMask")) {
            this.fileIncludeMask = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getFileExcludeMask")) {
            this.fileExcludeMask = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getOnAfterReadNameSelection")) {
            this.onAfterReadNameSelection = (String)value;
            return;
        }
        if (getter.equals("getSearchDirectoryRecursive")) {
            // Setting a required field to null here is accepted. The problem surfaces only when
            // build() runs.
            this.searchDirectoryRecursive = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getHost")) {
            this.host = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getPort")) {
            this.port = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getPassword")) {
            this.password = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getUsername")) {
            this.username = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getConnectTimeout")) {
            this.connectTimeout = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getMaximumReconnectAttempts")) {
            this.maximumReconnectAttempts = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getReconnectDelay")) {
            this.reconnectDelay = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getTimeout")) {
            this.timeout = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getPassiveMode")) {
            this.passiveMode = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getChangeDirectoryStepwise")) {
            this.changeDirectoryStepwise = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getFileNameEncoding")) {
            this.fileNameEncoding = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getEncoding")) {
            this.encoding = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getOnNameSelection")) {
            this.onNameSelection = (String)value;
            return;
        }
        if (getter.equals("getDirectory")) {
            this.directory = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getFileName")) {
            this.fileName = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getUseFileNameWithoutPath")) {
            this.useFileNameWithoutPath = (IDataBindingRtMetadata)value;
            return;
        }
        if (getter.equals("getId")) {
            this.id = (UUID)value;
            return;
        }
        if (getter.equals("getName")) {
            this.name = (String)value;
            return;
        }
        if (getter.equals("getDescription")) {
            this.description = (String)value;
            return;
        }
        if (getter.equals("getMetricsUpdate")) {
            this.metricsUpdate = (String)value;
            return;
        }
        if (getter.equals("getUpdatingMetrics")) {
            // Mirrors setUpdatingMetrics: an empty list is stored as null, and a null value throws
            // NullPointerException on isEmpty.
            if (((MdList<IUpdatingMetricRtMetadata>)value).isEmpty()) {
                updatingMetrics = null;
                return;
            }
            // A non-empty list is kept by reference, like the list passed to setUpdatingMetrics.
            updatingMetrics = (MdList<IUpdatingMetricRtMetadata>)value;
            return;
        }
        // Reached only when no branch matched, so a misspelt getter name fails loudly instead of
        // being ignored.
        throw new IllegalArgumentException("Unknown field: " + getter);
    }

    @Override
    public boolean equals(Object o)
    {
        // build() runs first. Comparing an incomplete instance throws
        // RtMetadataFieldNotInitializedException, and comparing a complete one locks it, so later
        // setter calls on it throw.
        build();
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The test is against the interface, not this class, so any IFtpSourceRtMetadata can
        // compare equal. The other side is read only through its getters.
        if (!(o instanceof IFtpSourceRtMetadata)) {
            return false;
        }
        IFtpSourceRtMetadata other = (IFtpSourceRtMetadata)o;
        // Fields are compared in declaration order, and the first difference returns false.
        if (download != other.getDownload()) {
            return false;
        }
        // For each reference field, null on this side matches only null on the other side. A
        // non-null value is compared by equals, or by isEquivalentTo for bindings.
        if (this.getAfterReadAction() == null) {
            if (other.getAfterReadAction() != null) {
                return false;
            }
        } else if (!afterReadAction.equals(other.getAfterReadAction())) {
            return false;
        }
        if (this.getNameAfterRead() == null) {
            if (other.getNameAfterRead() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)nameAfterRead).isEquivalentTo(other.getNameAfterRead())) {
            return false;
        }
        if (this.getFileIncludeMask() == null) {
            if (other.getFileIncludeMask() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileIncludeMask).isEquivalentTo(other.getFileIncludeMask())) {
            return false;
        }
        if (this.getFileExcludeMask() == null) {
            if (other.getFileExcludeMask() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileExcludeMask).isEquivalentTo(other.getFileExcludeMask())) {
            return false;
        }
        if (this.getOnAfterReadNameSelection() == null) {
            if (other.getOnAfterReadNameSelection() != null) {
                return false;
            }
        } else if (!onAfterReadNameSelection.equals(other.getOnAfterReadNameSelection())) {
            return false;
        }
        if (this.getSearchDirectoryRecursive() == null) {
            if (other.getSearchDirectoryRecursive() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)searchDirectoryRecursive).isEquivalentTo(other.getSearchDirectoryRecursive())) {
            return false;
        }
        if (this.getHost() == null) {
            if (other.getHost() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)host).isEquivalentTo(other.getHost())) {
            return false;
        }
        if (this.getPort() == null) {
            if (other.getPort() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)port).isEquivalentTo(other.getPort())) {
            return false;
        }
        if (this.getPassword() == null) {
            if (other.getPassword() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)password).isEquivalentTo(other.getPassword())) {
            return false;
        }
        if (this.getUsername() == null) {
            if (other.getUsername() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)username).isEquivalentTo(other.getUsername())) {
            return false;
        }
        if (this.getConnectTimeout() == null) {
            if (other.getConnectTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
            return false;
        }
        if (this.getMaximumReconnectAttempts() == null) {
            if (other.getMaximumReconnectAttempts() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)maximumReconnectAttempts).isEquivalentTo(other.getMaximumReconnectAttempts())) {
            return false;
        }
        if (this.getReconnectDelay() == null) {
            if (other.getReconnectDelay() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
            return false;
        }
        if (this.getTimeout() == null) {
            if (other.getTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)timeout).isEquivalentTo(other.getTimeout())) {
            return false;
        }
        if (this.getPassiveMode() == null) {
            if (other.getPassiveMode() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)passiveMode).isEquivalentTo(other.getPassiveMode())) {
            return false;
        }
        if (this.getChangeDirectoryStepwise() == null) {
            if (other.getChangeDirectoryStepwise() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)changeDirectoryStepwise).isEquivalentTo(other.getChangeDirectoryStepwise())) {
            return false;
        }
        if (this.getFileNameEncoding() == null) {
            if (other.getFileNameEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
            return false;
        }
        if (this.getEncoding() == null) {
            if (other.getEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)encoding).isEquivalentTo(other.getEncoding())) {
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
        } else if (!((IStructurallyComparable)directory).isEquivalentTo(other.getDirectory())) {
            return false;
        }
        if (this.getFileName() == null) {
            if (other.getFileName() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileName).isEquivalentTo(other.getFileName())) {
            return false;
        }
        if (this.getUseFileNameWithoutPath() == null) {
            if (other.getUseFileNameWithoutPath() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)useFileNameWithoutPath).isEquivalentTo(other.getUseFileNameWithoutPath())) {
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
        // getUpdatingMetrics returns an empty list in place of null on this side, so an unset list
        // goes through the iteration branch and matches an empty list on the other side.
        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null) {
                return false;
            }
        } else if (other.getUpdatingMetrics() == null) {
            return false;
        } else {
            // The metric lists are compared pairwise in iteration order, and both must run out
            // together: an extra element on either side gives false. Each element of this list is
            // cast to IStructurallyComparable before StructuralComparison.isEquivalent is called.
            Iterator<IUpdatingMetricRtMetadata> it1 = getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> it2 = other.getUpdatingMetrics().iterator();
            while (it1.hasNext()) {
                if (!it2.hasNext()) {
                    return false;
                }
                // Each element of this list is cast to IStructurallyComparable. The other side's
                // element is passed to StructuralComparison.isEquivalent as it is.
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)it1.next(), it2.next())) {
                    return false;
                }
            }
            if (it2.hasNext()) {
                return false;
            }
        }
        // Reached only when every field and every list element has matched.
        return true;
    }

    @Override
    public boolean isEquivalentTo(Object o)
    {
        // Runs the same checks in the same order as equals, including the build() call, so it has
        // the same side effects: an exception for a missing required field, otherwise a lock.
        build();
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof IFtpSourceRtMetadata)) {
            return false;
        }
        IFtpSourceRtMetadata other = (IFtpSourceRtMetadata)o;
        // As in equals, download is the first field compared, and the primitive values are
        // compared with !=.
        if (download != other.getDownload()) {
            return false;
        }
        if (this.getAfterReadAction() == null) {
            if (other.getAfterReadAction() != null) {
                return false;
            }
        } else if (!afterReadAction.equals(other.getAfterReadAction())) {
            return false;
        }
        if (this.getNameAfterRead() == null) {
            if (other.getNameAfterRead() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)nameAfterRead).isEquivalentTo(other.getNameAfterRead())) {
            return false;
        }
        if (this.getFileIncludeMask() == null) {
            if (other.getFileIncludeMask() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileIncludeMask).isEquivalentTo(other.getFileIncludeMask())) {
            return false;
        }
        if (this.getFileExcludeMask() == null) {
            if (other.getFileExcludeMask() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileExcludeMask).isEquivalentTo(other.getFileExcludeMask())) {
            return false;
        }
        if (this.getOnAfterReadNameSelection() == null) {
            if (other.getOnAfterReadNameSelection() != null) {
                return false;
            }
        } else if (!onAfterReadNameSelection.equals(other.getOnAfterReadNameSelection())) {
            return false;
        }
        if (this.getSearchDirectoryRecursive() == null) {
            if (other.getSearchDirectoryRecursive() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)searchDirectoryRecursive).isEquivalentTo(other.getSearchDirectoryRecursive())) {
            return false;
        }
        if (this.getHost() == null) {
            if (other.getHost() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)host).isEquivalentTo(other.getHost())) {
            return false;
        }
        if (this.getPort() == null) {
            if (other.getPort() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)port).isEquivalentTo(other.getPort())) {
            return false;
        }
        if (this.getPassword() == null) {
            if (other.getPassword() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)password).isEquivalentTo(other.getPassword())) {
            return false;
        }
        if (this.getUsername() == null) {
            if (other.getUsername() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)username).isEquivalentTo(other.getUsername())) {
            return false;
        }
        if (this.getConnectTimeout() == null) {
            if (other.getConnectTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
            return false;
        }
        if (this.getMaximumReconnectAttempts() == null) {
            if (other.getMaximumReconnectAttempts() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)maximumReconnectAttempts).isEquivalentTo(other.getMaximumReconnectAttempts())) {
            return false;
        }
        if (this.getReconnectDelay() == null) {
            if (other.getReconnectDelay() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
            return false;
        }
        if (this.getTimeout() == null) {
            if (other.getTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)timeout).isEquivalentTo(other.getTimeout())) {
            return false;
        }
        if (this.getPassiveMode() == null) {
            if (other.getPassiveMode() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)passiveMode).isEquivalentTo(other.getPassiveMode())) {
            return false;
        }
        if (this.getChangeDirectoryStepwise() == null) {
            if (other.getChangeDirectoryStepwise() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)changeDirectoryStepwise).isEquivalentTo(other.getChangeDirectoryStepwise())) {
            return false;
        }
        if (this.getFileNameEncoding() == null) {
            if (other.getFileNameEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
            return false;
        }
        if (this.getEncoding() == null) {
            if (other.getEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)encoding).isEquivalentTo(other.getEncoding())) {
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
        } else if (!((IStructurallyComparable)directory).isEquivalentTo(other.getDirectory())) {
            return false;
        }
        if (this.getFileName() == null) {
            if (other.getFileName() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)fileName).isEquivalentTo(other.getFileName())) {
            return false;
        }
        if (this.getUseFileNameWithoutPath() == null) {
            if (other.getUseFileNameWithoutPath() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable)useFileNameWithoutPath).isEquivalentTo(other.getUseFileNameWithoutPath())) {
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
            Iterator<IUpdatingMetricRtMetadata> it1 = getUpdatingMetrics().iterator();
            Iterator<IUpdatingMetricRtMetadata> it2 = other.getUpdatingMetrics().iterator();
            while (it1.hasNext()) {
                if (!it2.hasNext()) {
                    return false;
                }
                // The metric lists are walked pairwise in order, exactly as in equals.
                if (!StructuralComparison.isEquivalent((IStructurallyComparable)it1.next(), it2.next())) {
                    return false;
                }
            }
            if (it2.hasNext()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // build() runs first, so hashing an incomplete instance throws, and hashing a complete one
        // locks it. Once locked, the fields cannot change, and neither can the value this method
        // computes from them.
        build();
        final int prime = 31;
        // The seed is 58 and each step computes result = 31 * result + h. For example, with
        // download true the first step gives 31 * 58 + 1 = 1799; with download false it gives
        // 1798.
        int result = 58;
        result = prime * result + (download ? 1 : 0);
        // A null field is skipped, not folded in as zero. So an object with only name "x" set and
        // one with only description "x" set end up with the same hash.
        if (afterReadAction != null) {
            result = prime * result + afterReadAction.hashCode();
        }
        if (nameAfterRead != null) {
            // Every non-null data binding is cast to IStructurallyComparable for hashing and comparing.
            // Any IDataBindingRtMetadata passed to a setter must implement that interface, or
            // equals and hashCode throw ClassCastException. The builders made by the buildX
            // methods are used this way throughout.
            result = prime * result + ((IStructurallyComparable)nameAfterRead).structuralHashCode();
        }
        if (fileIncludeMask != null) {
            result = prime * result + ((IStructurallyComparable)fileIncludeMask).structuralHashCode();
        }
        if (fileExcludeMask != null) {
            result = prime * result + ((IStructurallyComparable)fileExcludeMask).structuralHashCode();
        }
        if (onAfterReadNameSelection != null) {
            result = prime * result + onAfterReadNameSelection.hashCode();
        }
        if (searchDirectoryRecursive != null) {
            result = prime * result + ((IStructurallyComparable)searchDirectoryRecursive).structuralHashCode();
        }
        if (host != null) {
            result = prime * result + ((IStructurallyComparable)host).structuralHashCode();
        }
        if (port != null) {
            result = prime * result + ((IStructurallyComparable)port).structuralHashCode();
        }
        if (password != null) {
            result = prime * result + ((IStructurallyComparable)password).structuralHashCode();
        }
        if (username != null) {
            result = prime * result + ((IStructurallyComparable)username).structuralHashCode();
        }
        if (connectTimeout != null) {
            result = prime * result + ((IStructurallyComparable)connectTimeout).structuralHashCode();
        }
        if (maximumReconnectAttempts != null) {
            result = prime * result + ((IStructurallyComparable)maximumReconnectAttempts).structuralHashCode();
        }
        if (reconnectDelay != null) {
            result = prime * result + ((IStructurallyComparable)reconnectDelay).structuralHashCode();
        }
        if (timeout != null) {
            result = prime * result + ((IStructurallyComparable)timeout).structuralHashCode();
        }
        if (passiveMode != null) {
            result = prime * result + ((IStructurallyComparable)passiveMode).structuralHashCode();
        }
        if (changeDirectoryStepwise != null) {
            result = prime * result + ((IStructurallyComparable)changeDirectoryStepwise).structuralHashCode();
        }
        if (fileNameEncoding != null) {
            result = prime * result + ((IStructurallyComparable)fileNameEncoding).structuralHashCode();
        }
        if (encoding != null) {
            result = prime * result + ((IStructurallyComparable)encoding).structuralHashCode();
        }
        if (onNameSelection != null) {
            result = prime * result + onNameSelection.hashCode();
        }
        if (directory != null) {
            result = prime * result + ((IStructurallyComparable)directory).structuralHashCode();
        }
        if (fileName != null) {
            result = prime * result + ((IStructurallyComparable)fileName).structuralHashCode();
        }
        if (useFileNameWithoutPath != null) {
            result = prime * result + ((IStructurallyComparable)useFileNameWithoutPath).structuralHashCode();
        }
        // id, name and description use their standard hashCode, matching the equals comparison
        // used for them.
        if (id != null) {
            result = prime * result + id.hashCode();
        }
        if (name != null) {
            result = prime * result + name.hashCode();
        }
        if (description != null) {
            result = prime * result + description.hashCode();
        }
        if (metricsUpdate != null) {
            result = prime * result + metricsUpdate.hashCode();
        }
        // Each metric's structural hash is folded in list order, so reordering the metrics changes
        // the result. An unset list is empty and adds nothing.
        if (this.getUpdatingMetrics() != null) {
            Iterator<IUpdatingMetricRtMetadata> it = getUpdatingMetrics().iterator();
            while (it.hasNext()) {
                result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable)it.next());
            }
        }
        // The arithmetic uses int, so large sums wrap around as Java defines, and the result can
        // be negative.
        return result;
    }

    @Override
    public int structuralHashCode()
    {
        // Uses the same seed, prime and field order as hashCode, so the two methods return the
        // same number for the same object.
        build();
        final int prime = 31;
        int result = 58;
        // As in hashCode, download contributes 1 or 0, and the nested bindings contribute their
        // structuralHashCode.
        result = prime * result + (download ? 1 : 0);
        if (afterReadAction != null) {
            result = prime * result + afterReadAction.hashCode();
        }
        if (nameAfterRead != null) {
            result = prime * result + ((IStructurallyComparable)nameAfterRead).structuralHashCode();
        }
        if (fileIncludeMask != null) {
            result = prime * result + ((IStructurallyComparable)fileIncludeMask).structuralHashCode();
        }
        if (fileExcludeMask != null) {
            result = prime * result + ((IStructurallyComparable)fileExcludeMask).structuralHashCode();
        }
        if (onAfterReadNameSelection != null) {
            result = prime * result + onAfterReadNameSelection.hashCode();
        }
        if (searchDirectoryRecursive != null) {
            result = prime * result + ((IStructurallyComparable)searchDirectoryRecursive).structuralHashCode();
        }
        if (host != null) {
            result = prime * result + ((IStructurallyComparable)host).structuralHashCode();
        }
        if (port != null) {
            result = prime * result + ((IStructurallyComparable)port).structuralHashCode();
        }
        if (password != null) {
            result = prime * result + ((IStructurallyComparable)password).structuralHashCode();
        }
        if (username != null) {
            result = prime * result + ((IStructurallyComparable)username).structuralHashCode();
        }
        if (connectTimeout != null) {
            result = prime * result + ((IStructurallyComparable)connectTimeout).structuralHashCode();
        }
        if (maximumReconnectAttempts != null) {
            result = prime * result + ((IStructurallyComparable)maximumReconnectAttempts).structuralHashCode();
        }
        if (reconnectDelay != null) {
            result = prime * result + ((IStructurallyComparable)reconnectDelay).structuralHashCode();
        }
        if (timeout != null) {
            result = prime * result + ((IStructurallyComparable)timeout).structuralHashCode();
        }
        if (passiveMode != null) {
            result = prime * result + ((IStructurallyComparable)passiveMode).structuralHashCode();
        }
        if (changeDirectoryStepwise != null) {
            result = prime * result + ((IStructurallyComparable)changeDirectoryStepwise).structuralHashCode();
        }
        if (fileNameEncoding != null) {
            result = prime * result + ((IStructurallyComparable)fileNameEncoding).structuralHashCode();
        }
        if (encoding != null) {
            result = prime * result + ((IStructurallyComparable)encoding).structuralHashCode();
        }
        if (onNameSelection != null) {
            result = prime * result + onNameSelection.hashCode();
        }
        if (directory != null) {
            result = prime * result + ((IStructurallyComparable)directory).structuralHashCode();
        }
        if (fileName != null) {
            result = prime * result + ((IStructurallyComparable)fileName).structuralHashCode();
        }
        if (useFileNameWithoutPath != null) {
            result = prime * result + ((IStructurallyComparable)useFileNameWithoutPath).structuralHashCode();
        }
        if (id != null) {
            result = prime * result + id.hashCode();
        }
        if (name != null) {
            result = prime * result + name.hashCode();
        }
        if (description != null) {
            result = prime * result + description.hashCode();
        }
        if (metricsUpdate != null) {
            result = prime * result + metricsUpdate.hashCode();
        }
        if (this.getUpdatingMetrics() != null) {
            Iterator<IUpdatingMetricRtMetadata> it = getUpdatingMetrics().iterator();
            while (it.hasNext()) {
                result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable)it.next());
            }
        }
        // Because the formula matches hashCode, an object placed in a hash-based collection and
        // one compared structurally hash the same.
        return result;
    }

    public IRtMetadata toRtMetadata()
    {
        // Delegates to build(), so it throws for a missing required field and otherwise returns
        // this object, now locked.
        return build();
    }

    // ~ Instance fields
    // =================================================================================================================

    private boolean download;

    /**
     * Required: build() throws if this is still null.
     */
    private FileSource.AfterReadAction afterReadAction;

    /**
     * Each IDataBindingRtMetadata field is null, a nested builder made by a buildX method, or an
     * object passed to a setter. equals and hashCode cast it to IStructurallyComparable.
     */
    private IDataBindingRtMetadata nameAfterRead;

    private IDataBindingRtMetadata fileIncludeMask;

    private IDataBindingRtMetadata fileExcludeMask;

    private String onAfterReadNameSelection;

    /**
     * Required binding, together with useFileNameWithoutPath.
     */
    private IDataBindingRtMetadata searchDirectoryRecursive;

    private IDataBindingRtMetadata host;

    private IDataBindingRtMetadata port;

    private IDataBindingRtMetadata password;

    private IDataBindingRtMetadata username;

    private IDataBindingRtMetadata connectTimeout;

    private IDataBindingRtMetadata maximumReconnectAttempts;

    private IDataBindingRtMetadata reconnectDelay;

    private IDataBindingRtMetadata timeout;

    private IDataBindingRtMetadata passiveMode;

    private IDataBindingRtMetadata changeDirectoryStepwise;

    private IDataBindingRtMetadata fileNameEncoding;

    private IDataBindingRtMetadata encoding;

    private String onNameSelection;

    private IDataBindingRtMetadata directory;

    private IDataBindingRtMetadata fileName;

    /**
     * Required binding: build() fails while this is null.
     */
    private IDataBindingRtMetadata useFileNameWithoutPath;

    /**
     * Required, together with name and description.
     */
    private UUID id;

    private String name;

    private String description;

    private String metricsUpdate;

    /**
     * A null here means "no metrics". After build() a non-null list is replaced by an unmodifiable
     * wrapper.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    /**
     * Starts false. It is set only at the end of a build() that succeeds, and no shown method
     * clears it.
     */
    private boolean _locked = false;
}
