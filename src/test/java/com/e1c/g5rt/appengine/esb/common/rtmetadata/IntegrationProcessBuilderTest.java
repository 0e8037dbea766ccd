/*
 * Checks the typed builders for integration process metadata. process(uri) builds a full process
 * whose only varying input is a variable name deep in the HTTP node's URI, which lets tests
 * compare equal and nearly equal processes. The tests cover nested building, required fields,
 * equality and structural hashing, order independence of keyed maps, and copying builders without
 * changing the source.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.esb.common.binding.VariableType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypeGeneratorTest;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.appengine.esb.common.types.SchemeNodeType;
import com.e1c.g5rt.esb.api.nodes.GroupLink;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.VisibilityScope;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class IntegrationProcessBuilderTest {

    /**
     * The first type the generator test produces for uuid u1, cast to the process type and shared
     * by all tests.
     */
    static final IntegrationProcessType PROCESS_TYPE =
        (IntegrationProcessType) IntegrationTypeGeneratorTest.generateTypes("u1").get(0);

    /**
     * Ids differ only in their low bits, so id(1) and id(17) are different UUIDs.
     */
    static UUID id(int n) {
        return new UUID(0, n);
    }

    static IDataBindingRtMetadata binding(Object value) {
        return DataBindingRtMetadataBuilder.create().setValue(value).build();
    }

    /** A process of four nodes, two routes, a group linked to a node, a metric and a parameter. */
    static IIntegrationProcessRtMetadata process(String uri) {
        IntegrationProcessRtMetadataBuilder process = IntegrationProcessRtMetadataBuilder.create()
            .setName("Orders").setNamespace("Shop").setDescription("Orders exchange").setProcessType(PROCESS_TYPE)
            .setPictureSvg(new G5BinaryObjectRef("svg")).setPictureAreasJson(new G5BinaryObjectRef("json"));
        // addParameters takes the map key and returns the parameter builder for it; the key Limit
        // is looked up later.
        process.addParameters("Limit").setName("Limit").setType(SchemeNodeType.INSTANCE).setDefaultValue(10);
        // buildScheme returns the scheme builder held by the process, which is built along with
        // the process.
        SchemeRtMetadataBuilder scheme = process.buildScheme().setId(id(1));

        TimerRtMetadataBuilder timer = TimerRtMetadataBuilder.create().setId(id(2)).setName("Timer").setDescription("")
            .setPeriod(binding("PT1M")).setRepeatCount(binding(0));
        TranslatorRtMetadataBuilder translator = TranslatorRtMetadataBuilder.create().setId(id(3)).setName("Translate")
            .setDescription("").setOnTransform("transform");
        // uri becomes the variable name in the URI's expression, so Uri and Url give processes
        // that differ only here.
        HttpRtMetadataBuilder http = HttpRtMetadataBuilder.create().setId(id(4)).setName("Send").setDescription("")
            .setMethod(binding("POST")).setIgnoreResponseCode(binding(false))
            .setUri(DataBindingRtMetadataBuilder.create().setBinding("{Parameters.Uri}")
                .addExpression(ExpressionPartRtMetadataBuilder.create().setVariableType(VariableType.PARAMETERS)
                    .setVariableName(uri).build()).build());
        SqlRtMetadataBuilder sql = SqlRtMetadataBuilder.create().setId(id(5)).setName("Store").setDescription("");
        // The order of elements fixes their indexes: timer 0, translator 1, http 2, sql 3. The
        // tests below rely on these indexes.
        scheme.addElements(timer).addElements(translator).addElements(http).addElements(sql);
        // Routes name their nodes by the builders. The first route goes from timer to translator,
        // and the second from translator to http over channel out.
        scheme.addRoutes().setId(id(6)).setFrom(timer).setTo(translator);
        scheme.addRoutes().setId(id(7)).setFrom(translator).setTo(http).setChannelName("out").setIsChannel(true);
        ParticipantsGroupRtMetadataBuilder group = scheme.addGroups().setId(id(8)).setName("Shops").setDescription("");
        // The link sends from the http node to the group built just above.
        scheme.addLinks().setId(id(9)).setDirection(GroupLink.LinkDirection.TO_GROUP).setNode(http).setGroup(group);
        // Metrics are keyed by id, here id(10) for both the key and the id.
        scheme.addMetrics(id(10)).setId(id(10)).setName("Calls").setDescription("Call count");
        return process.build();
    }

    @Test
    void buildsAProcessWithItsScheme() {
        IIntegrationProcessRtMetadata process = process("Uri");
        ISchemeRtMetadata scheme = process.scheme();

        assertEquals(4, scheme.getElements().size());
        // The second route's target is the same built object as element 2, so builder references
        // resolve to shared instances.
        assertSame(scheme.getElements().get(2), scheme.getRoutes().get(1).getTo());
        assertEquals("out", scheme.getRoutes().get(1).getChannelName());
        assertSame(scheme.getGroups().get(0), scheme.getLinks().get(0).getGroup());
        assertEquals("Calls", scheme.getMetrics().get(id(10)).getName());
        assertEquals(10, process.getParameters().get("Limit").getDefaultValue());
        assertEquals("Uri", ((IHttpRtMetadata) scheme.getElements().get(2)).getUri().getExpression().get(0).getVariableName());
        assertSame(PROCESS_TYPE, process.processType());
    }

    @Test
    void missingRequiredFieldStopsTheBuild() {
        // Without a scheme the build fails. With a scheme set it still fails, and the message
        // names the unset processType.
        IntegrationProcessRtMetadataBuilder process = IntegrationProcessRtMetadataBuilder.create().setDescription("d");
        assertThrows(RtMetadataFieldNotInitializedException.class, process::build);
        process.buildScheme().setId(id(1));
        RtMetadataFieldNotInitializedException missing = assertThrows(RtMetadataFieldNotInitializedException.class,
            process::build);
        assertTrue(missing.getMessage().contains("processType"));
    }

    @Test
    void processesBuiltFromTheSameInputAreEqual() {
        IIntegrationProcessRtMetadata first = process("Uri");
        IIntegrationProcessRtMetadata second = process("Uri");

        // Two processes built from the same input agree on equals, hashCode, isEquivalentTo and
        // structuralHashCode.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertTrue(first.isEquivalentTo(second));
        assertEquals(first.structuralHashCode(), second.structuralHashCode());
    }

    @Test
    void oneFieldDeepInANodeMakesThemDiffer() {
        IIntegrationProcessRtMetadata first = process("Uri");
        IIntegrationProcessRtMetadata changed = process("Url");

        // Changing only Uri to Url inside the HTTP node makes equals, equivalence and the
        // structural hash all differ.
        assertNotEquals(first, changed);
        assertFalse(first.isEquivalentTo(changed));
        assertNotEquals(first.structuralHashCode(), changed.structuralHashCode());
    }

    @Test
    void mapsFilledInAnotherOrderHashAlike() {
        IIntegrationProcessRtMetadata process = process("Uri");
        IParameterRtMetadata limit = process.getParameters().get("Limit");
        IMetricInfoRtMetadata calls = process.scheme().getMetrics().get(id(10));
        // Each call gives a fresh info builder, so both lists start from the same state.
        Supplier<TypeGenInfoForIntegrationProcessBuilder> info = () -> TypeGenInfoForIntegrationProcessBuilder.create()
            .setNamespace(new Namespace("Orders")).setCfgObjName("Orders").setCfgObjectType("IntegrationProcess")
            .setScope(VisibilityScope.GLOBAL).setUuid("u1");
        // Keys "A" and "Q", like ids 1 and 17, share a hash bucket, so they iterate in the order added.
        List<IStructurallyComparable> firsts = List.of(
            IntegrationProcessRtMetadataBuilder.create(process).addParameters("A", limit).addParameters("Q", limit).build(),
            SchemeRtMetadataBuilder.create().setId(id(1)).addMetrics(id(1), calls).addMetrics(id(17), calls).build(),
            info.get().addMetrics(id(1), "A").addMetrics(id(17), "Q"));
        // The same three maps, with the entries added in the opposite order.
        List<IStructurallyComparable> seconds = List.of(
            IntegrationProcessRtMetadataBuilder.create(process).addParameters("Q", limit).addParameters("A", limit).build(),
            SchemeRtMetadataBuilder.create().setId(id(1)).addMetrics(id(17), calls).addMetrics(id(1), calls).build(),
            info.get().addMetrics(id(17), "Q").addMetrics(id(1), "A"));

        // Each pair must agree on equals, hashCode and structuralHashCode, so none of these
        // depends on insertion order.
        for (int i = 0; i < firsts.size(); i++) {
            assertEquals(firsts.get(i), seconds.get(i));
            assertEquals(firsts.get(i).hashCode(), seconds.get(i).hashCode());
            assertEquals(firsts.get(i).structuralHashCode(), seconds.get(i).structuralHashCode());
        }
    }

    @Test
    void copiesTakeNewEntriesAndLeaveTheirSourceAsItWas() {
        IIntegrationProcessRtMetadata process = process("Uri");
        // create(process) copies a built process into a new builder, and entries added to the copy
        // leave the process unchanged.
        IntegrationProcessRtMetadataBuilder processCopy = IntegrationProcessRtMetadataBuilder.create(process);
        processCopy.addParameters("Other").setName("Other").setType(SchemeNodeType.INSTANCE).setDefaultValue(1);
        SchemeRtMetadataBuilder schemeCopy = SchemeRtMetadataBuilder.create(process.scheme());
        // The copy starts with the source's two routes, so adding one more gives three.
        schemeCopy.addRoutes().setId(id(11));
        schemeCopy.addMetrics(id(12)).setId(id(12)).setName("Errors").setDescription("");
        TimerRtMetadataBuilder timerCopy = TimerRtMetadataBuilder.create((ITimerRtMetadata) process.scheme().getElements().get(0));
        timerCopy.addUpdatingMetrics().setName("Ticks");
        IMetricParameterSourceRtMetadata source = MetricParameterSourceRtMetadataBuilder.create().setParameterName("P")
            .setValueSource(ElementNameValueSourceRtMetadataBuilder.create().build()).build();
        UpdatingMetricRtMetadataBuilder unbuilt = UpdatingMetricRtMetadataBuilder.create().setName("Sum")
            .addMetricParameterSources(source);
        // Copying an unbuilt builder and adding to the copy leaves the original with its one
        // source.
        UpdatingMetricRtMetadataBuilder.create(unbuilt).addMetricParameterSources(source);

        // Counts on the copies include the new entries, while the source process, scheme and
        // builder keep their own counts.
        assertEquals(2, processCopy.getParameters().size());
        assertEquals(3, schemeCopy.getRoutes().size());
        assertEquals(2, schemeCopy.getMetrics().size());
        assertEquals(1, timerCopy.getUpdatingMetrics().size());
        assertEquals(1, process.getParameters().size());
        assertEquals(2, process.scheme().getRoutes().size());
        assertEquals(1, unbuilt.getMetricParameterSources().size());
    }
}
