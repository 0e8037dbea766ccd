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
 * Builder that is also the finished metadata object. build() checks the required fields, sets
 * _locked and returns this same instance, so no separate immutable copy exists. Until then every
 * setter, build*, add* and setFieldValue method changes this object. After that, all of them throw
 * RtMetadataLockedException.
 */
public final class FtpDestinationRtMetadataBuilder implements IRtMetadataBuilder, IStructurallyComparable,
        IFtpDestinationRtMetadata {
    /**
     * Every binding field may stay null except useFileNameWithoutPath, which build() requires.
     */
    private IDataBindingRtMetadata changeDirectoryStepwise;
    private IDataBindingRtMetadata directory;
    private String onNameSelection;
    private boolean allowNullBody;
    private IDataBindingRtMetadata host;
    private IDataBindingRtMetadata timeout;
    private IDataBindingRtMetadata useFileNameWithoutPath;
    private IDataBindingRtMetadata connectTimeout;
    private String metricsUpdate;
    private IDataBindingRtMetadata maximumReconnectAttempts;
    private IDataBindingRtMetadata username;
    /**
     * Set only in build() and never cleared, so a built instance stays read-only from then on.
     * equals, hashCode, isEquivalentTo, structuralHashCode and toRtMetadata all call build(), so
     * each of them also locks the builder.
     */
    private boolean _locked = false;

    private IDataBindingRtMetadata port;
    /**
     * Null stands for an empty list. The setters store null instead of an empty list, and
     * getUpdatingMetrics() turns null back into MdList.empty(), so callers never see null. The
     * list is mutable while building; build() swaps it for the result of
     * MdCollections.unmodifiable.
     */
    private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

    private UUID id;

    private IDataBindingRtMetadata fileNameEncoding;

    private IDataBindingRtMetadata reconnectDelay;

    private IDataBindingRtMetadata encoding;
    private IDataBindingRtMetadata passiveMode;
    private IDataBindingRtMetadata password;

    private IDataBindingRtMetadata fileName;

    private String description;

    private FileDestination.ExistingFileAction existingFileAction;

    private String name;

    /**
     * Private, so instances come only from the two create methods. All fields start as null,
     * allowNullBody starts false, and the builder starts unlocked.
     */
    private FtpDestinationRtMetadataBuilder() {
    }

    /**
     * Sets the value for allowNullBody.
     *
     * @param allowNullBody New value for allowNullBody
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setAllowNullBody(boolean allowNullBody) {
        // Every mutator calls ensureNotLocked() before touching a field, so a locked instance
        // throws without changing any state.
        ensureNotLocked();
        this.allowNullBody = allowNullBody;
        return this;
    }


    /**
     * @return allowNullBody
     */
    @Override
    public boolean getAllowNullBody() {
        return this.allowNullBody;
    }

    /**
     * Sets the value for existingFileAction.
     *
     * @param existingFileAction New value for existingFileAction
     * @return Current builder object
     * @see FileDestination.ExistingFileAction
     */
    public FtpDestinationRtMetadataBuilder setExistingFileAction(@Nullable FileDestination
                                                                             .ExistingFileAction existingFileAction) {
        ensureNotLocked();
        this.existingFileAction = existingFileAction;
        return this;
    }


    /**
     * @return existingFileAction
     */
    @Override
    public FileDestination.ExistingFileAction getExistingFileAction() {
        return this.existingFileAction;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the host field.
     *
     * @return New builder assigned to host
     */
    public DataBindingRtMetadataBuilder buildHost() {
        // Replaces any existing host value with a fresh, empty child builder, which the caller
        // fills through the returned reference. This method does not build the child.
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.host = b;
        return b;
    }

    /**
     * Sets the value for host.
     *
     * @param host New value for host
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setHost(@Nullable IDataBindingRtMetadata host) {
        // Accepts null, which clears the value; build() does not check host, so it may remain
        // unset.
        ensureNotLocked();
        this.host = host;
        return this;
    }

    /**
     * @return host
     */
    @Override
    public IDataBindingRtMetadata getHost() {
        return this.host;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the port field.
     *
     * @return New builder assigned to port
     */
    public DataBindingRtMetadataBuilder buildPort() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.port = b;
        return b;
    }

    /**
     * Sets the value for port.
     *
     * @param port New value for port
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setPort(@Nullable IDataBindingRtMetadata port) {
        ensureNotLocked();
        this.port = port;
        return this;
    }

    /**
     * @return port
     */
    @Override
    public IDataBindingRtMetadata getPort() {
        return this.port;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the password field.
     *
     * @return New builder assigned to password
     */
    public DataBindingRtMetadataBuilder buildPassword() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.password = b;
        return b;
    }

    /**
     * Sets the value for password.
     *
     * @param password New value for password
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata password) {
        ensureNotLocked();
        this.password = password;
        return this;
    }

    /**
     * @return password
     */
    @Override
    public IDataBindingRtMetadata getPassword() {
        return this.password;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the username field.
     *
     * @return New builder assigned to username
     */
    public DataBindingRtMetadataBuilder buildUsername() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.username = b;
        return b;
    }

    /**
     * Sets the value for username.
     *
     * @param username New value for username
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setUsername(@Nullable IDataBindingRtMetadata username) {
        ensureNotLocked();
        this.username = username;
        return this;
    }

    /**
     * @return username
     */
    @Override
    public IDataBindingRtMetadata getUsername() {
        return this.username;
    }

    /**
     * Invokes a constructor that creates the object builder and initializes the value for connectTimeout.
     *
     * @return New builder assigned to connectTimeout
     */
    public DataBindingRtMetadataBuilder buildConnectTimeout() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.connectTimeout = b;
        return b;
    }

    /**
     * Sets the value for connectTimeout.
     *
     * @param connectTimeout New value for connectTimeout
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setConnectTimeout(@Nullable IDataBindingRtMetadata
                                                                        connectTimeout) {
        ensureNotLocked();
        this.connectTimeout = connectTimeout;
        return this;
    }


    /**
     * @return connectTimeout
     */
    @Override
    public IDataBindingRtMetadata getConnectTimeout() {
        return this.connectTimeout;
    }

    /**
     * Invokes a constructor that creates the object builder and initializes the value for maximumReconnectAttempts.
     *
     * @return New builder assigned to maximumReconnectAttempts
     */
    public DataBindingRtMetadataBuilder buildMaximumReconnectAttempts() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.maximumReconnectAttempts = b;
        return b;
    }

    /**
     * Sets the value for maximumReconnectAttempts.
     *
     * @param maximumReconnectAttempts New value for maximumReconnectAttempts
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setMaximumReconnectAttempts(@Nullable IDataBindingRtMetadata
                                                                                  maximumReconnectAttempts) {
        ensureNotLocked();
        this.maximumReconnectAttempts = maximumReconnectAttempts;
        return this;
    }


    /**
     * @return maximumReconnectAttempts
     */
    @Override
    public IDataBindingRtMetadata getMaximumReconnectAttempts() {
        return this.maximumReconnectAttempts;
    }

    /**
     * Invokes a constructor that creates the object builder and initializes the value for reconnectDelay.
     *
     * @return New builder assigned to reconnectDelay
     */
    public DataBindingRtMetadataBuilder buildReconnectDelay() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.reconnectDelay = b;
        return b;
    }

    /**
     * Sets the value for reconnectDelay.
     *
     * @param reconnectDelay New value for reconnectDelay
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setReconnectDelay(@Nullable IDataBindingRtMetadata
                                                                        reconnectDelay) {
        ensureNotLocked();
        this.reconnectDelay = reconnectDelay;
        return this;
    }


    /**
     * @return reconnectDelay
     */
    @Override
    public IDataBindingRtMetadata getReconnectDelay() {
        return this.reconnectDelay;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the timeout field.
     *
     * @return New builder assigned to timeout
     */
    public DataBindingRtMetadataBuilder buildTimeout() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.timeout = b;
        return b;
    }

    /**
     * Sets the value for timeout.
     *
     * @param timeout New value for timeout
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setTimeout(@Nullable IDataBindingRtMetadata timeout) {
        ensureNotLocked();
        this.timeout = timeout;
        return this;
    }


    /**
     * @return timeout
     */
    @Override
    public IDataBindingRtMetadata getTimeout() {
        return this.timeout;
    }

    /**
     * Invokes a constructor that creates the object builder and initializes the value for passiveMode.
     *
     * @return New builder assigned to passiveMode
     */
    public DataBindingRtMetadataBuilder buildPassiveMode() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.passiveMode = b;
        return b;
    }

    /**
     * Sets the value for passiveMode.
     *
     * @param passiveMode New value for passiveMode
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setPassiveMode(@Nullable IDataBindingRtMetadata passiveMode) {
        ensureNotLocked();
        this.passiveMode = passiveMode;
        return this;
    }


    /**
     * @return passiveMode
     */
    @Override
    public IDataBindingRtMetadata getPassiveMode() {
        return this.passiveMode;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the changeDirectoryStepwise field.
     *
     * @return New builder assigned to changeDirectoryStepwise
     */
    public DataBindingRtMetadataBuilder buildChangeDirectoryStepwise() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.changeDirectoryStepwise = b;
        return b;
    }

    /**
     * Sets the value for changeDirectoryStepwise.
     *
     * @param changeDirectoryStepwise New value for changeDirectoryStepwise
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setChangeDirectoryStepwise(@Nullable IDataBindingRtMetadata
                                                                                 changeDirectoryStepwise) {
        ensureNotLocked();
        this.changeDirectoryStepwise = changeDirectoryStepwise;
        return this;
    }


    /**
     * @return changeDirectoryStepwise
     */
    @Override
    public IDataBindingRtMetadata getChangeDirectoryStepwise() {
        return this.changeDirectoryStepwise;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the fileNameEncoding field.
     *
     * @return New builder assigned to fileNameEncoding
     */
    public DataBindingRtMetadataBuilder buildFileNameEncoding() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.fileNameEncoding = b;
        return b;
    }

    /**
     * Sets the value for fileNameEncoding.
     *
     * @param fileNameEncoding New value for fileNameEncoding
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setFileNameEncoding(@Nullable IDataBindingRtMetadata
                                                                          fileNameEncoding) {
        ensureNotLocked();
        this.fileNameEncoding = fileNameEncoding;
        return this;
    }


    /**
     * @return fileNameEncoding
     */
    @Override
    public IDataBindingRtMetadata getFileNameEncoding() {
        return this.fileNameEncoding;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the encoding field.
     *
     * @return New builder assigned to encoding
     */
    public DataBindingRtMetadataBuilder buildEncoding() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.encoding = b;
        return b;
    }

    /**
     * Sets the value for encoding.
     *
     * @param encoding New value for encoding
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setEncoding(@Nullable IDataBindingRtMetadata encoding) {
        ensureNotLocked();
        this.encoding = encoding;
        return this;
    }


    /**
     * @return encoding
     */
    @Override
    public IDataBindingRtMetadata getEncoding() {
        return this.encoding;
    }

    /**
     * Sets the value for onNameSelection.
     *
     * @param onNameSelection New value for onNameSelection
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setOnNameSelection(@Nullable String onNameSelection) {
        ensureNotLocked();
        this.onNameSelection = onNameSelection;
        return this;
    }


    /**
     * @return onNameSelection
     */
    @Override
    public String getOnNameSelection() {
        return this.onNameSelection;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the directory field.
     *
     * @return New builder assigned to directory
     */
    public DataBindingRtMetadataBuilder buildDirectory() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.directory = b;
        return b;
    }

    /**
     * Sets the value for directory.
     *
     * @param directory New value for directory
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setDirectory(@Nullable IDataBindingRtMetadata directory) {
        ensureNotLocked();
        this.directory = directory;
        return this;
    }


    /**
     * @return directory
     */
    @Override
    public IDataBindingRtMetadata getDirectory() {
        return this.directory;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the fileName field.
     *
     * @return New builder assigned to fileName
     */
    public DataBindingRtMetadataBuilder buildFileName() {
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.fileName = b;
        return b;
    }

    /**
     * Sets the value for fileName.
     *
     * @param fileName New value for fileName
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setFileName(@Nullable IDataBindingRtMetadata fileName) {
        ensureNotLocked();
        this.fileName = fileName;
        return this;
    }


    /**
     * @return fileName
     */
    @Override
    public IDataBindingRtMetadata getFileName() {
        return this.fileName;
    }

    /**
     * Invokes a constructor that creates the object builder and assigns it to the useFileNameWithoutPath field.
     *
     * @return New builder assigned to useFileNameWithoutPath
     */
    public DataBindingRtMetadataBuilder buildUseFileNameWithoutPath() {
        // Overwrites whatever was set before, including a value passed to
        // setUseFileNameWithoutPath.
        ensureNotLocked();
        DataBindingRtMetadataBuilder b = DataBindingRtMetadataBuilder.create();
        this.useFileNameWithoutPath = b;
        return b;
    }

    /**
     * Sets the value for useFileNameWithoutPath.
     *
     * @param useFileNameWithoutPath New value for useFileNameWithoutPath
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setUseFileNameWithoutPath(IDataBindingRtMetadata
                                                                                useFileNameWithoutPath) {
        // Required: build() throws RtMetadataFieldNotInitializedException naming
        // "useFileNameWithoutPath" while this is still null.
        ensureNotLocked();
        this.useFileNameWithoutPath = useFileNameWithoutPath;
        return this;
    }


    /**
     * @return useFileNameWithoutPath
     */
    @Override
    public IDataBindingRtMetadata getUseFileNameWithoutPath() {
        return this.useFileNameWithoutPath;
    }

    /**
     * Sets the value for id.
     *
     * @param id New value for id
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setId(UUID id) {
        // Required: build() throws naming "id" if this is null.
        ensureNotLocked();
        this.id = id;
        return this;
    }

    /**
     * @return id
     */
    @Override
    public UUID getId() {
        return this.id;
    }

    /**
     * Sets the value for name.
     *
     * @param name New value for name
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setName(String name) {
        // Required: build() throws naming "name" if this is null.
        ensureNotLocked();
        this.name = name;
        return this;
    }

    /**
     * @return name
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Sets the value for description.
     *
     * @param description New value for description
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setDescription(String description) {
        // Required: build() throws naming "description" if this is null.
        ensureNotLocked();
        this.description = description;
        return this;
    }

    /**
     * @return description
     */
    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the value for metricsUpdate.
     *
     * @param metricsUpdate New value for metricsUpdate
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setMetricsUpdate(@Nullable String metricsUpdate) {
        ensureNotLocked();
        this.metricsUpdate = metricsUpdate;
        return this;
    }


    /**
     * @return metricsUpdate
     */
    @Override
    public String getMetricsUpdate() {
        return this.metricsUpdate;
    }

    /**
     * Adds a new value to the updatingMetrics element.
     *
     * @return New value for updatingMetrics element
     */
    public UpdatingMetricRtMetadataBuilder addUpdatingMetrics() {
        ensureNotLocked();
        // The list is created only on first add, so an instance without metrics keeps null, which
        // getUpdatingMetrics() reports as empty.
        if (updatingMetrics == null) {
            updatingMetrics = MdCollections.wrapMutable(new
                    ArrayList<IUpdatingMetricRtMetadata>());
        }
        // The child is added to the list before the caller configures it, so it belongs to the
        // collection even if it is never filled in. It is not built here.
        UpdatingMetricRtMetadataBuilder b = UpdatingMetricRtMetadataBuilder.create();
        ((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(b);
        return b;
    }

    /**
     * Adds a value to the updatingMetrics collection.
     *
     * @param updatingMetricsi Value to add
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata updatingMetricsi) {
        ensureNotLocked();
        // Same lazy creation as the no-argument overload. The value is appended in insertion
        // order, and equals and hashCode depend on that order.
        if (updatingMetrics == null) {
            updatingMetrics = MdCollections.wrapMutable(new
                    ArrayList<IUpdatingMetricRtMetadata>());
        }
        ((List<IUpdatingMetricRtMetadata>) updatingMetrics).add(updatingMetricsi);
        return this;
    }

    /**
     * Sets the value for updatingMetrics.
     *
     * @param updatingMetrics New value for updatingMetrics
     * @return Current builder object
     */
    public FtpDestinationRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata>
                                                                        updatingMetrics) {
        ensureNotLocked();
        // The argument must not be null, because isEmpty() is called on it. An empty list is
        // stored as null, so it compares and hashes the same as never setting metrics.
        if (updatingMetrics.isEmpty()) {
            this.updatingMetrics = null;
            return this;
        }
        // Stored by reference, so later changes the caller makes to this list show through until
        // build() replaces the field with the MdCollections.unmodifiable result.
        this.updatingMetrics = updatingMetrics;
        return this;
    }


    /**
     * @return updatingMetrics
     */
    @Override
    public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics() {
        // Never returns null, so code that reads the list needs no null check.
        if (updatingMetrics == null) {
            return MdList.empty();
        }
        return updatingMetrics;
    }

    /**
     * Creates a builder object of classes FtpDestinationRtMetadataBuilder.
     *
     * @return The newly created builder object
     */
    public static FtpDestinationRtMetadataBuilder create() {
        return new FtpDestinationRtMetadataBuilder();
    }

    /**
     * Creates a builder class object FtpDestinationRtMetadataBuilder from the metadata object.
     *
     * @param o Metadata object to copy
     * @return Built builder object
     */
    public static FtpDestinationRtMetadataBuilder create(IFtpDestinationRtMetadata o) {
        // The result is unlocked and can be edited and built again. Fields are assigned straight
        // from o's getters, and nested bindings and the metrics list are not cloned, so the copy
        // shares those objects with o.
        FtpDestinationRtMetadataBuilder b = create();
        b.allowNullBody = o.getAllowNullBody();
        b.existingFileAction = o.getExistingFileAction();
        b.host = o.getHost();
        b.port = o.getPort();
        b.password = o.getPassword();
        b.username = o.getUsername();
        b.connectTimeout = o.getConnectTimeout();
        b.maximumReconnectAttempts = o.getMaximumReconnectAttempts();
        b.reconnectDelay = o.getReconnectDelay();
        b.timeout = o.getTimeout();
        b.passiveMode = o.getPassiveMode();
        b.changeDirectoryStepwise = o.getChangeDirectoryStepwise();
        b.fileNameEncoding = o.getFileNameEncoding();
        b.encoding = o.getEncoding();
        b.onNameSelection = o.getOnNameSelection();
        b.directory = o.getDirectory();
        b.fileName = o.getFileName();
        b.useFileNameWithoutPath = o.getUseFileNameWithoutPath();
        b.id = o.getId();
        b.name = o.getName();
        b.description = o.getDescription();
        b.metricsUpdate = o.getMetricsUpdate();
        // o.getUpdatingMetrics() may return an empty list rather than null; this class does.
        // Unlike the setters, this path can therefore leave a non-null empty list in the field.
        b.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(o.getUpdatingMetrics()));
        return b;
    }

    /**
     * Does nothing for this builder.
     */
    public void rewrapCollections() {
    }

    /**
     * Checks the required fields, locks the builder and returns it as the metadata object.
     *
     * @return Built metadata object
     */
    public IFtpDestinationRtMetadata build() {
        // Once locked, build() does nothing and returns this, so the repeated calls from equals
        // and hashCode never re-run the checks or throw.
        if (_locked) {
            return this;
        }
        // Required fields are checked in this order, and the exception names the first one
        // missing. The builder stays unlocked, so the caller can set the field and call build()
        // again.
        if (this.useFileNameWithoutPath == null) {
            throw new RtMetadataFieldNotInitializedException("useFileNameWithoutPath");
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
        // The list is frozen before locking, so it cannot be modified through the list after the
        // builder becomes read-only. Null stays null.
        if (updatingMetrics != null) {
            updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
        }
        _locked = true;
        return this;
    }

    /**
     * Guard shared by every mutator; it throws only after build() has succeeded.
     */
    private void ensureNotLocked() {
        if (_locked) {
            throw new RtMetadataLockedException();
        }
    }

    /**
     * Sets the value for the property by field name.
     *
     * @param name  The field name as a constant string
     * @param value New value
     */
    public void setFieldValue(String name, Object value) {
        // Keys are getter names such as "getHost", not field names. The value is cast to the
        // field's type, so a wrong type throws ClassCastException. A null value for
        // "getAllowNullBody" throws NullPointerException when unboxed. Unlike the build* methods,
        // this never creates a child builder.
        ensureNotLocked();
        if (name.equals("getAllowNullBody")) {
            this.allowNullBody = (boolean) value;
            return;
        }
        if (name.equals("getExistingFileAction")) {
            this.existingFileAction = (FileDestination.ExistingFileAction) value;
            return;
        }
        if (name.equals("getHost")) {
            this.host = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getPort")) {
            this.port = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getPassword")) {
            this.password = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getUsername")) {
            this.username = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getConnectTimeout")) {
            this.connectTimeout = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getMaximumReconnectAttempts")) {
            this.maximumReconnectAttempts = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getReconnectDelay")) {
            this.reconnectDelay = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getTimeout")) {
            this.timeout = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getPassiveMode")) {
            this.passiveMode = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getChangeDirectoryStepwise")) {
            this.changeDirectoryStepwise = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getFileNameEncoding")) {
            this.fileNameEncoding = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getEncoding")) {
            this.encoding = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getOnNameSelection")) {
            this.onNameSelection = (String) value;
            return;
        }
        if (name.equals("getDirectory")) {
            this.directory = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getFileName")) {
            this.fileName = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getUseFileNameWithoutPath")) {
            this.useFileNameWithoutPath = (IDataBindingRtMetadata) value;
            return;
        }
        if (name.equals("getId")) {
            this.id = (UUID) value;
            return;
        }
        if (name.equals("getName")) {
            this.name = (String) value;
            return;
        }
        if (name.equals("getDescription")) {
            this.description = (String) value;
            return;
        }
        if (name.equals("getMetricsUpdate")) {
            this.metricsUpdate = (String) value;
            return;
        }
        if (name.equals("getUpdatingMetrics")) {
            // Same handling as setUpdatingMetrics: an empty list becomes null, and a null value
            // throws NullPointerException on isEmpty().
            MdList<IUpdatingMetricRtMetadata> val = (MdList<IUpdatingMetricRtMetadata>) value;
            if (val.isEmpty()) {
                this.updatingMetrics = null;
                return;
            }
            this.updatingMetrics = val;
            return;
        }
        // Unrecognized keys throw instead of being ignored, so a misspelled key shows up at once.
        throw new IllegalArgumentException("Unknown field: " + name);
    }



    /**
     * Calls build() first, so comparing an incomplete builder throws
     * RtMetadataFieldNotInitializedException, and comparing any builder locks it. Accepts any
     * IFtpDestinationRtMetadata and reads the other side only through its getters. The body
     * matches isEquivalentTo, so keep the two in step when adding fields.
     */
    @Override
    public boolean equals(Object obj) {
        build();
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof IFtpDestinationRtMetadata)) {
            return false;
        }

        IFtpDestinationRtMetadata other = (IFtpDestinationRtMetadata) obj;
        if (this.allowNullBody != other.getAllowNullBody()) {
            return false;
        }
        if (this.getExistingFileAction() == null) {
            if (other.getExistingFileAction() != null) {
                return false;
            }
        } else if (!this.existingFileAction.equals(other.getExistingFileAction())) {
            return false;
        }
        // Nested bindings are compared with isEquivalentTo, not equals. Each stored binding must
        // implement IStructurallyComparable, or the cast throws ClassCastException.
        if (this.getHost() == null) {
            if (other.getHost() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.host).isEquivalentTo(other.getHost())) {
            return false;
        }
        if (this.getPort() == null) {
            if (other.getPort() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.port).isEquivalentTo(other.getPort())) {
            return false;
        }
        if (this.getPassword() == null) {
            if (other.getPassword() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.password).isEquivalentTo(other.getPassword())) {
            return false;
        }
        if (this.getUsername() == null) {
            if (other.getUsername() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.username).isEquivalentTo(other.getUsername())) {
            return false;
        }
        if (this.getConnectTimeout() == null) {
            if (other.getConnectTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
            return false;
        }
        if (this.getMaximumReconnectAttempts() == null) {
            if (other.getMaximumReconnectAttempts() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.maximumReconnectAttempts)
                .isEquivalentTo(other.getMaximumReconnectAttempts())) {
            return false;
        }
        if (this.getReconnectDelay() == null) {
            if (other.getReconnectDelay() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
            return false;
        }
        if (this.getTimeout() == null) {
            if (other.getTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.timeout).isEquivalentTo(other.getTimeout())) {
            return false;
        }
        if (this.getPassiveMode() == null) {
            if (other.getPassiveMode() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.passiveMode).isEquivalentTo(other.getPassiveMode())) {
            return false;
        }
        if (this.getChangeDirectoryStepwise() == null) {
            if (other.getChangeDirectoryStepwise() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.changeDirectoryStepwise)
                .isEquivalentTo(other.getChangeDirectoryStepwise())) {
            return false;
        }
        if (this.getFileNameEncoding() == null) {
            if (other.getFileNameEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
            return false;
        }
        if (this.getEncoding() == null) {
            if (other.getEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.encoding).isEquivalentTo(other.getEncoding())) {
            return false;
        }
        if (this.getOnNameSelection() == null) {
            if (other.getOnNameSelection() != null) {
                return false;
            }
        } else if (!this.onNameSelection.equals(other.getOnNameSelection())) {
            return false;
        }
        if (this.getDirectory() == null) {
            if (other.getDirectory() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.directory).isEquivalentTo(other.getDirectory())) {
            return false;
        }
        if (this.getFileName() == null) {
            if (other.getFileName() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.fileName).isEquivalentTo(other.getFileName())) {
            return false;
        }
        if (this.getUseFileNameWithoutPath() == null) {
            if (other.getUseFileNameWithoutPath() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.useFileNameWithoutPath)
                .isEquivalentTo(other.getUseFileNameWithoutPath())) {
            return false;
        }
        if (this.getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else if (!this.id.equals(other.getId())) {
            return false;
        }
        if (this.getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (!this.name.equals(other.getName())) {
            return false;
        }
        if (this.getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else if (!this.description.equals(other.getDescription())) {
            return false;
        }
        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null) {
                return false;
            }
        } else if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
            return false;
        }
        // For this class getUpdatingMetrics() never returns null, so the else branch always runs
        // and an unset list compares as empty.
        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null) {
                return false;
            }
        } else {
            if (other.getUpdatingMetrics() == null) {
                return false;
            }
            // The lists must have the same length and pairwise equal items in the same order; [a,
            // b] does not equal [b, a].
            final Iterator<IUpdatingMetricRtMetadata> thisIter = getUpdatingMetrics().iterator();
            final Iterator<IUpdatingMetricRtMetadata> otherIter = other.getUpdatingMetrics().iterator();
            while (thisIter.hasNext()) {
                if (!otherIter.hasNext()) {
                    return false;
                }
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIter.next(), otherIter.next())) {
                    return false;
                }
            }

            // The other list has extra items left over.
            if (otherIter.hasNext()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same rules as equals, including the build() call that locks this instance or throws on
     * missing required fields.
     */
    @Override
    public boolean isEquivalentTo(Object obj) {
        build();
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof IFtpDestinationRtMetadata)) {
            return false;
        }

        IFtpDestinationRtMetadata other = (IFtpDestinationRtMetadata) obj;
        if (this.allowNullBody != other.getAllowNullBody()) {
            return false;
        }
        if (this.getExistingFileAction() == null) {
            if (other.getExistingFileAction() != null) {
                return false;
            }
        } else if (!this.existingFileAction.equals(other.getExistingFileAction())) {
            return false;
        }
        if (this.getHost() == null) {
            if (other.getHost() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.host).isEquivalentTo(other.getHost())) {
            return false;
        }
        if (this.getPort() == null) {
            if (other.getPort() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.port).isEquivalentTo(other.getPort())) {
            return false;
        }
        if (this.getPassword() == null) {
            if (other.getPassword() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.password).isEquivalentTo(other.getPassword())) {
            return false;
        }
        if (this.getUsername() == null) {
            if (other.getUsername() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.username).isEquivalentTo(other.getUsername())) {
            return false;
        }
        if (this.getConnectTimeout() == null) {
            if (other.getConnectTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
            return false;
        }
        if (this.getMaximumReconnectAttempts() == null) {
            if (other.getMaximumReconnectAttempts() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.maximumReconnectAttempts)
                .isEquivalentTo(other.getMaximumReconnectAttempts())) {
            return false;
        }
        if (this.getReconnectDelay() == null) {
            if (other.getReconnectDelay() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
            return false;
        }
        if (this.getTimeout() == null) {
            if (other.getTimeout() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.timeout).isEquivalentTo(other.getTimeout())) {
            return false;
        }
        if (this.getPassiveMode() == null) {
            if (other.getPassiveMode() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.passiveMode).isEquivalentTo(other.getPassiveMode())) {
            return false;
        }
        if (this.getChangeDirectoryStepwise() == null) {
            if (other.getChangeDirectoryStepwise() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.changeDirectoryStepwise)
                .isEquivalentTo(other.getChangeDirectoryStepwise())) {
            return false;
        }
        if (this.getFileNameEncoding() == null) {
            if (other.getFileNameEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
            return false;
        }
        if (this.getEncoding() == null) {
            if (other.getEncoding() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.encoding).isEquivalentTo(other.getEncoding())) {
            return false;
        }
        if (this.getOnNameSelection() == null) {
            if (other.getOnNameSelection() != null) {
                return false;
            }
        } else if (!this.onNameSelection.equals(other.getOnNameSelection())) {
            return false;
        }
        if (this.getDirectory() == null) {
            if (other.getDirectory() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.directory).isEquivalentTo(other.getDirectory())) {
            return false;
        }
        if (this.getFileName() == null) {
            if (other.getFileName() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.fileName).isEquivalentTo(other.getFileName())) {
            return false;
        }
        if (this.getUseFileNameWithoutPath() == null) {
            if (other.getUseFileNameWithoutPath() != null) {
                return false;
            }
        } else if (!((IStructurallyComparable) this.useFileNameWithoutPath)
                .isEquivalentTo(other.getUseFileNameWithoutPath())) {
            return false;
        }
        if (this.getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else if (!this.id.equals(other.getId())) {
            return false;
        }
        if (this.getName() == null) {
            if (other.getName() != null) {
                return false;
            }
        } else if (!this.name.equals(other.getName())) {
            return false;
        }
        if (this.getDescription() == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else if (!this.description.equals(other.getDescription())) {
            return false;
        }
        if (this.getMetricsUpdate() == null) {
            if (other.getMetricsUpdate() != null) {
                return false;
            }
        } else if (!this.metricsUpdate.equals(other.getMetricsUpdate())) {
            return false;
        }
        if (this.getUpdatingMetrics() == null) {
            if (other.getUpdatingMetrics() != null) {
                return false;
            }
        } else {
            if (other.getUpdatingMetrics() == null) {
                return false;
            }
            final Iterator<IUpdatingMetricRtMetadata> thisIter = getUpdatingMetrics().iterator();
            final Iterator<IUpdatingMetricRtMetadata> otherIter = other.getUpdatingMetrics().iterator();
            while (thisIter.hasNext()) {
                if (!otherIter.hasNext()) {
                    return false;
                }
                if (!StructuralComparison.isEquivalent((IStructurallyComparable) thisIter.next(), otherIter.next())) {
                    return false;
                }
            }

            if (otherIter.hasNext()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Calls build() first, so hashing locks the instance and fails on missing required fields.
     * After locking, this object's own fields cannot change, so its hash stays the same while it
     * is used as a set element or map key. It must agree with equals: fields compared with
     * isEquivalentTo are hashed with structuralHashCode.
     */
    @Override
    public int hashCode() {
        build();
        final int prime = 31;
        final int $prime = 58;
        // Seeded with 58 and folded with 31 per non-null field in this fixed order; int overflow
        // wraps silently. For example, with allowNullBody true the hash is 58 * 31 + 1 = 1799. A
        // next non-null field with hash h gives 1799 * 31 + h = 55769 + h.
        int hash = $prime;
        hash = hash * prime + (this.allowNullBody ? 1 : 0);
        // Null fields are skipped rather than folded in as 0. So objects that differ only in which
        // optional field is set can collide; equals still tells them apart.
        if (this.existingFileAction != null) {
            hash = hash * prime + this.existingFileAction.hashCode();
        }
        if (this.host != null) {
            // Uses the nested binding's structuralHashCode, matching equals' use of isEquivalentTo.
            hash = hash * prime + ((IStructurallyComparable) this.host).structuralHashCode();
        }
        if (this.port != null) {
            hash = hash * prime + ((IStructurallyComparable) this.port).structuralHashCode();
        }
        if (this.password != null) {
            hash = hash * prime + ((IStructurallyComparable) this.password).structuralHashCode();
        }
        if (this.username != null) {
            hash = hash * prime + ((IStructurallyComparable) this.username).structuralHashCode();
        }
        if (this.connectTimeout != null) {
            hash = hash * prime + ((IStructurallyComparable) this.connectTimeout).structuralHashCode();
        }
        if (this.maximumReconnectAttempts != null) {
            hash = hash * prime + ((IStructurallyComparable) this.maximumReconnectAttempts).structuralHashCode();
        }
        if (this.reconnectDelay != null) {
            hash = hash * prime + ((IStructurallyComparable) this.reconnectDelay).structuralHashCode();
        }
        if (this.timeout != null) {
            hash = hash * prime + ((IStructurallyComparable) this.timeout).structuralHashCode();
        }
        if (this.passiveMode != null) {
            hash = hash * prime + ((IStructurallyComparable) this.passiveMode).structuralHashCode();
        }
        if (this.changeDirectoryStepwise != null) {
            hash = hash * prime + ((IStructurallyComparable) this.changeDirectoryStepwise).structuralHashCode();
        }
        if (this.fileNameEncoding != null) {
            hash = hash * prime + ((IStructurallyComparable) this.fileNameEncoding).structuralHashCode();
        }
        if (this.encoding != null) {
            hash = hash * prime + ((IStructurallyComparable) this.encoding).structuralHashCode();
        }
        if (this.onNameSelection != null) {
            hash = hash * prime + this.onNameSelection.hashCode();
        }
        if (this.directory != null) {
            hash = hash * prime + ((IStructurallyComparable) this.directory).structuralHashCode();
        }
        if (this.fileName != null) {
            hash = hash * prime + ((IStructurallyComparable) this.fileName).structuralHashCode();
        }
        if (this.useFileNameWithoutPath != null) {
            hash = hash * prime + ((IStructurallyComparable) this.useFileNameWithoutPath).structuralHashCode();
        }
        if (this.id != null) {
            hash = hash * prime + this.id.hashCode();
        }
        if (this.name != null) {
            hash = hash * prime + this.name.hashCode();
        }
        if (this.description != null) {
            hash = hash * prime + this.description.hashCode();
        }
        if (this.metricsUpdate != null) {
            hash = hash * prime + this.metricsUpdate.hashCode();
        }
        // getUpdatingMetrics() never returns null. An unset list iterates as empty and adds
        // nothing, so null and empty metrics hash alike, matching how the setters treat an empty
        // list.
        if (getUpdatingMetrics() != null) {
            // Order-sensitive, matching the ordered item comparison in equals.
            for (final IUpdatingMetricRtMetadata itm : getUpdatingMetrics()) {
                hash = hash * prime + StructuralComparison.structuralHashCode((IStructurallyComparable) itm);
            }
        }
        return hash;
    }

    /**
     * Same computation as hashCode; keep the two in step when adding fields.
     */
    @Override
    public int structuralHashCode() {
        build();
        final int prime = 31;
        final int $prime = 58;
        int hash = $prime;
        hash = hash * prime + (this.allowNullBody ? 1 : 0);
        if (this.existingFileAction != null) {
            hash = hash * prime + this.existingFileAction.hashCode();
        }
        if (this.host != null) {
            hash = hash * prime + ((IStructurallyComparable) this.host).structuralHashCode();
        }
        if (this.port != null) {
            hash = hash * prime + ((IStructurallyComparable) this.port).structuralHashCode();
        }
        if (this.password != null) {
            hash = hash * prime + ((IStructurallyComparable) this.password).structuralHashCode();
        }
        if (this.username != null) {
            hash = hash * prime + ((IStructurallyComparable) this.username).structuralHashCode();
        }
        if (this.connectTimeout != null) {
            hash = hash * prime + ((IStructurallyComparable) this.connectTimeout).structuralHashCode();
        }
        if (this.maximumReconnectAttempts != null) {
            hash = hash * prime + ((IStructurallyComparable) this.maximumReconnectAttempts).structuralHashCode();
        }
        if (this.reconnectDelay != null) {
            hash = hash * prime + ((IStructurallyComparable) this.reconnectDelay).structuralHashCode();
        }
        if (this.timeout != null) {
            hash = hash * prime + ((IStructurallyComparable) this.timeout).structuralHashCode();
        }
        if (this.passiveMode != null) {
            hash = hash * prime + ((IStructurallyComparable) this.passiveMode).structuralHashCode();
        }
        if (this.changeDirectoryStepwise != null) {
            hash = hash * prime + ((IStructurallyComparable) this.changeDirectoryStepwise).structuralHashCode();
        }
        if (this.fileNameEncoding != null) {
            hash = hash * prime + ((IStructurallyComparable) this.fileNameEncoding).structuralHashCode();
        }
        if (this.encoding != null) {
            hash = hash * prime + ((IStructurallyComparable) this.encoding).structuralHashCode();
        }
        if (this.onNameSelection != null) {
            hash = hash * prime + this.onNameSelection.hashCode();
        }
        if (this.directory != null) {
            hash = hash * prime + ((IStructurallyComparable) this.directory).structuralHashCode();
        }
        if (this.fileName != null) {
            hash = hash * prime + ((IStructurallyComparable) this.fileName).structuralHashCode();
        }
        if (this.useFileNameWithoutPath != null) {
            hash = hash * prime + ((IStructurallyComparable) this.useFileNameWithoutPath).structuralHashCode();
        }
        if (this.id != null) {
            hash = hash * prime + this.id.hashCode();
        }
        if (this.name != null) {
            hash = hash * prime + this.name.hashCode();
        }
        if (this.description != null) {
            hash = hash * prime + this.description.hashCode();
        }
        if (this.metricsUpdate != null) {
            hash = hash * prime + this.metricsUpdate.hashCode();
        }
        if (getUpdatingMetrics() != null) {
            for (final IUpdatingMetricRtMetadata itm : getUpdatingMetrics()) {
                hash = hash * prime + StructuralComparison.structuralHashCode((IStructurallyComparable) itm);
            }
        }
        return hash;
    }

    /**
     * Same as build(): checks required fields, locks the instance and returns this.
     */
    public IRtMetadata toRtMetadata() {
        return build();
    }
}
