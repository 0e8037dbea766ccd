/*
 * Enumerates the kinds of nodes in an integration scheme, pairing each EsbNodeKind constant with a
 * fixed UUID. The display term is not stored; getName rebuilds it from the wrapped EsbNodeKind's
 * English and Russian names on each call. A static list caches values() in declaration order and
 * serves both cachedValues and the reverse lookup fromEsbNodeKind. getG5Type links every entry to
 * SchemeNodeKindType.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.utils.common.Term;
import com.eatthepath.uuid.FastUUID;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Типы узлов
 */
public enum NodeKind implements IG5EnumItem {


    /* entries */
    FILE_SOURCE(EsbNodeKind.FILE_SOURCE,
            FastUUID.parseUUID("a6949e29-eb05-4cf8-b261-2357c6275244")),

    FILE_DESTINATION(EsbNodeKind.FILE_DESTINATION,
            FastUUID.parseUUID("8d4b92a5-cf80-4e19-86a4-29fd981a6ea8")),

    TIMER(EsbNodeKind.TIMER,
            FastUUID.parseUUID("889b971d-698a-446b-9d3c-d13a0803ade2")),

    JMS_SOURCE(EsbNodeKind.JMS_SOURCE,
            FastUUID.parseUUID("eb4742a0-515a-4e61-9ba0-e4b695501f71")),

    JMS_DESTINATION(EsbNodeKind.JMS_DESTINATION,
            FastUUID.parseUUID("19b4471b-96b4-4f6e-a390-e1221c8d6683")),

    FTP_SOURCE(EsbNodeKind.FTP_SOURCE,
            FastUUID.parseUUID("b522edc7-93f7-4ab8-b9a9-a96df28369d7")),

    FTP_DESTINATION(EsbNodeKind.FTP_DESTINATION,
            FastUUID.parseUUID("7a45bbaa-2f16-44b9-b0dc-249c486ac88e")),

    TRANSLATOR(EsbNodeKind.TRANSLATOR,
            FastUUID.parseUUID("e3da76de-da3c-440c-a1cb-02be6822a768")),

    CONTENT_BASED_ROUTER(EsbNodeKind.CONTENT_BASED_ROUTER,
            FastUUID.parseUUID("520faae3-997a-4e40-8da3-b3693d55e57b")),

    CHANNEL_1C_SOURCE(EsbNodeKind.CHANNEL_1C_SOURCE,
            FastUUID.parseUUID("80b2c49b-75ba-4850-8f9f-d2bdcffd0c6d")),

    CHANNEL_1C_DESTINATION(EsbNodeKind.CHANNEL_1C_DESTINATION,
            FastUUID.parseUUID("3dc00be6-9dfc-4adc-b9ee-9b39e0206bf9")),

    PARTICIPANTS_GROUP(EsbNodeKind.PARTICIPANTS_GROUP,
            FastUUID.parseUUID("3422739d-7cad-43b7-a743-927b32bef7f3")),

    HTTP(EsbNodeKind.HTTP,
            FastUUID.parseUUID("c651a8d1-6aff-48f5-b684-0ab9a7c82efe")),

    PROGRAMMATIC_SOURCE(EsbNodeKind.PROGRAMMATIC_SOURCE,
            FastUUID.parseUUID("776f7b94-8a68-461c-acf5-b5b4e8905eae")),

    RABBITMQ_SOURCE(EsbNodeKind.RABBITMQ_SOURCE,
            FastUUID.parseUUID("7eb47312-ce2e-4306-9eae-2c8e904c42f2")),

    RABBITMQ_DESTINATION(EsbNodeKind.RABBITMQ_DESTINATION,
            FastUUID.parseUUID("4d587b3d-57fa-4995-9aaf-574850053164")),

    SQL(EsbNodeKind.SQL,
            FastUUID.parseUUID("df4e6d3d-bf54-4781-9edb-59fc2ef21eae"));

    /**
     * A declaration-order snapshot of values(), reused so that lookups avoid cloning the enum
     * array on every call.
     */
    private static final List<NodeKind> cachedValuesList;

    static {
        cachedValuesList = Arrays.asList(NodeKind.values());
    }

    private final EsbNodeKind esbNodeKind;
    private final UUID id;

    /**
     * If two entries wrapped the same EsbNodeKind, the findAny in fromEsbNodeKind could return
     * either of them.
     */
    NodeKind(EsbNodeKind esbNodeKind, UUID id) {
        this.esbNodeKind = esbNodeKind;
        this.id = id;
    }

    public static List<NodeKind> cachedValues() {
        return cachedValuesList;
    }

    /**
     * Scans the cached list comparing by identity, which works for enum constants; for example,
     * EsbNodeKind.SQL yields SQL. An EsbNodeKind with no entry throws IllegalArgumentException
     * naming its English name. A null argument matches nothing, then fails with
     * NullPointerException while the error message is being built.
     */
    public static NodeKind fromEsbNodeKind(EsbNodeKind esbNodeKind) {
        return cachedValuesList.stream()
                .filter(nodeKind -> nodeKind.esbNodeKind == esbNodeKind)
                .findAny()
                .orElseThrow(() -> new IllegalArgumentException(String
                        .format("There is no NodeKind with name \"%s\"", esbNodeKind.getEnName())));
    }

    public Term getName() {
        // Reads both names from the wrapped EsbNodeKind on each call, so a change to those names
        // changes this entry's term.
        return Term.term(esbNodeKind.getEnName(), esbNodeKind.getRuName());
    }
    
    @Override
    @Nonnull
    public G5EnumType getG5Type() {
        return SchemeNodeKindType.INSTANCE;
    }

    public UUID id() {
        return this.id;
    }

}
