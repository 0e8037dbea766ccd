/*
 * Defines the per-process runtime types that IntegrationTypeGenerator creates for one integration
 * process, along with the accessor interface through which they find one another. Most types
 * extend IntegrationBaseType, whose visible name is "<process>.<term>" and whose description
 * derives from the process UUID plus a type key. The process type itself uses the bare process
 * name and an id built from its TypeClass. Every instance holds the same IntegrationTypeAccessors
 * and returns it from getRegistry, so links between sibling types go through that shared registry.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.ConfigObjectType;
import com.e1c.g5rt.appengine.core.mdd.common.types.GeneratedType;
import com.e1c.g5rt.appengine.core.mdd.common.types.IConfigObjectType;
import com.e1c.g5rt.appengine.core.mdd.common.types.TermNamedType;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeClass;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeRegistry;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.IterableG5Type;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class IntegrationTypes {

  /**
   * Prefixes both language forms with the same string: prefix "Orders" and the Parameters term
   * give "Orders.Parameters" in English, and the Russian name likewise preceded by "Orders.".
   */
  public static Term prefixedTerm(final String aPrefix, final Term aName) {
    return Term.term(aPrefix + "." + aName.en(), aPrefix + "." + aName.ru());
  }
  /**
   * Each default method passes one TypeClass to getSingle. The generator creates exactly one
   * instance of each of these classes, except MetricsType, which exists only when process info is
   * given. MetricType has several instances and is reached through MetricsType.getMetrics instead.
   */
  public interface IntegrationTypeAccessors extends TypeRegistry {
    public default IntegrationProcessType getIntegrationProcess() {
      return getSingle(IntegrationProcessType.TYPE_CLASS);
    }
    public default ParametersType getParameters() {
      return getSingle(ParametersType.TYPE_CLASS);
    }
    public default IntegrationSchemeType getScheme() {
      return getSingle(IntegrationSchemeType.TYPE_CLASS);
    }
    public default IntegrationSchemeNodesType getSchemeNodes() {
      return getSingle(IntegrationSchemeNodesType.TYPE_CLASS);
    }
    public default MetricsType getMetricsType() {
      return getSingle(MetricsType.TYPE_CLASS);
    }
    public default CallContextType getCallContext() {
      return getSingle(CallContextType.TYPE_CLASS);
    }
    public default MessageType getMessage() {
      return getSingle(MessageType.TYPE_CLASS);
    }
    public default PathNodeType getPathNode() {
      return getSingle(PathNodeType.TYPE_CLASS);
    }
    public default PathNodesType getPathNodes() {
      return getSingle(PathNodesType.TYPE_CLASS);
    }
  }

  /**
   * Common base: the type name is the term prefixed with the process name, and the description is
   * built from the process UUID and a type key.
   */
  private static abstract class IntegrationBaseType extends TermNamedType {
    private final EnvironmentKind environment;
    private final IntegrationTypeAccessors holder;

    protected IntegrationBaseType(final EnvironmentKind aEnvironment, final Namespace aNamespace,
        final String aProcessName, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder, final Term aTerm) {
      // Uses the term's English name as the type key, so the description of ParametersType starts
      // from "<uuid>.Parameters".
      this(aEnvironment, aNamespace, aProcessName, aScope, aUuid, aHolder, aTerm, aTerm.en());
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists. The
     * 59-character cap applies to the normalized string, and Integer.min keeps substring in range
     * when the string is shorter. For example, a 36-character UUID string plus ".Parameters" is 47
     * characters before normalizeId, while a metric whose key is itself a UUID string starts at
     * 73.
     */
    private static String buildDescription(final String aUuid, final String aType) {
      final String description = GeneratedType.normalizeId(aUuid + "." + aType);
      return description.substring(0, Integer.min(description.length(), 59));
    }

    /**
     * The aType argument is the key for the description; MetricType passes its metric UUID here,
     * so each metric's key differs from the others'.
     */
    protected IntegrationBaseType(final EnvironmentKind aEnvironment, final Namespace aNamespace,
        final String aProcessName, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder, final Term aTerm, final String aType)  {
      // The description is the normalized "<uuid>.<key>", while the visible name uses the process
      // name.
      super(aNamespace, prefixedTerm(aProcessName, aTerm), aScope, buildDescription(aUuid, aType));
      environment = aEnvironment;
      holder = aHolder;
    }

    public IntegrationTypeAccessors getHolder() {
      return holder;
    }

    @Override
    public EnvironmentKind getEnvironment() {
      return environment;
    }

    @Override
    public TypeRegistry getRegistry() {
      return getHolder();
    }
  }

  /**
   * The process type itself: it is named by the bare process name rather than a prefixed term, and
   * its unique id is built from TYPE_CLASS and the process UUID. Both its environment and its
   * runtime environment are fixed to SERVER.
   */
  public static final class IntegrationProcessType extends ConfigObjectType implements IConfigObjectType {

    /**
     * The key "IntegrationProcess" goes into the unique id passed to the constructor, and
     * getIntegrationProcess looks the type up by this object.
     */
    public static final TypeClass<IntegrationProcessType> TYPE_CLASS = new TypeClass<>("IntegrationProcess", IntegrationProcessType.class);

    private final IntegrationTypeAccessors holder;

    IntegrationProcessType(final Namespace aNamespace, final String aName, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(aNamespace, aName, aScope, GeneratedType.uniqueId(TYPE_CLASS, aUuid));
      holder = aHolder;
    }

    @Override
    public TypeClass<IntegrationProcessType> getTypeClass() {
      return TYPE_CLASS;
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      // Links each process to the common process base type, which IntegrationBusType iterates
      // over.
      return IntegrationProcessBaseType.INSTANCE.asTypeSet();
    }

    public IntegrationTypeAccessors getHolder() {
      return holder;
    }

    @Override
    public EnvironmentKind getEnvironment() {
      return EnvironmentKind.SERVER;
    }

    @Override
    public EnvironmentKind getRuntimeEnvironment() {
      return EnvironmentKind.SERVER;
    }

    @Override
    public TypeRegistry getRegistry() {
      return getHolder();
    }
  }

  /**
   * Per-process parameters type, server-only, named "<process>.Parameters".
   */
  public static final class ParametersType extends IntegrationBaseType {

    public static final Term TERM = Term.term("Parameters", "Параметры");
    public static final TypeClass<ParametersType> TYPE_CLASS = new TypeClass<>("Intg.Params", ParametersType.class);

    ParametersType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, TERM);
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * Per-process scheme nodes, available in every environment; it reuses the name of
   * SchemeNodesType and inherits from it, so it is iterable over scheme nodes.
   */
  public static final class IntegrationSchemeNodesType extends IntegrationBaseType {
    public static final TypeClass<IntegrationSchemeNodesType> TYPE_CLASS = new TypeClass<>("Intg.SchemeNodes", IntegrationSchemeNodesType.class);

    IntegrationSchemeNodesType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.EVERYWHERE, aNamespace, aProcess, aScope, aUuid, aHolder, SchemeNodesType.TERM);
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      return SchemeNodesType.INSTANCE.asTypeSet();
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * Per-process scheme, available everywhere, named with the term of ProcessSchemeType and
   * inheriting from it; its type key is therefore "Scheme".
   */
  public static final class IntegrationSchemeType extends IntegrationBaseType {
    public static final TypeClass<IntegrationSchemeType> TYPE_CLASS = new TypeClass<>("Intg.Scheme", IntegrationSchemeType.class);

    IntegrationSchemeType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.EVERYWHERE, aNamespace, aProcess, aScope, aUuid, aHolder, ProcessSchemeType.TERM);
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      return ProcessSchemeType.INSTANCE.asTypeSet();
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * Container for the metrics of one process, server-only; it builds one MetricType per entry of
   * the UUID-to-name map it is given.
   */
  public static final class MetricsType extends IntegrationBaseType {
    public static final TypeClass<MetricsType> TYPE_CLASS = new TypeClass<>("Intg.Metrics", MetricsType.class);
    public static final Term TERM = Term.term("Metrics", "Метрики");

    private final Map<UUID, MetricType> metrics;

    MetricsType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope, final String aUuid,
        final IntegrationTypeAccessors aHolder, final Map<UUID, String> aMetrics) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, TERM);

      // The keys come from a map, so toMap meets no duplicate and does not throw. Every metric
      // gets the same namespace, process, scope, process UUID and holder, plus its own UUID as the
      // description key. An empty input map yields an empty result.
      metrics = aMetrics.entrySet().stream().collect(
          Collectors.toMap(Map.Entry::getKey, entry -> new MetricType(
                entry.getKey(), entry.getValue(), aNamespace, aProcess, aScope, aUuid, aHolder))
      );
    }

    /**
     * Returns the map itself; the generator reads its values to register each metric.
     */
    public Map<UUID, MetricType> getMetrics() {
      return metrics;
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * One metric of a process; because the constructor is private, only MetricsType creates
   * instances.
   */
  public static final class MetricType extends IntegrationBaseType {
    public static final TypeClass<MetricType> TYPE_CLASS = new TypeClass<>("Intg.Metrics.Metric", MetricType.class);

    private final UUID id;

    private MetricType(final UUID aId, final String aName, final Namespace aNamespace, final String aProcess,
        final VisibilityScope aScope, final String aUuid, final IntegrationTypeAccessors aHolder) {
      // The name is the metric's own name prefixed with the process name, and the metric UUID
      // string replaces the English term as the description key.
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, Term.term(aName), aId.toString());
      id = aId;
    }

    public UUID getId() {
      return id;
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * Per-process call context, server-only, named after the term of CallContextBaseType and
   * inheriting from it.
   */
  public static final class CallContextType extends IntegrationBaseType {
    private static final TypeClass<CallContextType> TYPE_CLASS = new TypeClass<>("Intg.CallContext", CallContextType.class);

    CallContextType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder,
          CallContextBaseType.callContextName);
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      return CallContextBaseType.INSTANCE.asTypeSet();
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  /**
   * Per-process message type, server-only, deriving from the shared IntegrationMessageType.
   */
  public static final class MessageType extends IntegrationBaseType {
    private static final TypeClass<MessageType> TYPE_CLASS = new TypeClass<>("Intg.Message", MessageType.class);
    public static final Term TERM = Term.term("Message", "Сообщение");

    MessageType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, TERM);
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      return IntegrationMessageType.INSTANCE.asTypeSet();
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  // Элемент пути сообщения
  public static final class PathNodeType extends IntegrationBaseType {
    /**
     * Private, yet getPathNode in the accessor interface can use it because both sit inside
     * IntegrationTypes.
     */
    private static final TypeClass<PathNodeType> TYPE_CLASS = new TypeClass<>("Intg.PathNode", PathNodeType.class);
    public static final Term TERM = Term.term("PathNode", "УзелПути");

    PathNodeType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, TERM);
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }

  // Путь сообщения - последовательность точек пути.
  public static final class PathNodesType extends IntegrationBaseType {
    private static final TypeClass<PathNodesType> TYPE_CLASS = new TypeClass<>("Intg.PathNodes", PathNodesType.class);
    public static final Term TERM = Term.term("PathNodes", "УзлыПути");

    PathNodesType(final Namespace aNamespace, final String aProcess, final VisibilityScope aScope,
        final String aUuid, final IntegrationTypeAccessors aHolder) {
      super(EnvironmentKind.SERVER, aNamespace, aProcess, aScope, aUuid, aHolder, TERM);
    }

    @Override
    public Set<? extends IG5Type> getBaseTypes() {
      // Resolved through the holder at call time, so the registry must already be filled; the
      // result makes this type iterable over this process's own PathNodeType rather than a shared
      // one.
      return IterableG5Type.of(getHolder().getPathNode()).asTypeSet();
    }

    @Override
    public TypeClass<? extends GeneratedType> getTypeClass() {
      return TYPE_CLASS;
    }
  }
}
