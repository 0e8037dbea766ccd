package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/**
 * Приёмник данных Rabbit MQ
 */
@MdInterface(name = "IRabbitMqDestinationRtMetadata")
public interface IRabbitMqDestinationRtMetadata extends IRabbitMqNodeRtMetadata
{
	/** Наименование точки обмена */
	@MdProperty
	IDataBindingRtMetadata getExchangeName();

	/** Ключ маршрута сообщения */
	@MdProperty
	@Nullable
	IDataBindingRtMetadata getRoutingKey();

	/** Событие: При определении ключа маршрута */
	@MdProperty
	@Nullable
	String getOnRoutingKeySelection();

	/**
	 * Принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// Passing this selects the destination handler, which must handle a null routing key and a
		// null routing-key event; visitRabbitMqSource handles the sibling source node.
		visitor.visitRabbitMqDestination(this);
	}
}
