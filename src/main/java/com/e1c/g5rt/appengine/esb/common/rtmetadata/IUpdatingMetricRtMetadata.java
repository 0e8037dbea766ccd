package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

/**
 * Метаданные логики обновления метрики
 */
@MdInterface(name = "IUpdatingMetricRtMetadata")
public interface IUpdatingMetricRtMetadata extends IRtMetadata
{
	/** Полное наименование метрики */
	@MdProperty
	String getName();

	/** Условие обновления метрики */
	@Nullable
	@MdProperty
	IPredicateRtMetadata getCondition();

	/** Параметры, используемые при взаимодействии с источниками метрики */
	@MdProperty
	MdList<IMetricParameterSourceRtMetadata> getMetricParameterSources();

	/** Источник значения метрики */
	@MdProperty
	IValueSourceRtMetadata getValueSource();
}
