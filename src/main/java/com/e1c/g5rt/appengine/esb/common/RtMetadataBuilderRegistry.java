/*
 * Supplies the integration bus's table of runtime metadata builder factories, keyed by type name,
 * through the IRtMetadataBuilderProvider interface. Each entry is a method reference to a
 * builder's static create method, so a lookup by name yields a supplier that makes a builder on
 * demand rather than a builder itself. The table covers the builders DefaultMetric uses to
 * describe its metrics. Among them are metric info, updating metric, parameter info and parameter
 * source, simple predicate, and the constant, message parameter, element name and file extension
 * value sources.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.Channel1CDestinationRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.Channel1CSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ConstantValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ContentBasedRouterRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.DataBindingRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ElementNameValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ExpressionPartRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FileDestinationRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FileExtensionValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FileNodeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FileSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FtpConnectionParamsRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FtpDestinationRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.FtpSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.GroupLinkRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.GroupPredicateRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.HttpRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IntegrationProcessRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.JmsDestinationRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.JmsNodeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.JmsSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MeasurableRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MessageParameterValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricInfoRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterInfoRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.MetricParameterSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.NodeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ParameterRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ParticipantsGroupRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.PredicateRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ProcessParameterValueSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ProgrammaticSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RabbitMqDestinationRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RabbitMqNodeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RabbitMqSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RouteRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.SchemeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.SimplePredicateRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.SqlRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TimerRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TranslatorRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TypeGenInfoForIntegrationProcessBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.UpdatingMetricRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ValueSourceRtMetadataBuilder;

import java.util.HashMap;
import java.util.Map;

import java8.util.function.Supplier;

/**
 * Регистрация билдеров для всех метаданных интеграционной шины.
 */
public final class RtMetadataBuilderRegistry implements IRtMetadataBuilderProvider {

