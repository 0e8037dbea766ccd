/*
 * Checks the standard metric set. Each metric's name is found under its info id, and the
 * translator metric counts only changed bodies. A metric with no condition counts by a constant
 * increase, and parameter infos line up with parameter sources by name.
 */
package com.e1c.g5rt.appengine.esb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IConstantValueSourceRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IMessageParameterValueSourceRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IMetricParameterInfoRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IMetricParameterSourceRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ISimplePredicateRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IUpdatingMetricRtMetadata;
import com.e1c.g5rt.esb.api.metric.MetricInfo;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DefaultMetricTest {

    @Test
    void standardMetricsAreNamedById() {
        assertEquals(7, DefaultMetric.getNameById().size());
        assertEquals("ErrorCount", DefaultMetric.getNameById().get(MetricInfo.ERROR_COUNT_ID));
        // For each metric, looking up its info id in getNameById must give its metadata name, so
        // ids and names stay in step.
        for (DefaultMetric metric : DefaultMetric.values()) {
            assertEquals(metric.getMetricMetadata().getName(),
                DefaultMetric.getNameById().get(metric.getMetricInfoMetadata().getId()));
        }
    }

    @Test
    void translatorMetricCountsChangedBodies() {
        IUpdatingMetricRtMetadata metric = DefaultMetric.TRANSLATOR_CHANGED_MESSAGES_COUNT.getMetricMetadata();
        // The condition must be a simple predicate in which message parameter
        // ESB_TRANSLATOR_IS_BODY_CHANGED equals the constant true, so only messages whose body
        // changed are counted.
        ISimplePredicateRtMetadata condition = assertInstanceOf(ISimplePredicateRtMetadata.class, metric.getCondition());

        assertEquals(ComparisonKind.EQUALS, condition.getComparisonKind());
        assertEquals("ESB_TRANSLATOR_IS_BODY_CHANGED",
            ((IMessageParameterValueSourceRtMetadata) condition.getLeftValueSource()).getParameter());
        assertEquals(true, ((IConstantValueSourceRtMetadata) condition.getRightValueSource()).getValue());
        // The built condition can be cast to a builder, but setting a field on it throws
        // RtMetadataLockedException because built metadata is locked.
        assertThrows(RtMetadataLockedException.class,
            () -> ((IRtMetadataBuilder) condition).setFieldValue("getComparisonKind", ComparisonKind.EQUALS));
    }

    @Test
    void metricWithoutValueSourceIsACounter() {
        IUpdatingMetricRtMetadata metric = DefaultMetric.FILE_COUNT.getMetricMetadata();

        // No condition means every message counts, and the value source is the constant
        // COUNTER_INCREASE_VALUE.
        assertNull(metric.getCondition());
        assertEquals(UpdatingMetric.COUNTER_INCREASE_VALUE,
            ((IConstantValueSourceRtMetadata) metric.getValueSource()).getValue());
    }

    @Test
    void parameterInfosAndSourcesLineUpByName() {
        // For each metric, the names of its parameter infos and of its parameter sources must
        // match in the same order.
        for (DefaultMetric metric : DefaultMetric.values()) {
            List<String> infos = metric.getMetricInfoMetadata().getParameterInfos().stream()
                .map(IMetricParameterInfoRtMetadata::getName).collect(Collectors.toList());
            List<String> sources = metric.getMetricMetadata().getMetricParameterSources().stream()
                .map(IMetricParameterSourceRtMetadata::getParameterName).collect(Collectors.toList());
            assertEquals(infos, sources);
        }
        // FILE_COUNT takes exactly two parameters, node name first, then file extension.
        assertEquals(List.of(DefaultMetric.DefaultMetricParameters.NODE_NAME_PARAMETER.getName(),
            DefaultMetric.DefaultMetricParameters.FILE_EXTENSION_PARAMETER.getName()),
            DefaultMetric.FILE_COUNT.getMetricInfoMetadata().getParameterInfos().stream()
                .map(IMetricParameterInfoRtMetadata::getName).collect(Collectors.toList()));
    }
}
