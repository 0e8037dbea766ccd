package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Carries the non-null-by-default parameter annotation and declares no members.
 */
@ParametersAreNonnullByDefault
interface NonNullParametersMarker {

}
