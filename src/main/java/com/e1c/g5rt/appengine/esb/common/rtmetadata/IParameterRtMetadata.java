/*
 * Describes a process parameter by name and runtime type, with an optional default value.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.IG5Type;

@RtMetadataType(name = "IParameterRtMetadata")
public interface IParameterRtMetadata extends IRtMetadata {
    @RtMetadataProperty
    String getName();
    @RtMetadataProperty
    IG5Type getType();
    /**
     * Typed as Object, so the default value is not checked against the declared type here.
     */
    @Nullable
    @RtMetadataProperty
    Object getDefaultValue();
}
