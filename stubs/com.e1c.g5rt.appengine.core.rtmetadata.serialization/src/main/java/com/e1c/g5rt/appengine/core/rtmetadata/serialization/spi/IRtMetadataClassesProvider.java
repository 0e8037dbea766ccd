/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.rtmetadata.serialization.spi;

import java.util.Set;

/** Reports the metadata interfaces a module contributes. */
public interface IRtMetadataClassesProvider {
    Set<Class<?>> getMetadataClasses();
}
