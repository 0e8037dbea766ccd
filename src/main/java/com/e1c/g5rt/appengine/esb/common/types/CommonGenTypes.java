/*
 * Holds shared generic collection types for the integration bus as static constants built once at
 * class load. Several are composed from others: the string-to-channel-state map feeds the nested
 * map, and the string-to-object map feeds the final map of maps. The private constructor together
 * with the abstract modifier keeps the class from being instantiated.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.DurationG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.ReadableCollectionG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;

public abstract class CommonGenTypes {

	/* static fields */
	public final static G5GenType stringChannelStateMap = ReadableMapG5Type
			.of(StringG5Type.typeSet(), ChannelStateType.INSTANCE);
	/**
	 * Maps a scheme node to the string-to-channel-state map, so it relies on stringChannelStateMap
	 * being initialized above it in source order.
	 */
	public final static G5GenType nestedMap = ReadableMapG5Type.of(SchemeNodeType.INSTANCE,
			stringChannelStateMap);

	public static final G5TypeSet primitiveTypeSet = G5TypeSet.typeSet(new IG5Type[] {
			NumberG5Type.INSTANCE, StringG5Type.INSTANCE,
			BooleanG5Type.INSTANCE, DurationG5Type.INSTANCE
	});

	public final static G5GenType stringMap = ReadableMapG5Type
			.of(StringG5Type.INSTANCE, StringG5Type.INSTANCE);

	public final static G5GenType itemArray = ReadableArrayG5Type
			.of(MetricMeasurementType.INSTANCE);

	public final static G5GenType itemCollection = ReadableCollectionG5Type
			.of(MetricMeasurementType.INSTANCE);

	/**
	 * Values may be any object or undefined, because the value type set is made with typeSetUndef.
	 */
	public final static G5GenType objectMap = ReadableMapG5Type
			.of(StringG5Type.INSTANCE, G5TypeSet.typeSetUndef(ObjectG5Type.INSTANCE));

	public final static G5GenType referenceArray = ReadableArrayG5Type
			.of(UndeliveredMessageType.INSTANCE);
	
	public final static G5GenType typedArray = ReadableArrayG5Type
			.of(MessageMovementType.INSTANCE);

	/**
	 * Reads objectMap during static initialization, so this field must stay below it; placed
	 * earlier, it would see null.
	 */
	public final static G5GenType stringToObjectMap = ReadableMapG5Type
			.of(StringG5Type.INSTANCE, CommonGenTypes.objectMap.asTypeSet());

	/* constructors */
	private CommonGenTypes() {
	}
}
