/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api;

/** Why a message was not delivered. */
public enum EsbDeliveryErrorReason {
    INTERNAL_ERROR,
    HANDLER_ERROR,
    NODE_ERROR,
    UNKNOWN_RECIPIENT,
    INCORRECT_RECIPIENT_ATTRIBUTE,
    MESSAGE_EXPIRATION
}
