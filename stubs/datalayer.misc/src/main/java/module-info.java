/* Stand-in for the host module: not the real implementation. */
module datalayer.misc {
    exports com.e1c.g5.datalayer.misc;
}
