/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api.xbsl;

/** The kinds of scheme nodes, with their English and Russian names. */
public enum EsbNodeKind {
    FILE_SOURCE("FileSource", "ИсточникФайл"),
    FILE_DESTINATION("FileDestination", "ПриемникФайл"),
    TIMER("Timer", "Таймер"),
    JMS_SOURCE("JmsSource", "ИсточникJms"),
    JMS_DESTINATION("JmsDestination", "ПриемникJms"),
    FTP_SOURCE("FtpSource", "ИсточникFtp"),
    FTP_DESTINATION("FtpDestination", "ПриемникFtp"),
    TRANSLATOR("Translator", "Преобразователь"),
    CONTENT_BASED_ROUTER("ContentBasedRouter", "МаршрутизаторПоСодержимому"),
    CHANNEL_1C_SOURCE("Channel1CSource", "ИсточникКанал1С"),
    CHANNEL_1C_DESTINATION("Channel1CDestination", "ПриемникКанал1С"),
    PARTICIPANTS_GROUP("ParticipantsGroup", "ГруппаУчастников"),
    HTTP("Http", "Http"),
    PROGRAMMATIC_SOURCE("ProgrammaticSource", "ПрограммныйИсточник"),
    RABBITMQ_SOURCE("RabbitMqSource", "ИсточникRabbitMq"),
    RABBITMQ_DESTINATION("RabbitMqDestination", "ПриемникRabbitMq"),
    SQL("Sql", "Sql");

    private final String enName;
    private final String ruName;

    EsbNodeKind(String enName, String ruName) {
        this.enName = enName;
        this.ruName = ruName;
    }

    public String getEnName() {
        return enName;
    }

    public String getRuName() {
        return ruName;
    }
}
