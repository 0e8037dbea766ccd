/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric.sources;

/** Where a metric takes a value from. */
public interface IValueSource {
}
