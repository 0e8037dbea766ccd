/**
 * Классы и интерфейсы связывания.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.annotations.ParametersAreNonnullByDefault;
