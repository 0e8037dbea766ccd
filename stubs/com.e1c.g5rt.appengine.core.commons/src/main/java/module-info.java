/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5rt.appengine.core.commons {
}
