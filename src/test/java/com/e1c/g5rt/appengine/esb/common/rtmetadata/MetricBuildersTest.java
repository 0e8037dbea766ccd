/*
 * Tests the metric runtime-metadata builders. Fields can be set by getter name or through typed
 * setters. toRtMetadata and build check required fields and then lock the object. Built objects
 * compare both by equals and by structural equivalence, reaching through nested parameter infos,
 * predicates and value sources. The metricInfo and updatingMetric helpers build a fresh graph on
 * every call, so the equality tests compare separate instances and never one object with itself.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MetricBuildersTest {

    /**
     * The metric and its single parameter share this one id. Infos built by metricInfo can
     * therefore differ only through the parameter description passed in.
     */
    static final UUID ID = UUID.fromString("0e3f8c1a-6b5d-4f7e-9a2b-1c3d5e7f9a0b");

    /** A metric info filled through the builder protocol only, as stored metadata is read back. */
    static IMetricInfoRtMetadata metricInfo(String parameterDescription) {
        // Each field is keyed by its getter name, not its setter name. toRtMetadata on this
        // builder yields the parameter info that goes into the list below.
        IRtMetadataBuilder parameter = MetricParameterInfoRtMetadataBuilder.create();
        parameter.setFieldValue("getId", ID);
        parameter.setFieldValue("getName", "NodeName");
        parameter.setFieldValue("getDescription", parameterDescription);

        IRtMetadataBuilder info = MetricInfoRtMetadataBuilder.create();
        info.setFieldValue("getId", ID);
        info.setFieldValue("getName", "Calls");
        info.setFieldValue("getDescription", "Call count");
        // The list is handed over wrapped as mutable, yet the first test expects clear() on the
        // built info's list to throw UnsupportedOperationException.
        info.setFieldValue("getParameterInfos", MdCollections.wrapMutable(new ArrayList<>(List.of(parameter.toRtMetadata()))));
        return (IMetricInfoRtMetadata) info.toRtMetadata();
    }

    @Test
    void fieldsSetByGetterNameMakeTheMetadata() {
        IMetricInfoRtMetadata info = metricInfo("Node");

        assertEquals("Calls", info.getName());
        assertEquals("NodeName", info.getParameterInfos().get(0).getName());
        assertThrows(UnsupportedOperationException.class, () -> info.getParameterInfos().clear());
    }

    @Test
    void missingRequiredFieldIsNamed() {
        // The name is left out so that toRtMetadata fails. The test expects the message to contain
        // the field name "name" rather than the getter name "getName".
        IRtMetadataBuilder info = MetricInfoRtMetadataBuilder.create();
        info.setFieldValue("getId", ID);
        info.setFieldValue("getDescription", "Call count");

        RtMetadataFieldNotInitializedException missing =
            assertThrows(RtMetadataFieldNotInitializedException.class, info::toRtMetadata);
        assertTrue(missing.getMessage().contains("name"));
        // A failed toRtMetadata leaves the builder open: the same builder still accepts the
        // missing name and then builds.
        info.setFieldValue("getName", "Calls");
        assertEquals("Calls", ((IMetricInfoRtMetadata) info.toRtMetadata()).getName());
    }

    @Test
    void builtMetadataIsLocked() {
        IMetricInfoRtMetadata info = metricInfo("Node");

        // Both ways in are blocked after building: the reflective setFieldValue and the typed
        // setName. The casts work because the built object is the builder itself, and assertSame
        // below shows that toRtMetadata then returns that same instance.
        assertThrows(RtMetadataLockedException.class, () -> ((IRtMetadataBuilder) info).setFieldValue("getName", "x"));
        assertThrows(RtMetadataLockedException.class, () -> ((MetricInfoRtMetadataBuilder) info).setName("x"));
        assertSame(info, ((IRtMetadataBuilder) info).toRtMetadata());
    }

    @Test
    void unknownFieldIsRejected() {
        // A getter name the type lacks throws IllegalArgumentException rather than being ignored.
        // Examples are an id on an updating metric and a parameter on a constant source.
        assertThrows(IllegalArgumentException.class,
            () -> UpdatingMetricRtMetadataBuilder.create().setFieldValue("getId", ID));
        assertThrows(IllegalArgumentException.class,
            () -> ConstantValueSourceRtMetadataBuilder.create().setFieldValue("getParameter", "x"));
    }

    @Test
    void metricInfosCompareThroughTheirParameterInfos() {
        // info and same are distinct objects built from equal inputs. Only the parameter
        // description differs for other ("Element" against "Node"), and that one nested difference
        // must change equals, isEquivalentTo and structuralHashCode.
        IMetricInfoRtMetadata info = metricInfo("Node");
        IMetricInfoRtMetadata same = metricInfo("Node");
        IMetricInfoRtMetadata other = metricInfo("Element");

        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertTrue(info.isEquivalentTo(same));
        assertEquals(info.structuralHashCode(), same.structuralHashCode());

        assertNotEquals(info, other);
        assertFalse(info.isEquivalentTo(other));
        assertNotEquals(info.structuralHashCode(), other.structuralHashCode());
    }

    @Test
    void updatingMetricsCompareThroughNestedPredicatesAndSources() {
        // Each call builds a new graph. Amount and Total differ only in the process parameter
        // name, which sits in a source used both as the metric's value source and as the
        // condition's left side.
        assertEquals(updatingMetric("Amount"), updatingMetric("Amount"));
        assertTrue(updatingMetric("Amount").isEquivalentTo(updatingMetric("Amount")));
        assertNotEquals(updatingMetric("Amount"), updatingMetric("Total"));
        assertFalse(updatingMetric("Amount").isEquivalentTo(updatingMetric("Total")));
    }

    static IUpdatingMetricRtMetadata updatingMetric(String parameter) {
        // This one source instance is shared by the metric and by the simple predicate's left
        // side.
        IValueSourceRtMetadata source = ProcessParameterValueSourceRtMetadataBuilder.create().setParameterName(parameter).build();
        UpdatingMetricRtMetadataBuilder metric = UpdatingMetricRtMetadataBuilder.create().setName("Sum")
            .setValueSource(source)
            .setCondition(GroupPredicateRtMetadataBuilder.create()
                .setPredicateGroupKind(com.e1c.g5rt.esb.api.metric.predicates.GroupPredicate.PredicateGroupKind.AND)
                .addPredicates(SimplePredicateRtMetadataBuilder.create()
                    .setComparisonKind(com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind.EQUALS)
                    .setLeftValueSource(source)
                    .setRightValueSource(ConstantValueSourceRtMetadataBuilder.create().setValue(1).build())
                    .build())
                .build());
        // The parameter source is added on the builder returned by the chained setters, before
        // build is called.
        metric.addMetricParameterSources(MetricParameterSourceRtMetadataBuilder.create().setParameterName("P")
            .setValueSource(ElementNameValueSourceRtMetadataBuilder.create().build()).build());
        return metric.build();
    }
}
