/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;

/** The type of a configuration object. */
public interface IConfigObjectType {
    EnvironmentKind getRuntimeEnvironment();
}
