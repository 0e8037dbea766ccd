package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

import java.util.UUID;

/**
 * Метаданные модельного маршрута
 */
@MdInterface(name = "IRouteRtMetadata")
public interface IRouteRtMetadata extends IMeasurableRtMetadata
{

	/** Идентификатор маршрута */
	@Nullable
	@MdProperty
	UUID getId();

	/** Узел, из которого выходит маршрут */
	@Nullable
	@MdProperty
	INodeRtMetadata getFrom();

	/** Узел, в который входит маршрут */
	@Nullable
	@MdProperty
	INodeRtMetadata getTo();

	/** Имя канала */
	@Nullable
	@MdProperty
	String getChannelName();

	/** Признак канала */
	@Nullable
	@MdProperty
	boolean getIsChannel();
}
