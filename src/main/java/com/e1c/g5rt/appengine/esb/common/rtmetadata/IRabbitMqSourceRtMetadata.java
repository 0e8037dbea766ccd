package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/**
 * Источник данных Rabbit MQ
 */
@MdInterface(name = "IRabbitMqSourceRtMetadata")
public interface IRabbitMqSourceRtMetadata extends IRabbitMqNodeRtMetadata
{
	/** Имя канала, из которого получаются данные */
	@MdProperty
	IDataBindingRtMetadata getChannelName();

	/**
	 * Принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// Double dispatch selects the source handler, which receives the channel name along with
		// the shared connection bindings.
		visitor.visitRabbitMqSource(this);
	}
}
