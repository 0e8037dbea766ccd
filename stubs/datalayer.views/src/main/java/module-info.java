/* Stand-in for the host module: not the real implementation. */
module datalayer.views {
    requires transitive com.e1c.g5rt.types;
    requires transitive datalayer.misc;
    exports com.e1c.g5.datalayer.views.impl;
}
