/*
 * Checks the type generator for integration processes. From one project-element info it produces
 * the process type and its helper types in a fixed order, all linked through a holder reached from
 * the process type. Metric types are generated only when the info comes from
 * TypeGenInfoForIntegrationProcessBuilder: one per metric, plus a metrics type that maps each
 * metric id to its type. generateTypes is public and is reused by ProcessPathsTest, which relies
 * on its element and order.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.mdd.common.types.GeneratedType;
import com.e1c.g5rt.appengine.core.mdd.common.types.ITypeGenInfoForProjectElement;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TypeGenInfoForIntegrationProcessBuilder;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.MetricType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.MetricsType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.ParametersType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.PathNodesType;
import com.e1c.g5rt.types.base.IterableG5Type;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.VisibilityScope;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

public class IntegrationTypeGeneratorTest {

    /** A project element that is not an integration process info, so it carries no metrics. */
    record Element(Namespace namespace, String cfgObjName, String cfgObjectType, VisibilityScope scope, String uuid)
        implements ITypeGenInfoForProjectElement {
        /**
         * Equivalence and the structural hash fall back to the record's own equals and hashCode,
         * which cover all five components.
         */
        @Override
        public boolean isEquivalentTo(Object other) {
            return equals(other);
        }

        @Override
        public int structuralHashCode() {
            return hashCode();
        }
    }

    /** The types generated for a plain project element "Orders" in namespace "Orders". */
    public static List<GeneratedType> generateTypes(String uuid) {
        // Null is passed for both remaining generator arguments. List.copyOf keeps the generator's
        // order and would throw on a null entry.
        Element info = new Element(new Namespace("Orders"), "Orders", "IntegrationProcess", VisibilityScope.GLOBAL, uuid);
        return List.copyOf(IntegrationTypeGenerator_Factory.newInstance().generateTypes(info, null, null));
    }

    static String name(GeneratedType type) {
        // Returns the English part of the qualified name, such as "Orders.Parameters".
        return type.getQNames().getName().en();
    }

    @Test
    void generatesTheProcessTypesOfAPlainProjectElement() {
        List<GeneratedType> types = generateTypes("6f1c9f6e-0b8e-4d2c-9e34-5a0a1f6c2b11");

        // The indexes used in the other tests follow this order: 0 is the process, 1 is Parameters
        // and 7 is PathNodes.
        assertEquals(List.of("Orders", "Orders.Parameters", "Orders.Scheme", "Orders.SchemeNodes", "Orders.CallContext",
            "Orders.Message", "Orders.PathNode", "Orders.PathNodes"),
            types.stream().map(IntegrationTypeGeneratorTest::name).collect(Collectors.toList()));
        assertEquals(Set.of(IntegrationBusNames.INTEGRATION_PROCESS),
            IntegrationTypeGenerator_Factory.create().get().getMetaClasses());
    }

    @Test
    void typesFindTheirSiblingsThroughTheSharedRegistry() {
        List<GeneratedType> types = generateTypes("6f1c9f6e-0b8e-4d2c-9e34-5a0a1f6c2b11");
        IntegrationProcessType process = (IntegrationProcessType) types.get(0);

        // assertSame shows that the holder hands back the very instances in the generated list, so
        // siblings are shared by reference rather than rebuilt.
        assertSame(types.get(1), process.getHolder().getParameters());
        assertSame(types.get(7), process.getHolder().getPathNodes());
        PathNodesType pathNodes = (PathNodesType) types.get(7);
        // The PathNodes type's base types are the iterable over the PathNode type.
        assertEquals(IterableG5Type.of(process.getHolder().getPathNode()).asTypeSet(), pathNodes.getBaseTypes());
        assertEquals(IntegrationProcessBaseType.INSTANCE.asTypeSet(), process.getBaseTypes());
        assertEquals(CallContextBaseType.INSTANCE.asTypeSet(), process.getHolder().getCallContext().getBaseTypes());
        // The plain element gets no metrics type, and asking the holder for one throws
        // IllegalStateException instead of returning null.
        assertTrue(types.stream().noneMatch(MetricsType.class::isInstance));
        assertThrows(IllegalStateException.class, () -> process.getHolder().getMetricsType());
    }

    @Test
    void descriptionIsTheNormalizedIdCutTo59Characters() {
        // With a 70-character id, id plus ".Parameters" has 81 characters before normalization,
        // and the description keeps the first 59 characters of the normalized form. The short
        // "abc" case keeps its whole normalized string.
        String longId = "x".repeat(70);
        ParametersType parameters = (ParametersType) generateTypes(longId).get(1);

        assertEquals(GeneratedType.normalizeId(longId + ".Parameters").substring(0, 59), parameters.getDescription());
        assertEquals(GeneratedType.normalizeId("abc.Parameters"),
            ((ParametersType) generateTypes("abc").get(1)).getDescription());
    }

    @Test
    void processInfoGetsOneMetricTypePerMetric() {
        UUID calls = UUID.fromString("3b1f0a2c-5d4e-4f6a-8b7c-9d0e1f2a3b4c");
        UUID errors = UUID.fromString("7c6b5a49-3827-4165-a4b3-c2d1e0f9a8b7");
        // Two metrics keyed by id are added, calls first and then errors. Their names become the
        // metric type names.
        TypeGenInfoForIntegrationProcessBuilder info = TypeGenInfoForIntegrationProcessBuilder.create()
            .setNamespace(new Namespace("Orders")).setCfgObjName("Orders").setCfgObjectType("IntegrationProcess")
            .setScope(VisibilityScope.GLOBAL).setUuid("u1").addMetrics(calls, "Calls").addMetrics(errors, "Errors");

        List<GeneratedType> types = List.copyOf(IntegrationTypeGenerator_Factory.newInstance()
            .generateTypes(info.build(), null, null));
        MetricsType metrics = ((IntegrationProcessType) types.get(0)).getHolder().getMetricsType();

        // The metrics map is keyed by metric id. Each metric type is named namespace dot metric
        // name, as in "Orders.Calls", and its description is the normalized form of uuid, dot and
        // metric id.
        assertEquals(Set.of(calls, errors), metrics.getMetrics().keySet());
        assertEquals("Orders.Calls", name(metrics.getMetrics().get(calls)));
        // Exactly two MetricType instances are generated, one for each added metric.
        assertEquals(2, types.stream().filter(MetricType.class::isInstance).count());
        assertEquals(GeneratedType.normalizeId("u1." + errors), metrics.getMetrics().get(errors).getDescription());
    }
}
