/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.esb.api {
    exports com.e1c.g5rt.esb.api;
    exports com.e1c.g5rt.esb.api.metric;
    exports com.e1c.g5rt.esb.api.metric.predicates;
    exports com.e1c.g5rt.esb.api.metric.sources;
    exports com.e1c.g5rt.esb.api.nodes;
    exports com.e1c.g5rt.esb.api.xbsl;
}
