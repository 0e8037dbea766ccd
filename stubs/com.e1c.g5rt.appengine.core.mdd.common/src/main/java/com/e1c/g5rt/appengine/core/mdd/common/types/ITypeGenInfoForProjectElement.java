/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.VisibilityScope;

/** What a type generator is given for one project element. */
public interface ITypeGenInfoForProjectElement extends ITypeGenInfo, IRtMetadata {
    Namespace namespace();

    String cfgObjName();

    String cfgObjectType();

    VisibilityScope scope();

    String uuid();
}
