package com.e1c.g5rt.appengine.esb.common.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Маркер классов, обеспечивающих связывание для других модулей.
 */
@ParametersAreNonnullByDefault
interface ComponentMarker {
}
