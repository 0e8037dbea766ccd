/*
 * Supplies the set of ESB runtime metadata interfaces through the IRtMetadataClassesProvider
 * service interface from the runtime metadata serialization package. The constructor is marked for
 * injection, and RtMetadataClassesProvider_Factory creates instances by calling it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.rtmetadata.serialization.spi.IRtMetadataClassesProvider;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

public final class RtMetadataClassesProvider implements IRtMetadataClassesProvider {
	/**
	 * Empty injectable constructor. The provider keeps no state, so every call to
	 * getMetadataClasses returns equal sets.
	 */
	@Inject
	public RtMetadataClassesProvider(){}
	
	public Set<Class<?>> getMetadataClasses() {
		// A new mutable HashSet is built on each call, so a caller that changes it does not affect
		// later calls. The order of the list has no meaning, and a repeated class would collapse
		// into one entry. A type not named here is not reported by this provider.
		return Sets.newHashSet(
			IChannel1CDestinationRtMetadata.class
			,IChannel1CSourceRtMetadata.class
			,IContentBasedRouterRtMetadata.class
			,IFileDestinationRtMetadata.class
			,IFileNodeRtMetadata.class
			,IFileSourceRtMetadata.class
			,IFtpConnectionParamsRtMetadata.class
			,IFtpDestinationRtMetadata.class
			,IFtpSourceRtMetadata.class
			,IGroupLinkRtMetadata.class
			,IHttpRtMetadata.class
			,IJmsDestinationRtMetadata.class
			,IJmsNodeRtMetadata.class
			,IJmsSourceRtMetadata.class
			,INodeRtMetadata.class
			,IParticipantsGroupRtMetadata.class
			,IMeasurableRtMetadata.class
			,IRouteRtMetadata.class
			,ITimerRtMetadata.class
			,ITranslatorRtMetadata.class
			,IDataBindingRtMetadata.class
			,IValueSourceRtMetadata.class
			,IMessageParameterValueSourceRtMetadata.class
			,IFileExtensionValueSourceRtMetadata.class
			,IElementNameValueSourceRtMetadata.class
			,IProcessParameterValueSourceRtMetadata.class
			,IConstantValueSourceRtMetadata.class
			,IMetricParameterSourceRtMetadata.class
			,IPredicateRtMetadata.class
			,ISimplePredicateRtMetadata.class
			,IGroupPredicateRtMetadata.class
			,IUpdatingMetricRtMetadata.class
			,IMetricInfoRtMetadata.class
			,IMetricParameterInfoRtMetadata.class
			,IProgrammaticSourceRtMetadata.class
			,ITypeGenInfoForIntegrationProcess.class
			,IRabbitMqNodeRtMetadata.class
			,IRabbitMqSourceRtMetadata.class
			,IRabbitMqDestinationRtMetadata.class
			,IIntegrationProcessRtMetadata.class
			,ISchemeRtMetadata.class
			,IParameterRtMetadata.class
			,IExpressionPartRtMetadata.class
			,ISqlRtMetadata.class
		);
	}
}
