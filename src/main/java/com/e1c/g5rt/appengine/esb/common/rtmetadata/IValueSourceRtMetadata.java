package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.esb.api.metric.sources.IValueSource;

/**
 * Абстрактный источник значений
 */
@MdInterface(name = "IValueSourceRtMetadata")
public interface IValueSourceRtMetadata extends IRtMetadata
{
	/**
	 * принять посетителя
	 *
	 * @param visitor посетитель
	 * @return источник значения
	 */

	default IValueSource accept(ValueSourceRtMetadataVisitor visitor)
	{
		// Without an override the visitor is never called and null is returned, so callers must
		// handle a missing value source.
		return null;
	}
}
