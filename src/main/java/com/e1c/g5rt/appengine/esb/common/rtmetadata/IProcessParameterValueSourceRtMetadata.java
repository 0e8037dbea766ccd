/*
 * Runtime metadata of a value source that reads a named process parameter; accept hands this
 * object to the visitor's process-parameter method, which builds the source.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;
import com.e1c.g5rt.esb.api.metric.sources.ProcessParameterValueSource;

/** Параметр процесса */
@MdInterface(name = "IProcessParameterValueSourceRtMetadata")
public interface IProcessParameterValueSourceRtMetadata extends IValueSourceRtMetadata
{
	/** Наименование параметра процесса */
	@MdProperty
	String getParameterName();

	/**
	 * принять посетителя
	 *
	 * @param visitor посетитель
	 * @return источник значения
	 */
	@Override
	@Nullable
	default ProcessParameterValueSource accept(ValueSourceRtMetadataVisitor visitor)
	{
		// A null result passes the cast unchanged; a non-null result of any other type throws
		// ClassCastException.
		return (ProcessParameterValueSource) visitor.visitProcessParameterValueSource(this);
	}
}