    /**
     * A fresh HashMap is built and filled on every call, so the returned map is mutable and not
     * shared between callers. Changes one caller makes do not reach later calls.
     */
    @Override
    public Map<String, Supplier<IRtMetadataBuilder>> getBuilderSuppliers() {
        // Supplier here is the java8.util.function type rather than java.util.function, as the
        // overridden provider method requires. Each create method reference must return a type
        // assignable to IRtMetadataBuilder.
        Map<String, Supplier<IRtMetadataBuilder>> map = new HashMap<>();

        // Keys must exactly match the names callers look up. HashMap.put silently replaces an
        // earlier supplier if a key repeats, and the order of the puts has no effect on iteration
        // order.
        map.put("IMeasurableRtMetadata", MeasurableRtMetadataBuilder::create);
        map.put("IConstantValueSourceRtMetadata", ConstantValueSourceRtMetadataBuilder::create);
        map.put("IRabbitMqSourceRtMetadata", RabbitMqSourceRtMetadataBuilder::create);
        map.put("IDataBindingRtMetadata", DataBindingRtMetadataBuilder::create);
        map.put("IFileSourceRtMetadata", FileSourceRtMetadataBuilder::create);
        map.put("IChannel1CDestinationRtMetadata", Channel1CDestinationRtMetadataBuilder::create);
        map.put("IFtpDestinationRtMetadata", FtpDestinationRtMetadataBuilder::create);
        map.put("IProgrammaticSourceRtMetadata", ProgrammaticSourceRtMetadataBuilder::create);
        // The general node type has its own entry alongside the file, JMS and RabbitMQ node
        // entries, so each name resolves to its own builder.
        map.put("INodeRtMetadata", NodeRtMetadataBuilder::create);
        // This builder and the metric info builder below are the ones DefaultMetric calls directly
        // when it builds each constant's two metadata objects.
        map.put("IUpdatingMetricRtMetadata", UpdatingMetricRtMetadataBuilder::create);
        map.put("IParticipantsGroupRtMetadata", ParticipantsGroupRtMetadataBuilder::create);
        // This key does not follow the I...RtMetadata pattern of most keys, and neither do
        // JmsDestination and ITypeGenInfoForIntegrationProcess, so lookups must use these keys
        // exactly as written.
        map.put("IntegrationProcess", IntegrationProcessRtMetadataBuilder::create);
        map.put("ISqlRtMetadata", SqlRtMetadataBuilder::create);
        map.put("IMetricParameterInfoRtMetadata", MetricParameterInfoRtMetadataBuilder::create);
        map.put("IMetricParameterSourceRtMetadata", MetricParameterSourceRtMetadataBuilder::create);
        map.put("ISchemeRtMetadata", SchemeRtMetadataBuilder::create);
        map.put("ITypeGenInfoForIntegrationProcess", TypeGenInfoForIntegrationProcessBuilder::create);
        // FTP connection parameters get their own builder, separate from the FTP source and FTP
        // destination entries.
        map.put("IFtpConnectionParamsRtMetadata", FtpConnectionParamsRtMetadataBuilder::create);
        map.put("ITranslatorRtMetadata", TranslatorRtMetadataBuilder::create);
        map.put("IFileNodeRtMetadata", FileNodeRtMetadataBuilder::create);
        map.put("IParameterRtMetadata", ParameterRtMetadataBuilder::create);
        map.put("IRouteRtMetadata", RouteRtMetadataBuilder::create);
        map.put("IElementNameValueSourceRtMetadata", ElementNameValueSourceRtMetadataBuilder::create);
        map.put("IExpressionPartRtMetadata", ExpressionPartRtMetadataBuilder::create);
        map.put("IProcessParameterValueSourceRtMetadata", ProcessParameterValueSourceRtMetadataBuilder::create);
        map.put("IContentBasedRouterRtMetadata", ContentBasedRouterRtMetadataBuilder::create);
        map.put("ISimplePredicateRtMetadata", SimplePredicateRtMetadataBuilder::create);
        map.put("ITimerRtMetadata", TimerRtMetadataBuilder::create);
        // The general predicate entry sits beside the simple and group predicate entries, and each
        // resolves to its own builder.
        map.put("IPredicateRtMetadata", PredicateRtMetadataBuilder::create);
        map.put("IJmsSourceRtMetadata", JmsSourceRtMetadataBuilder::create);
        map.put("IRabbitMqNodeRtMetadata", RabbitMqNodeRtMetadataBuilder::create);
        map.put("JmsDestination", JmsDestinationRtMetadataBuilder::create);
        map.put("IGroupLinkRtMetadata", GroupLinkRtMetadataBuilder::create);
        map.put("IFileExtensionValueSourceRtMetadata", FileExtensionValueSourceRtMetadataBuilder::create);
        map.put("IHttpRtMetadata", HttpRtMetadataBuilder::create);
        map.put("IRabbitMqDestinationRtMetadata", RabbitMqDestinationRtMetadataBuilder::create);
        // The general value source entry is separate from the constant, element name, file
        // extension, message parameter and process parameter value source entries.
        map.put("IValueSourceRtMetadata", ValueSourceRtMetadataBuilder::create);
        map.put("IFileDestinationRtMetadata", FileDestinationRtMetadataBuilder::create);
        map.put("IMessageParameterValueSourceRtMetadata", MessageParameterValueSourceRtMetadataBuilder::create);
        map.put("IJmsNodeRtMetadata", JmsNodeRtMetadataBuilder::create);
        map.put("IChannel1CSourceRtMetadata", Channel1CSourceRtMetadataBuilder::create);
        map.put("IGroupPredicateRtMetadata", GroupPredicateRtMetadataBuilder::create);
        map.put("IFtpSourceRtMetadata", FtpSourceRtMetadataBuilder::create);
        // The table has forty-four entries in all, and each key is distinct.
        map.put("IMetricInfoRtMetadata", MetricInfoRtMetadataBuilder::create);

        return map;
    }
}
