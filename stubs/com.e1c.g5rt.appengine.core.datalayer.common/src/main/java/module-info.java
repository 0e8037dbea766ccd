/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.appengine.core.datalayer.common {
    requires transitive datalayer.views;
    exports com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction;
    exports com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md;
    exports com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields;
}
