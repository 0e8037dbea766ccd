/*
 * Runtime metadata of a transformation node that names an optional on-transform event handler;
 * accept routes it to the visitor's translator handler.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/**
 * Держатель трансформации данных
 */
@MdInterface(name = "ITranslatorRtMetadata")
public interface ITranslatorRtMetadata extends INodeRtMetadata
{
	/**
	 * Событие: При трансформации
	 */
	@Nullable
	@MdProperty
	String getOnTransform();

	/**
	 * Принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	@Nullable
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// The visitor alone decides how the node is processed; accept returns nothing.
		visitor.visitTranslator(this);
	}
}
