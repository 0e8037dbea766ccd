package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

/**
 * Класс, позволяющий создавать экземпляры класса {@link IFtpConnectionParamsRtMetadata}.
 */
public final class FtpConnectionParamsRtMetadataBuilder 
	implements IRtMetadataBuilder, IStructurallyComparable, IFtpConnectionParamsRtMetadata {
	
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  host;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  port;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  password;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  username;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  connectTimeout;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  maximumReconnectAttempts;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  reconnectDelay;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  timeout;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  passiveMode;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  changeDirectoryStepwise;
			
	/** This field's description is the same as in the similar getter */
	private IDataBindingRtMetadata  fileNameEncoding;
			
	/**
	 * Goes only from false to true, in build. Nothing here resets it.
	 */
	private boolean isLockedField = false;
		
	/**
	 * Instances come only from the create methods.
	 */
	private FtpConnectionParamsRtMetadataBuilder () {
		//must be private
	}
	
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setHost(IDataBindingRtMetadata)
	 * @see #getHost()
	 */
	public DataBindingRtMetadataBuilder buildHost () {
		checkNotLocked();
		// The nested builder is stored before the caller fills it in, so later changes to it show
		// through getHost. Any earlier host value is replaced. The other build methods below work
		// the same way.
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.host = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildHost()
	 * @see #getHost()
	 */
	public FtpConnectionParamsRtMetadataBuilder setHost(@Nullable IDataBindingRtMetadata host) {
		// null is accepted and clears the field.
		checkNotLocked();
		this.host = host;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getHost() {
		return this.host;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setPort(IDataBindingRtMetadata)
	 * @see #getPort()
	 */
	public DataBindingRtMetadataBuilder buildPort () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.port = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildPort()
	 * @see #getPort()
	 */
	public FtpConnectionParamsRtMetadataBuilder setPort(@Nullable IDataBindingRtMetadata port) {
		checkNotLocked();
		this.port = port;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getPort() {
		return this.port;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setPassword(IDataBindingRtMetadata)
	 * @see #getPassword()
	 */
	public DataBindingRtMetadataBuilder buildPassword () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.password = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildPassword()
	 * @see #getPassword()
	 */
	public FtpConnectionParamsRtMetadataBuilder setPassword(@Nullable IDataBindingRtMetadata password) {
		checkNotLocked();
		this.password = password;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getPassword() {
		return this.password;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setUsername(IDataBindingRtMetadata)
	 * @see #getUsername()
	 */
	public DataBindingRtMetadataBuilder buildUsername () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.username = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildUsername()
	 * @see #getUsername()
	 */
	public FtpConnectionParamsRtMetadataBuilder setUsername(@Nullable IDataBindingRtMetadata username) {
		checkNotLocked();
		this.username = username;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getUsername() {
		return this.username;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setConnectTimeout(IDataBindingRtMetadata)
	 * @see #getConnectTimeout()
	 */
	public DataBindingRtMetadataBuilder buildConnectTimeout () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.connectTimeout = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildConnectTimeout()
	 * @see #getConnectTimeout()
	 */
	public FtpConnectionParamsRtMetadataBuilder setConnectTimeout(@Nullable IDataBindingRtMetadata connectTimeout) {
		checkNotLocked();
		this.connectTimeout = connectTimeout;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getConnectTimeout() {
		return this.connectTimeout;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setMaximumReconnectAttempts(IDataBindingRtMetadata)
	 * @see #getMaximumReconnectAttempts()
	 */
	public DataBindingRtMetadataBuilder buildMaximumReconnectAttempts () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.maximumReconnectAttempts = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildMaximumReconnectAttempts()
	 * @see #getMaximumReconnectAttempts()
	 */
	public FtpConnectionParamsRtMetadataBuilder setMaximumReconnectAttempts(@Nullable IDataBindingRtMetadata maximumReconnectAttempts) {
		checkNotLocked();
		this.maximumReconnectAttempts = maximumReconnectAttempts;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getMaximumReconnectAttempts() {
		return this.maximumReconnectAttempts;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setReconnectDelay(IDataBindingRtMetadata)
	 * @see #getReconnectDelay()
	 */
	public DataBindingRtMetadataBuilder buildReconnectDelay () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.reconnectDelay = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildReconnectDelay()
	 * @see #getReconnectDelay()
	 */
	public FtpConnectionParamsRtMetadataBuilder setReconnectDelay(@Nullable IDataBindingRtMetadata reconnectDelay) {
		checkNotLocked();
		this.reconnectDelay = reconnectDelay;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getReconnectDelay() {
		return this.reconnectDelay;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setTimeout(IDataBindingRtMetadata)
	 * @see #getTimeout()
	 */
	public DataBindingRtMetadataBuilder buildTimeout () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.timeout = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildTimeout()
	 * @see #getTimeout()
	 */
	public FtpConnectionParamsRtMetadataBuilder setTimeout(@Nullable IDataBindingRtMetadata timeout) {
		checkNotLocked();
		this.timeout = timeout;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getTimeout() {
		return this.timeout;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setPassiveMode(IDataBindingRtMetadata)
	 * @see #getPassiveMode()
	 */
	public DataBindingRtMetadataBuilder buildPassiveMode () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.passiveMode = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildPassiveMode()
	 * @see #getPassiveMode()
	 */
	public FtpConnectionParamsRtMetadataBuilder setPassiveMode(@Nullable IDataBindingRtMetadata passiveMode) {
		checkNotLocked();
		this.passiveMode = passiveMode;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getPassiveMode() {
		return this.passiveMode;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setChangeDirectoryStepwise(IDataBindingRtMetadata)
	 * @see #getChangeDirectoryStepwise()
	 */
	public DataBindingRtMetadataBuilder buildChangeDirectoryStepwise () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.changeDirectoryStepwise = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildChangeDirectoryStepwise()
	 * @see #getChangeDirectoryStepwise()
	 */
	public FtpConnectionParamsRtMetadataBuilder setChangeDirectoryStepwise(@Nullable IDataBindingRtMetadata changeDirectoryStepwise) {
		checkNotLocked();
		this.changeDirectoryStepwise = changeDirectoryStepwise;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getChangeDirectoryStepwise() {
		return this.changeDirectoryStepwise;
	}
		
	/**
	 * Возвращает строитель для создания {@link IDataBindingRtMetadata}.
	 * @return строитель
	 * @see #setFileNameEncoding(IDataBindingRtMetadata)
	 * @see #getFileNameEncoding()
	 */
	public DataBindingRtMetadataBuilder buildFileNameEncoding () {
		checkNotLocked();
		DataBindingRtMetadataBuilder builder = DataBindingRtMetadataBuilder.create();
		this.fileNameEncoding = builder;
		return builder;
	}
	
	/**
	 * В качестве значения используется значение, полученное от внешнего источника.
	 * @see #buildFileNameEncoding()
	 * @see #getFileNameEncoding()
	 */
	public FtpConnectionParamsRtMetadataBuilder setFileNameEncoding(@Nullable IDataBindingRtMetadata fileNameEncoding) {
		checkNotLocked();
		this.fileNameEncoding = fileNameEncoding;
		return this;
	}
	
	/**{@inheritDoc}*/
	@Override
	public IDataBindingRtMetadata getFileNameEncoding() {
		return this.fileNameEncoding;
	}
		
	
	
	/**
	 * Возвращает объект класса для построения.
	 * @return объект класса для построения
	 * @see #setFieldValue(String, Object)
	 */
	public static FtpConnectionParamsRtMetadataBuilder create () {
		// A new builder is unlocked, with all fields null.
		return new FtpConnectionParamsRtMetadataBuilder();
	}
	
	/**
	 * Ниже поля строителя будут инициализированы соответствующими значениями экземпляра.
	 */
	public static FtpConnectionParamsRtMetadataBuilder create (IFtpConnectionParamsRtMetadata value) {
		// The new builder starts unlocked even when value is locked. Fields are written directly,
		// bypassing the lock checks in the setters. value must not be null.
		FtpConnectionParamsRtMetadataBuilder builder = FtpConnectionParamsRtMetadataBuilder.create();
		// Stores whatever the getters return, with no copying here, so nested metadata may be
		// shared with value.
		builder.host = value.getHost();
		builder.port = value.getPort();
		builder.password = value.getPassword();
		builder.username = value.getUsername();
		builder.connectTimeout = value.getConnectTimeout();
		builder.maximumReconnectAttempts = value.getMaximumReconnectAttempts();
		builder.reconnectDelay = value.getReconnectDelay();
		builder.timeout = value.getTimeout();
		builder.passiveMode = value.getPassiveMode();
		builder.changeDirectoryStepwise = value.getChangeDirectoryStepwise();
		builder.fileNameEncoding = value.getFileNameEncoding();
		
		return builder;
	}
	
	/**
	 * There are no collection fields, so there is nothing to rewrap.
	 */
	public void rewrapCollections () {
		//could not rewrap nothing
	}
	
	/**
	 * Locks this instance and returns it, so the builder and the built metadata are one object.
	 * Repeated calls are harmless. After the first call, every set, build and setFieldValue
	 * method throws RtMetadataLockedException. Nested builders handed out by the build methods are
	 * not locked here.
	 */
	public IFtpConnectionParamsRtMetadata build () {
		if (isLockedField) {
			return this;
		} else {
			isLockedField = true;
			return this;
		}
		
	}
	
	/**
	 * Every mutator calls this before writing, so a locked object rejects changes with
	 * RtMetadataLockedException and stays unchanged.
	 */
	private void checkNotLocked () {
		if (this.isLockedField) {
			throw new RtMetadataLockedException();
		}
	}

	/**
	 * Keys are the getter names, such as "getHost", not the field names. oVal may be null to clear
	 * a field. A value of another type throws ClassCastException, and a null sAtr throws
	 * NullPointerException.
	 */
	public void setFieldValue (String sAtr, Object oVal) {
		// The lock is checked before the name, so a locked builder throws
		// RtMetadataLockedException even for an unknown name.
		checkNotLocked();
		if (sAtr.equals("getHost"/*NON-NLS*/ )) {
			this.host = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getPort"/*NON-NLS*/ )) {
			this.port = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getPassword"/*NON-NLS*/ )) {
			this.password = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getUsername"/*NON-NLS*/ )) {
			this.username = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getConnectTimeout"/*NON-NLS*/ )) {
			this.connectTimeout = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getMaximumReconnectAttempts"/*NON-NLS*/ )) {
			this.maximumReconnectAttempts = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getReconnectDelay"/*NON-NLS*/ )) {
			this.reconnectDelay = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getTimeout"/*NON-NLS*/ )) {
			this.timeout = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getPassiveMode"/*NON-NLS*/ )) {
			this.passiveMode = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getChangeDirectoryStepwise"/*NON-NLS*/ )) {
			this.changeDirectoryStepwise = (IDataBindingRtMetadata)oVal;
		} else if (sAtr.equals("getFileNameEncoding"/*NON-NLS*/ )) {
			this.fileNameEncoding = (IDataBindingRtMetadata)oVal;
		} else {
			throw new IllegalArgumentException("Unknown field: " + sAtr); /*NON-NLS*/	
		}
	}
	
	/**{@inheritDoc}*/
	@Override
	public boolean equals(Object o) {
		// Comparing also locks this object, so after any equals call the setters throw. The object
		// passed in is not locked.
		this.build(); //lock ourselves, just in case
		if (o == this) {
			return true;
		}
		if (o == null) {
			return false;
		}
		
		// Any implementation of the interface can be equal to this builder, not only another
		// builder.
		if (!(o instanceof IFtpConnectionParamsRtMetadata)) {
			return false;
		}
		
		IFtpConnectionParamsRtMetadata other = (IFtpConnectionParamsRtMetadata) o;
		// A non-null own field must implement IStructurallyComparable, or the cast throws
		// ClassCastException. A null own field matches only a null field on the other side. The
		// same rule holds for every field below.
		if (this.getHost() == null) {
		    if (other.getHost() != null) { return false; }
		} else if (!((IStructurallyComparable)this.host).isEquivalentTo(other.getHost())) {
			return false;
		}	
		if (this.getPort() == null) {
		    if (other.getPort() != null) { return false; }
		} else if (!((IStructurallyComparable)this.port).isEquivalentTo(other.getPort())) {
			return false;
		}	
		if (this.getPassword() == null) {
		    if (other.getPassword() != null) { return false; }
		} else if (!((IStructurallyComparable)this.password).isEquivalentTo(other.getPassword())) {
			return false;
		}	
		if (this.getUsername() == null) {
		    if (other.getUsername() != null) { return false; }
		} else if (!((IStructurallyComparable)this.username).isEquivalentTo(other.getUsername())) {
			return false;
		}	
		if (this.getConnectTimeout() == null) {
		    if (other.getConnectTimeout() != null) { return false; }
		} else if (!((IStructurallyComparable)this.connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
			return false;
		}	
		if (this.getMaximumReconnectAttempts() == null) {
		    if (other.getMaximumReconnectAttempts() != null) { return false; }
		} else if (!((IStructurallyComparable)this.maximumReconnectAttempts).isEquivalentTo(other.getMaximumReconnectAttempts())) {
			return false;
		}	
		if (this.getReconnectDelay() == null) {
		    if (other.getReconnectDelay() != null) { return false; }
		} else if (!((IStructurallyComparable)this.reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
			return false;
		}	
		if (this.getTimeout() == null) {
		    if (other.getTimeout() != null) { return false; }
		} else if (!((IStructurallyComparable)this.timeout).isEquivalentTo(other.getTimeout())) {
			return false;
		}	
		if (this.getPassiveMode() == null) {
		    if (other.getPassiveMode() != null) { return false; }
		} else if (!((IStructurallyComparable)this.passiveMode).isEquivalentTo(other.getPassiveMode())) {
			return false;
		}	
		if (this.getChangeDirectoryStepwise() == null) {
		    if (other.getChangeDirectoryStepwise() != null) { return false; }
		} else if (!((IStructurallyComparable)this.changeDirectoryStepwise).isEquivalentTo(other.getChangeDirectoryStepwise())) {
			return false;
		}	
		if (this.getFileNameEncoding() == null) {
		    if (other.getFileNameEncoding() != null) { return false; }
		} else if (!((IStructurallyComparable)this.fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
			return false;
		}	
		return true;
	}
	
	/**{@inheritDoc}*/
	@Override
	public boolean isEquivalentTo(Object o) {
		// Performs the same checks as equals, so deep and plain equality agree for this class.
		this.build(); //just in case we are not locked
		if (o == this) {
			return true;
		}
		if (o == null) {
			return false;
		}
		
		if (!(o instanceof IFtpConnectionParamsRtMetadata)) {
			return false;
		}
		
		IFtpConnectionParamsRtMetadata other = (IFtpConnectionParamsRtMetadata) o;
		if (this.getHost() == null) {
		    if (other.getHost() != null) { return false; }
		} else if (!((IStructurallyComparable)this.host).isEquivalentTo(other.getHost())) {
			return false;
		}	
		if (this.getPort() == null) {
		    if (other.getPort() != null) { return false; }
		} else if (!((IStructurallyComparable)this.port).isEquivalentTo(other.getPort())) {
			return false;
		}	
		if (this.getPassword() == null) {
		    if (other.getPassword() != null) { return false; }
		} else if (!((IStructurallyComparable)this.password).isEquivalentTo(other.getPassword())) {
			return false;
		}	
		if (this.getUsername() == null) {
		    if (other.getUsername() != null) { return false; }
		} else if (!((IStructurallyComparable)this.username).isEquivalentTo(other.getUsername())) {
			return false;
		}	
		if (this.getConnectTimeout() == null) {
		    if (other.getConnectTimeout() != null) { return false; }
		} else if (!((IStructurallyComparable)this.connectTimeout).isEquivalentTo(other.getConnectTimeout())) {
			return false;
		}	
		if (this.getMaximumReconnectAttempts() == null) {
		    if (other.getMaximumReconnectAttempts() != null) { return false; }
		} else if (!((IStructurallyComparable)this.maximumReconnectAttempts).isEquivalentTo(other.getMaximumReconnectAttempts())) {
			return false;
		}	
		if (this.getReconnectDelay() == null) {
		    if (other.getReconnectDelay() != null) { return false; }
		} else if (!((IStructurallyComparable)this.reconnectDelay).isEquivalentTo(other.getReconnectDelay())) {
			return false;
		}	
		if (this.getTimeout() == null) {
		    if (other.getTimeout() != null) { return false; }
		} else if (!((IStructurallyComparable)this.timeout).isEquivalentTo(other.getTimeout())) {
			return false;
		}	
		if (this.getPassiveMode() == null) {
		    if (other.getPassiveMode() != null) { return false; }
		} else if (!((IStructurallyComparable)this.passiveMode).isEquivalentTo(other.getPassiveMode())) {
			return false;
		}	
		if (this.getChangeDirectoryStepwise() == null) {
		    if (other.getChangeDirectoryStepwise() != null) { return false; }
		} else if (!((IStructurallyComparable)this.changeDirectoryStepwise).isEquivalentTo(other.getChangeDirectoryStepwise())) {
			return false;
		}	
		if (this.getFileNameEncoding() == null) {
		    if (other.getFileNameEncoding() != null) { return false; }
		} else if (!((IStructurallyComparable)this.fileNameEncoding).isEquivalentTo(other.getFileNameEncoding())) {
			return false;
		}	
		return true;
	}
	
	/**{@inheritDoc}*/
	@Override
	public int hashCode() {
		// Hashing locks the object first because the result is derived from the mutable fields.
		// Once locked, those fields cannot change, so an instance already placed in a hash set or
		// map keeps its hash.
		this.build(); //just in case we are not locked
		// Starts at 0x3a (58) and folds in each non-null field as 31 * result + its deep hash,
		// wrapping on int overflow. Null fields are skipped rather than counted. So host alone
		// with deep hash 7 and port alone with deep hash 7 both give 58 * 31 + 7 = 1805.
		int result = 0x3a;
		
		if (host != null) {
			result =  31 * result + ((IStructurallyComparable)this.host).structuralHashCode();
		}	
		if (port != null) {
			result =  31 * result + ((IStructurallyComparable)this.port).structuralHashCode();
		}	
		if (password != null) {
			result =  31 * result + ((IStructurallyComparable)this.password).structuralHashCode();
		}	
		if (username != null) {
			result =  31 * result + ((IStructurallyComparable)this.username).structuralHashCode();
		}	
		if (connectTimeout != null) {
			result =  31 * result + ((IStructurallyComparable)this.connectTimeout).structuralHashCode();
		}	
		if (maximumReconnectAttempts != null) {
			result =  31 * result + ((IStructurallyComparable)this.maximumReconnectAttempts).structuralHashCode();
		}	
		if (reconnectDelay != null) {
			result =  31 * result + ((IStructurallyComparable)this.reconnectDelay).structuralHashCode();
		}	
		if (timeout != null) {
			result =  31 * result + ((IStructurallyComparable)this.timeout).structuralHashCode();
		}	
		if (passiveMode != null) {
			result =  31 * result + ((IStructurallyComparable)this.passiveMode).structuralHashCode();
		}	
		if (changeDirectoryStepwise != null) {
			result =  31 * result + ((IStructurallyComparable)this.changeDirectoryStepwise).structuralHashCode();
		}	
		if (fileNameEncoding != null) {
			result =  31 * result + ((IStructurallyComparable)this.fileNameEncoding).structuralHashCode();
		}	
		return result;
	}
	
	/**{@inheritDoc}*/
	@Override
	public int structuralHashCode() {
		// Delegates to hashCode, so it also locks this object.
		return hashCode();
	}
	
	public IRtMetadata toRtMetadata() {
		// Locks this object and returns this same instance as the metadata.
		return this.build();
	}
}
