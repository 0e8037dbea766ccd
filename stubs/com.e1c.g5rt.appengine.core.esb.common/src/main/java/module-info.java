/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.appengine.core.esb.common {
    requires transitive com.e1c.g5rt.appengine.core.mdd.model;
    exports com.e1c.g5rt.appengine.core.esb.common;
}
