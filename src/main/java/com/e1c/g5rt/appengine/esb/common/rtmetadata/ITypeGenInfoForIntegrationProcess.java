package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.common.types.ITypeGenInfoForProjectElement;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

import java.util.UUID;

/** Генерируемый тип для интеграционного процесса */
@MdInterface(name = "ITypeGenInfoForIntegrationProcess")
public interface ITypeGenInfoForIntegrationProcess extends ITypeGenInfoForProjectElement
{
	/** Метрики служебных данных. Процесс интеграции */
	@MdProperty
	MdMap<UUID, String> getMetrics();
}
