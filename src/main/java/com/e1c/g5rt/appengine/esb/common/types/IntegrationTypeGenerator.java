/*
 * Turns one integration process from the configuration into its set of runtime types.
 * generateTypes builds each type from the process namespace, name, scope and UUID and hands every
 * type the same TypeCollection. That collection stays empty until the last type is built, and is
 * then backed by an ArrayRegistry over the full list, so types that look up siblings resolve them
 * lazily through it. Metric types appear only when the input also carries process-specific metric
 * data.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.spi.ITypeGenerator;
import com.e1c.g5rt.appengine.core.mdd.common.types.GeneratedType;
import com.e1c.g5rt.appengine.core.mdd.common.types.ITypeGenInfo;
import com.e1c.g5rt.appengine.core.mdd.common.types.ITypeGenInfoForProjectElement;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeClass;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeRegistry;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ITypeGenInfoForIntegrationProcess;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.CallContextType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationSchemeNodesType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationSchemeType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationTypeAccessors;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.MessageType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.MetricsType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.ParametersType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.PathNodeType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.PathNodesType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.utils.common.Term;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.function.Function;

import javax.inject.Inject;

/**
 * Builds the per-process type set for objects of the IntegrationBusNames.INTEGRATION_PROCESS meta class;
 * all generated types share one registry.
 */
public final class IntegrationTypeGenerator implements ITypeGenerator {
  /**
   * Immutable one-element set; getMetaClasses returns this same instance on every call.
   */
  private static final Set<Term> TERMS = Collections.singleton(IntegrationBusNames.INTEGRATION_PROCESS);

  @Inject
  IntegrationTypeGenerator() {
  }

  @Override
  public Set<Term> getMetaClasses() {
    return TERMS;
  }

  @Override
  public Collection<GeneratedType> generateTypes(final ITypeGenInfo aInfo, final Function<String, G5TypeSpec> aSpecByName,
      final Function<QName, G5TypeSpec> aSpecByRef) {
    // The cast throws ClassCastException if the info is not for a project element; the richer
    // process info is checked separately below.
    final ITypeGenInfoForProjectElement info = (ITypeGenInfoForProjectElement)aInfo;

    // Created empty and shared by every type below; its delegate stays null until the list is
    // complete, so no type may query its registry before this method assigns it.
    final TypeCollection holder = new TypeCollection();
    final List<GeneratedType> types = new ArrayList<>();

    types.add(new IntegrationProcessType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new ParametersType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new IntegrationSchemeType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new IntegrationSchemeNodesType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));

    // Without process info no MetricsType is produced, and the holder then has no MetricsType for
    // getMetricsType to return.
    if (aInfo instanceof ITypeGenInfoForIntegrationProcess) {
      final ITypeGenInfoForIntegrationProcess processInfo = (ITypeGenInfoForIntegrationProcess)aInfo;

      final MetricsType mt = new MetricsType(processInfo.namespace(), processInfo.cfgObjName(), processInfo.scope(), processInfo.uuid(), holder,
          processInfo.getMetrics());
      types.add(mt);
      // Each MetricType is also registered on its own, so a process with two metrics contributes
      // three types: the container and both metrics. An empty map contributes only the container.
      types.addAll(mt.getMetrics().values());
    }

    // Контекст вызова, сообщение и его структурные части
    types.add(new CallContextType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new MessageType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new PathNodeType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));
    types.add(new PathNodesType(info.namespace(), info.cfgObjName(), info.scope(), info.uuid(), holder));

    // Assigned last so the registry covers every type added above; toArray yields a new array, so
    // later changes to the list would not reach it.
    holder.delegate = new TypeRegistry.ArrayRegistry(types.toArray(new GeneratedType[0]));

    return ImmutableList.copyOf(types);
  }

  /**
   * Lazy bridge between the types and the registry: both methods dereference delegate and throw
   * NullPointerException if they are called before generateTypes assigns it.
   */
  private static final class TypeCollection implements IntegrationTypeAccessors {
    private TypeRegistry.ArrayRegistry delegate;

    @Override
    public <T extends GeneratedType> List<T> getAll(final TypeClass<T> aCls) {
      return delegate.getAll(aCls);
    }

    @Override
    public Collection<GeneratedType> getTypes() {
      return delegate.getTypes();
    }
  }
}
