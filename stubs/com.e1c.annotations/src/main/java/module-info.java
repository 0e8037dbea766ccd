/* Stand-in for the host module: not the real implementation. */
module com.e1c.annotations {
    exports com.e1c.annotations;
}
