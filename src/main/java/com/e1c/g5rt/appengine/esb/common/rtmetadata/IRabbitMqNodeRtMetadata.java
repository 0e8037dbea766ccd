package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdProperty;

/** Абстрактный узел RabbitMQ */
@MdInterface(name = "IRabbitMqNodeRtMetadata")
public interface IRabbitMqNodeRtMetadata extends INodeRtMetadata
{
	/** Хост, к которому выполняется подключение */
	@MdProperty
	IDataBindingRtMetadata getHost();

	/** Пароль пользователя */
	@MdProperty
	@Nullable
	IDataBindingRtMetadata getPassword();

	/** Имя пользователя */
	@MdProperty
	IDataBindingRtMetadata getUsername();

	/** Порт соединения */
	@MdProperty
	IDataBindingRtMetadata getPort();

	/** Интервал между попытками переподключения к RabbitMQ */
	@MdProperty
	IDataBindingRtMetadata getRecoveryInterval();

	/** Виртуальный узел RabbitMQ, в котором выполняется подключение */
	@MdProperty
	IDataBindingRtMetadata getVirtualHost();
}
