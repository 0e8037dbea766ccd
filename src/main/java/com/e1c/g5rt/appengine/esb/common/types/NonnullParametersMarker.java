package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Marker that carries the non-null-by-default annotation; it declares no members.
 */
@ParametersAreNonnullByDefault
interface NonnullParametersMarker {
}
