package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/**
 * Держатель Sql
 */
@MdInterface(name = "ISqlRtMetadata")
public interface ISqlRtMetadata extends INodeRtMetadata
{
	/** Событие: При подключении */
	@Nullable
	@MdProperty
	String getOnBeforeConnect();

	/** Событие: При обработке сообщений */
	@Nullable
	@MdProperty
	String getOnMessageProcessing();

	/**
	 * Строка подключения к БД
	 */
	@MdProperty
	@Nullable
	IDataBindingRtMetadata getConnectionString();

	/**
	 * Признак игнорирования ошибок выполнения запроса.
	 */
	@MdProperty
	@Nullable
	IDataBindingRtMetadata getIgnoreErrors();

	/**
	 * Принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	@Nullable
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// Dispatch hands this node to visitSql; its event names, connection string and
		// ignore-errors binding may each be null, so the visitor must handle their absence.
		visitor.visitSql(this);
	}
}
