/**
 * Parameters in this package are non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.ParametersAreNonnullByDefault;
