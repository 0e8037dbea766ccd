package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.esb.api.metric.sources.IValueSource;

/**
 *  Источник значения для вычисления значений параметров метрики
 */
public interface ValueSourceRtMetadataVisitor
{
	/**
	 *  Формирование значения на основе имени элемента XML-сообщения
	 */
	<R extends IValueSource> R visitElementNameValueSource(IElementNameValueSourceRtMetadata visitable);
	
	/**
	 *  Формирование значения на основе заданной части сообщения
	 */
	<R extends IValueSource> R visitMessageParameterValueSource(IMessageParameterValueSourceRtMetadata visitable);
	
	/**
	 *  Формирование значения на основе параметра процесса
	 */
	<R extends IValueSource> R visitProcessParameterValueSource(IProcessParameterValueSourceRtMetadata visitable);
	
	/**
	 *  Формирвоание значения на основе постоянной заданной в настройках
	 */
	<R extends IValueSource> R visitConstantValueSource(IConstantValueSourceRtMetadata visitable);
	
	/**
	 *  Получает расширение файла как его имя
	 */
	<R extends IValueSource> R visitFileExtensionValueSource(IFileExtensionValueSourceRtMetadata visitable);
}
