/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.metric.sources;

public class FileExtensionValueSource implements IValueSource {
}
