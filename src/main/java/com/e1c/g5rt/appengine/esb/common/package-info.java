/**
 * Carries the EsbCommon model namespace and the non-null parameter default for this package.
 */
@ParametersAreNonnullByDefault
@ModelNamespace(name = "EsbCommon")
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.annotations.ParametersAreNonnullByDefault;
import com.e1c.g5rt.appengine.core.mdd.model.markup.ModelNamespace;
