/*
 * Predicate metadata that combines child predicates under a group kind. Because the children are
 * predicate metadata too, groups can nest to any depth. It sends visitors to their group predicate
 * branch and narrows the result to a group predicate.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.esb.api.metric.predicates.GroupPredicate;

@RtMetadataType(name = "IGroupPredicateRtMetadata")
public interface IGroupPredicateRtMetadata extends IPredicateRtMetadata {
    @RtMetadataProperty
    GroupPredicate.PredicateGroupKind getPredicateGroupKind();
    /**
     * Not nullable; a group with no children is an empty list rather than null.
     */
    @RtMetadataProperty
    MdList<IPredicateRtMetadata> getPredicates();
    @Override
    @Nullable
    default GroupPredicate accept(PredicateRtMetadataVisitor visitor) {
        // The cast throws ClassCastException if the visitor returns another predicate type; a null
        // result passes through.
        return (GroupPredicate) visitor.visitGroupPredicate(this);
    }
}
