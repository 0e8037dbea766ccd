/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.utils.common;

/** An enumeration stored by its serialization name. */
public interface ISerializableEnum {
}
