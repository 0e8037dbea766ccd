/*
 * Runtime metadata of a programmatic source node, routed to a NodeRtMetadataVisitor through
 * accept.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;

/** Программный источник */
@MdInterface(name = "IProgrammaticSourceRtMetadata")
public interface IProgrammaticSourceRtMetadata extends INodeRtMetadata
{
	/**
	 * Принять посетителя
	 *
	 * @param visitor посетитель
	 */
	@Override
	@Nullable
	default void accept(NodeRtMetadataVisitor visitor)
	{
		// Passing this selects the visitor's programmatic-source handler; nothing is returned.
		visitor.visitProgrammaticSource(this);
	}
}
