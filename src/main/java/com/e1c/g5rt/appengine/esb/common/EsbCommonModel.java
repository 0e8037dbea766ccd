package com.e1c.g5rt.appengine.esb.common;

import com.e1c.annotations.ParametersAreNonnullByDefault;
import com.e1c.g5rt.appengine.core.mdd.model.markup.ModelNamespace;

/**
 * Empty marker that carries the EsbCommon model namespace and non-null parameter default.
 */
@ParametersAreNonnullByDefault
@ModelNamespace(name = "EsbCommon")
interface EsbCommonModel {
}
