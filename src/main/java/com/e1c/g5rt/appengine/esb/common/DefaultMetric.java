/*
 * Defines the built-in integration metrics as enum constants and turns each one, during class
 * initialization, into two runtime metadata objects. The first is a descriptive part holding the
 * name, id, description and parameter descriptions. The second is an updating part holding the
 * name, the parameter value sources, an optional condition and a value source. The nested
 * parameter enum feeds both parts, so every parameter listed for a metric appears once as a
 * description and once as a source under the same name. A static map from metric id to name is
 * collected from all constants after they are built.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ConstantValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ElementNameValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FileExtensionValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IMetricInfoRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IPredicateRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IUpdatingMetricRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IValueSourceRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MessageParameterValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricInfoRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterInfoRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.SimplePredicateRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.UpdatingMetricRtMetadataBuilder;
import com.e1c.g5rt.esb.api.IMessageList;
import com.e1c.g5rt.esb.api.metric.MetricInfo;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;
import com.eatthepath.uuid.FastUUID;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum DefaultMetric {

    /**
     * Arguments run name, id, description, parameters, condition, value source. Every constant
     * passes null as the value source, so each becomes a counter that adds
     * UpdatingMetric.COUNTER_INCREASE_VALUE. Only the translator metric sets a condition.
     */
    MESSAGE_COUNT("MessageCount", FastUUID.parseUUID("70202fa2-4d4b-4ef2-b90f-2ccc0ecb689a"),
        IMessageList.Messages.messageCountInNodes(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER), null, null),

    MESSAGE_COUNT_FROM_PROCESS_START("MessageCountFromProcessStart", MetricInfo.MESSAGE_COUNT_FROM_PROCESS_START_ID,
        IMessageList.Messages.messageCountInNodesFromProcessStart(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER), null, null),

    /**
     * Takes two parameters: the node name, and the HTTP response code read from the message
     * parameter Http.ResponseCode. Counts can therefore be split per node and per code.
     */
    HTTP_COUNT("HttpCount", FastUUID.parseUUID("27fb1c23-f882-486d-afa1-05dc10a636c4"),
        IMessageList.Messages.messageCountInHttpNodes(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER, DefaultMetricParameters.RESPONSE_CODE_PARAMETER), null,
        null),

    /**
     * The condition uses EQUALS to compare the message parameter ESB_TRANSLATOR_IS_BODY_CHANGED
     * with the constant true, so the counter grows only for messages whose body the translator
     * changed.
     */
    TRANSLATOR_CHANGED_MESSAGES_COUNT(
        "TranslatorCount", FastUUID.parseUUID("d38ecd00-30ab-4014-ad32-adcddbad84b4"),
        IMessageList.Messages.changedMessageInTranslatorCount(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER),
        SimplePredicateRtMetadataBuilder.create()
            .setComparisonKind(ComparisonKind.EQUALS)
            .setLeftValueSource(
                MessageParameterValueSourceRtMetadataBuilder.create()
                    .setParameter("ESB_TRANSLATOR_IS_BODY_CHANGED")
                    .build())
            .setRightValueSource(ConstantValueSourceRtMetadataBuilder.create()
                .setValue(true)
                .build())
            .build(),
        null),

    /**
     * Counts per node name and per file extension; the extension comes from the file extension
     * value source.
     */
    FILE_COUNT("FileCount", FastUUID.parseUUID("79cffc55-4b16-4367-bf8e-946ca691695b"),
        IMessageList.Messages.messageCountInFileNodes(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER, DefaultMetricParameters.FILE_EXTENSION_PARAMETER),
        null, null),

    ERROR_COUNT(
        "ErrorCount", MetricInfo.ERROR_COUNT_ID, IMessageList.Messages.errorCountInSchemeElements(),
        List.of(DefaultMetricParameters.ELEMENT_NAME_PARAMETER), null, null),

    UNDELIVERED_MESSAGE_COUNT("UndeliveredMessageCount", MetricInfo.UNDELIVERED_MESSAGES_COUNT_ID,
        IMessageList.Messages.undeliveredMessageCountInSchemeNodes(),
        List.of(DefaultMetricParameters.NODE_NAME_PARAMETER), null,
        null);

    /**
     * Enum constants are initialized before other static fields, so values() is complete here.
     * toUnmodifiableMap throws IllegalStateException on a repeated key, so two constants sharing
     * an id would make class initialization fail.
     */
    private static final Map<UUID, String> NAME_BY_ID = Stream.of(values()).collect(
        Collectors.toUnmodifiableMap(it -> it.metricInfoMetadata.getId(),
            it -> it.metricInfoMetadata.getName()));

    private final IMetricInfoRtMetadata metricInfoMetadata;

    private final IUpdatingMetricRtMetadata metricMetadata;

    DefaultMetric(
        String metricName,
        UUID metricId,
        String description,
        List<DefaultMetricParameters> parameters,
        @Nullable
        IPredicateRtMetadata condition,
        @Nullable
        IValueSourceRtMetadata valueSource) {
        // The two builders are filled side by side: the name goes to both, while the id and
        // description belong only to the info part.
        var infoBuilder = MetricInfoRtMetadataBuilder.create();
        var metricBuilder = UpdatingMetricRtMetadataBuilder.create();

        infoBuilder.setName(metricName);
        metricBuilder.setName(metricName);
        infoBuilder.setId(metricId);
        infoBuilder.setDescription(description);
        // Parameters are added in list order. For HTTP_COUNT the node name entry comes first and
        // the response code entry second in both builders, and the two entries are linked by the
        // shared parameter name.
        parameters.forEach(parameter -> {
            var parameterInfoBuilder = MetricParameterInfoRtMetadataBuilder.create();
            parameterInfoBuilder.setName(parameter.name);
            parameterInfoBuilder.setId(parameter.id);
            parameterInfoBuilder.setDescription(parameter.description);
            infoBuilder.addParameterInfos(parameterInfoBuilder.build());

            var parameterSourceBuilder = MetricParameterSourceRtMetadataBuilder.create();
            parameterSourceBuilder.setParameterName(parameter.name);
            parameterSourceBuilder.setValueSource(parameter.valueSource);
            metricBuilder.addMetricParameterSources(parameterSourceBuilder.build());
        });

        // A missing value source falls back to a constant of
        // UpdatingMetric.COUNTER_INCREASE_VALUE, so each matching event adds that fixed amount.
        // The condition, by contrast, is stored as given, null included.
        if (valueSource == null) {
            valueSource = ConstantValueSourceRtMetadataBuilder.create()
                .setValue(UpdatingMetric.COUNTER_INCREASE_VALUE).build();
        }
        metricBuilder.setCondition(condition);
        metricBuilder.setValueSource(valueSource);

        // Both objects are built once per constant, and the getters return these same instances on
        // every call.
        metricInfoMetadata = infoBuilder.build();
        metricMetadata = metricBuilder.build();
    }

    /**
     * Получить по идентификатору стандартной метрики её имя.
     *
     * @return неизменяемый Map, где идентификатор стандартной метрики это ключ, а значение это
     * системное имя метрики.
     */
    public static Map<UUID, String> getNameById() {
        return NAME_BY_ID;
    }

    public IMetricInfoRtMetadata getMetricInfoMetadata() {
        return metricInfoMetadata;
    }

    public IUpdatingMetricRtMetadata getMetricMetadata() {
        return metricMetadata;
    }

    /**
     * Describes the parameters a metric can carry: a display name, id, description and the value
     * source that fills the parameter at run time. The outer enum reads these private fields
     * directly.
     */
    public enum DefaultMetricParameters {
        ELEMENT_NAME_PARAMETER(
            IMessageList.Messages.schemeElement(),
            MetricInfo.ELEMENT_NAME_PARAMETER_ID,
            IMessageList.Messages.schemeElementInWhichExceptionOccurred(),
            ElementNameValueSourceRtMetadataBuilder.create().build()
        ),
        /**
         * Uses the same element name value source as ELEMENT_NAME_PARAMETER and differs only in
         * name, id and description.
         */
        NODE_NAME_PARAMETER(
            IMessageList.Messages.nodeName(),
            MetricInfo.NODE_NAME_PARAMETER_ID,
            IMessageList.Messages.nameOfNodeInWhichMetricWasIncreased(),
            ElementNameValueSourceRtMetadataBuilder.create().build()
        ),
        RESPONSE_CODE_PARAMETER(
            IMessageList.Messages.responseCode(),
            FastUUID.parseUUID("7a62cc89-3c63-455f-a19b-1a34343605bf"),
            IMessageList.Messages.httpResponseCode(),
            MessageParameterValueSourceRtMetadataBuilder.create()
                .setParameter("Http.ResponseCode")
                .build()
        ),
        FILE_EXTENSION_PARAMETER(
            IMessageList.Messages.fileExtension(),
            FastUUID.parseUUID("8adb6629-84e2-485e-8d08-e9e2dbe239e4"),
            IMessageList.Messages.fileExtensionForWhichMetricWasIncreased(),
            FileExtensionValueSourceRtMetadataBuilder.create().build()
        );

        private final String name;
        private final UUID id;
        private final String description;
        private final IValueSourceRtMetadata valueSource;

        DefaultMetricParameters(
            String name,
            UUID id,
            String description,
            @Nullable
            IValueSourceRtMetadata valueSource) {
            this.name = name;
            this.id = id;
            this.description = description;
            this.valueSource = valueSource;
        }

        public String getName() {
            return this.name;
        }

    }
}
