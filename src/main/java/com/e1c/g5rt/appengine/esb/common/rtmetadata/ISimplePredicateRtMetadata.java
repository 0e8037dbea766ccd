/*
 * Runtime metadata of a simple predicate that compares a left and a right value source by a
 * comparison kind; accept replaces the parent's null default, so the visitor's simple-predicate
 * method builds a SimplePredicate.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;
import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;
import com.e1c.g5rt.esb.api.metric.predicates.SimplePredicate;

/** Простой предикат */
@MdInterface(name = "ISimplePredicateRtMetadata")
public interface ISimplePredicateRtMetadata extends IPredicateRtMetadata
{
	/** Левый источник значений */
	@MdProperty
	IValueSourceRtMetadata getLeftValueSource();

	/** Правый источник значений */
	@MdProperty
	IValueSourceRtMetadata getRightValueSource();

	/** Вид сравнения */
	@MdProperty
	ComparisonKind getComparisonKind();

	/**
	 * принять посетителя
	 *
	 * @param visitor посетитель
	 * @return предикат
	 */
	@Override
	@Nullable
	default SimplePredicate accept(PredicateRtMetadataVisitor visitor)
	{
		// A null result stays null; a result of any type other than SimplePredicate throws
		// ClassCastException.
		return (SimplePredicate) visitor.visitSimplePredicate(this);
	}
}
