/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.appengine.core.mdd.common {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.appengine.core.mdd.model;
    requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;
    exports com.e1c.g5rt.appengine.core.mdd.common.spi;
    exports com.e1c.g5rt.appengine.core.mdd.common.types;
    exports com.e1c.g5rt.appengine.core.mdd.common.value;
}
