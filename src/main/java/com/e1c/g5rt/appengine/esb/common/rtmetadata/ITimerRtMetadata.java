/*
 * Runtime metadata of a timer node whose period and repeat count are data bindings, routed to a
 * node visitor by accept.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/**
 * Таймер
 */
@MdInterface(name = "ITimerRtMetadata")
public interface ITimerRtMetadata extends INodeRtMetadata
{
	/** Период срабатывания таймера */
	@MdProperty
	IDataBindingRtMetadata getPeriod();

	/** Количество повторов */
	@MdProperty
	IDataBindingRtMetadata getRepeatCount();

	/**
	 * принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	@Nullable
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// The visitor, not this interface, decides what a timer node does.
		visitor.visitTimer(this);
	}
}
