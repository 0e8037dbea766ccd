/*
 * Runtime metadata of a predicate; accept lets a PredicateRtMetadataVisitor turn it into an
 * IPredicate.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.esb.api.metric.predicates.IPredicate;

/**
 * Метаданные предиката
 */
@MdInterface(name = "IPredicateRtMetadata")
public interface IPredicateRtMetadata extends IRtMetadata
{
	/** Получить предикат */
	@Nullable
	default IPredicate accept(PredicateRtMetadataVisitor visitor)
	{
		// Subtypes that do not override accept yield no predicate.
		return null;
	}
}
