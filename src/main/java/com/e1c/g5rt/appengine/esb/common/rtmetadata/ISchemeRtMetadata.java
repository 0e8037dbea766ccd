package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.UUID;

/**
 * Метаданные схемы
 */
@MdInterface(name = "ISchemeRtMetadata")
public interface ISchemeRtMetadata extends IRtMetadata
{

	/** Идентификатор */
	@MdProperty()
	UUID getId();

	/** Состав схемы */
	@MdProperty()
	MdList<INodeRtMetadata> getElements();

	/** Коллекция маршрутов */
	@MdProperty()
	MdList<IRouteRtMetadata> getRoutes();

	/** Группы участников интеграции */
	@MdProperty()
	MdList<IParticipantsGroupRtMetadata> getGroups();

	/** Связи групп участников */
	@MdProperty()
	MdList<IGroupLinkRtMetadata> getLinks();

	/** Метрики процесса интеграции */
	@MdProperty()
	MdMap<UUID, IMetricInfoRtMetadata> getMetrics();
}
