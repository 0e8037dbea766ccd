/**
 * Общие типы и сервис для ESB.
 */
module com.e1c.g5rt.appengine.esb.common {
    /*
     * Зависимости спецификации.
     */
    requires java.compiler;

    /*
     * Зависимости рантайма.
     */
    requires com.e1c.g5rt.esb.api;
    requires com.e1c.g5rt.appengine.core.users.common;
    requires com.e1c.g5rt.appengine.core.mdd.model;
    // requires transitive makes datalayer.views readable by every module that reads this one,
    // without that module needing its own requires clause.
    requires transitive datalayer.views;
    requires com.e1c.g5rt.appengine.core.datalayer.common;
    requires com.e1c.g5rt.appengine.core.esb.common;
    requires com.e1c.g5rt.appengine.core.entity.common;
    requires datalayer.misc;
    requires datalayer.types;

    requires com.e1c.g5rt.appengine.core.rtmetadata.api;
    requires com.e1c.g5rt.appengine.core.rtmetadata.serialization;
    requires com.e1c.g5rt.appengine.core.commons;
    requires com.e1c.g5rt.appengine.core.binary;
    requires com.e1c.g5rt.appengine.core.mdd.common;
    requires com.e1c.g5rt.appengine.catalog.common;
    requires com.e1c.g5rt.types;
    requires com.e1c.g5rt.utils.common;

    // Dagger and javax.inject back the Dagger module and the generated factory in the base
    // package.
    requires dagger;
    requires javax.inject;
    requires com.google.common;
    requires com.e1c.g5i18n;
    requires com.e1c.annotations;
    requires fast.uuid;
    // SLF4J supplies the Logger type used by EsbLog.
    requires org.slf4j;
    // requires static makes Lombok needed at compile time but optional at run time.
    requires static lombok;

    /*
     * Экспортируемые пакеты.
     */
    exports com.e1c.g5rt.appengine.esb.common;
    // These packages, together with the base package above, are exported to every module that
    // reads this one; the rtmetadata package holds the builders registered by
    // RtMetadataBuilderRegistry.
    exports com.e1c.g5rt.appengine.esb.common.binding;
    exports com.e1c.g5rt.appengine.esb.common.component;
    exports com.e1c.g5rt.appengine.esb.common.rtmetadata;
    exports com.e1c.g5rt.appengine.esb.common.types;
    exports com.e1c.g5rt.appengine.esb.common.migration;
}
