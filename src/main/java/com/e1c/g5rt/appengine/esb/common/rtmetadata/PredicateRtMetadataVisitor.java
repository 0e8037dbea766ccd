package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.esb.api.metric.predicates.IPredicate;

/**
 *  Предикат метрики
 */
public interface PredicateRtMetadataVisitor
{
	/**
	 *  Простой предикат метрики
	 */
	<R extends IPredicate> R visitSimplePredicate(ISimplePredicateRtMetadata visitable);
	
	/**
	 *  Условие срабатывания метрики
	 */
	<R extends IPredicate> R visitGroupPredicate(IGroupPredicateRtMetadata visitable);
}
