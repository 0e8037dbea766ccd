package com.e1c.g5rt.appengine.esb.common.rtmetadata;

/**
 *  Узел ESB routing
 */
public interface NodeRtMetadataVisitor
{
	/**
	 *  Файл
	 */
	void visitFileSource(IFileSourceRtMetadata visitable);
	
	/**
	 *  Файл
	 */
	void visitFileDestination(IFileDestinationRtMetadata visitable);
	
	/**
	 * These methods return nothing, unlike the predicate and value-source visitors, so a visitor
	 * must keep any result in its own state.
	 */
	void visitFtpSource(IFtpSourceRtMetadata visitable);
	
	void visitFtpDestination(IFtpDestinationRtMetadata visitable);
	
	/**
	 *  Узел для обмена сообщениями с инфобазой 1С через специальный канал
	 */
	void visitChannel1CDestination(IChannel1CDestinationRtMetadata visitable);
	
	/**
	 *  Узел обмена сообщениями с Инфобазой 1С через специальный канал
	 */
	void visitChannel1CSource(IChannel1CSourceRtMetadata visitable);
	
	void visitContentBasedRouter(IContentBasedRouterRtMetadata visitable);
	
	/**
	 *  HTTP-интерфейс
	 */
	void visitHttp(IHttpRtMetadata visitable);
	
	void visitJmsDestination(IJmsDestinationRtMetadata visitable);
	
	void visitJmsSource(IJmsSourceRtMetadata visitable);
	
	void visitProgrammaticSource(IProgrammaticSourceRtMetadata visitable);
	
	/**
	 *  Таймер
	 */
	void visitTimer(ITimerRtMetadata visitable);
	
	/**
	 *  Трансформатор
	 */
	void visitTranslator(ITranslatorRtMetadata visitable);
	
	void visitRabbitMqSource(IRabbitMqSourceRtMetadata visitable);
	
	void visitRabbitMqDestination(IRabbitMqDestinationRtMetadata visitable);
	
	/**
	 * Each node type has its own method, so adding a node type means every implementation must
	 * supply one more.
	 */
	void visitSql(ISqlRtMetadata visitable);
}
