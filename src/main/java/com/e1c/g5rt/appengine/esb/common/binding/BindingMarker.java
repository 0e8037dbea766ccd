package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Маркер классов и интерфейсов связывания.
 */
@ParametersAreNonnullByDefault
interface BindingMarker {}
