/*
 * Checks the visitor dispatch of value-source and predicate metadata. Each concrete kind's accept
 * calls its own visit method once and returns whatever that method returns. The base kinds return
 * null and record no call. One Recorder implements both visitor interfaces: it logs a short tag
 * per call and answers with a new runtime object of the matching kind.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;
import com.e1c.g5rt.esb.api.metric.predicates.GroupPredicate;
import com.e1c.g5rt.esb.api.metric.predicates.IPredicate;
import com.e1c.g5rt.esb.api.metric.predicates.SimplePredicate;
import com.e1c.g5rt.esb.api.metric.sources.ConstantValueSource;
import com.e1c.g5rt.esb.api.metric.sources.ElementNameValueSource;
import com.e1c.g5rt.esb.api.metric.sources.FileExtensionValueSource;
import com.e1c.g5rt.esb.api.metric.sources.IValueSource;
import com.e1c.g5rt.esb.api.metric.sources.MessageParameterValueSource;
import com.e1c.g5rt.esb.api.metric.sources.ProcessParameterValueSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValueSourceAndPredicateVisitorTest {

    /** Records which visit method was reached and answers with a value of that kind. */
    static final class Recorder implements ValueSourceRtMetadataVisitor, PredicateRtMetadataVisitor {
        final List<String> visits = new ArrayList<>();

        /**
         * The unchecked cast lets one helper serve every generic visit signature. The caller's R
         * decides the static type, so a mismatched R would fail only where the result is later
         * used.
         */
        @SuppressWarnings("unchecked")
        <R> R visit(String kind, Object result) {
            // Tags are appended in call order, and the tests compare that order as a list.
            visits.add(kind);
            return (R) result;
        }

        public <R extends IValueSource> R visitElementNameValueSource(IElementNameValueSourceRtMetadata v) {
            return visit("elementName", new ElementNameValueSource());
        }

        public <R extends IValueSource> R visitMessageParameterValueSource(IMessageParameterValueSourceRtMetadata v) {
            return visit("messageParameter", new MessageParameterValueSource());
        }

        public <R extends IValueSource> R visitProcessParameterValueSource(IProcessParameterValueSourceRtMetadata v) {
            return visit("processParameter", new ProcessParameterValueSource());
        }

        public <R extends IValueSource> R visitConstantValueSource(IConstantValueSourceRtMetadata v) {
            return visit("constant", new ConstantValueSource());
        }

        public <R extends IValueSource> R visitFileExtensionValueSource(IFileExtensionValueSourceRtMetadata v) {
            return visit("fileExtension", new FileExtensionValueSource());
        }

        public <R extends IPredicate> R visitSimplePredicate(ISimplePredicateRtMetadata v) {
            return visit("simple", new SimplePredicate());
        }

        public <R extends IPredicate> R visitGroupPredicate(IGroupPredicateRtMetadata v) {
            return visit("group", new GroupPredicate());
        }
    }

    @Test
    void eachValueSourceReachesItsOwnVisitMethod() {
        Recorder recorder = new Recorder();
        List<IValueSourceRtMetadata> sources = List.of(ElementNameValueSourceRtMetadataBuilder.create().build(),
            MessageParameterValueSourceRtMetadataBuilder.create().setParameter("p").build(),
            ProcessParameterValueSourceRtMetadataBuilder.create().setParameterName("p").build(),
            ConstantValueSourceRtMetadataBuilder.create().setValue(1).build(),
            FileExtensionValueSourceRtMetadataBuilder.create().build());
        // Sources are visited in list order, so the tags must come back in this same order.
        sources.forEach(source -> source.accept(recorder));

        assertEquals(List.of("elementName", "messageParameter", "processParameter", "constant", "fileExtension"),
            recorder.visits);
        // The base value source's accept returns null and logs no tag, which the unchanged count
        // of 5 confirms.
        assertNull(ValueSourceRtMetadataBuilder.create().build().accept(recorder));
        assertEquals(5, recorder.visits.size());
    }

    @Test
    void eachPredicateReachesItsOwnVisitMethod() {
        Recorder recorder = new Recorder();
        ISimplePredicateRtMetadata simple = SimplePredicateRtMetadataBuilder.create()
            .setComparisonKind(ComparisonKind.EQUALS)
            .setLeftValueSource(ElementNameValueSourceRtMetadataBuilder.create().build())
            .setRightValueSource(ConstantValueSourceRtMetadataBuilder.create().setValue("x").build()).build();
        // The group contains the simple predicate, yet the recorded list below holds only one
        // "group" tag after "simple". The group's accept therefore makes no extra visitor call for
        // its child.
        IPredicateRtMetadata group = GroupPredicateRtMetadataBuilder.create()
            .setPredicateGroupKind(GroupPredicate.PredicateGroupKind.OR).addPredicates(simple).build();

        IPredicate fromSimple = simple.accept(recorder);
        IPredicate fromGroup = group.accept(recorder);

        assertEquals(List.of("simple", "group"), recorder.visits);
        // The result classes show that accept passes the visitor's return value straight back to
        // the caller.
        assertSame(SimplePredicate.class, fromSimple.getClass());
        assertSame(GroupPredicate.class, fromGroup.getClass());
        assertNull(PredicateRtMetadataBuilder.create().build().accept(recorder));
    }
}
