/**
 * Классы, обеспечивающие связывание для других модулей.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.esb.common.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;
