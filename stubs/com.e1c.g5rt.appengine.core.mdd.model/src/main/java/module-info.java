/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.appengine.core.mdd.model {
    requires transitive com.e1c.g5rt.utils.common;
    requires transitive streamsupport;
    exports com.e1c.g5rt.appengine.core.mdd.model.collections;
    exports com.e1c.g5rt.appengine.core.mdd.model.id;
    exports com.e1c.g5rt.appengine.core.mdd.model.markup;
    exports com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;
    exports com.e1c.g5rt.appengine.core.mdd.model.spi;
}
