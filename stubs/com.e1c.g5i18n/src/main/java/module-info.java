/* Stand-in for the host module: not the real implementation. */
module com.e1c.g5i18n {
}
