/* Stand-in for the host module: not the real implementation. */
module datalayer.types {
}
