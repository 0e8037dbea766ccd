/*
 * Enumerates the reasons a message delivery can fail. Each reason carries an English/Russian term,
 * a fixed UUID and the matching EsbDeliveryErrorReason value. A static block caches the values in
 * declaration order and builds a reverse map from the ESB value, which fromEsbValue and
 * fromOrdinal read. DeliveryErrorReasonType exposes the same cached list as its items.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.esb.api.EsbDeliveryErrorReason;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.utils.common.Term;
import com.google.common.collect.Range;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Причина ошибки доставки сообщения
 */
public enum DeliveryErrorReason implements IG5EnumItem {

    /* entries */
    INTERNAL_ERROR("InternalError",
            "ВнутренняяОшибка",
            UUID.fromString("6ae3ed13-de50-46c6-be93-56958971930c"), EsbDeliveryErrorReason.INTERNAL_ERROR),

    HANDLER_ERROR("HandlerError",
            "ОшибкаОбработчика",
            UUID.fromString("d4831e0c-dd31-42b5-b5e1-3aa7862fa564"), EsbDeliveryErrorReason.HANDLER_ERROR),

    NODE_ERROR("NodeError",
            "ОшибкаВУзле",
            UUID.fromString("077acb9d-fa24-4193-8e7a-1a318c44fc75"), EsbDeliveryErrorReason.NODE_ERROR),

    UNKNOWN_RECIPIENT("UnknownRecipient",
            "НеизвестныйПолучатель",
            UUID.fromString("fbf37029-4b82-419a-8d89-4beb5bdc1486"), EsbDeliveryErrorReason.UNKNOWN_RECIPIENT),

    INCORRECT_RECIPIENT_ATTRIBUTE("IncorrectRecipientAttribute",
            "НеправильныйРеквизитПолучателя",
            UUID.fromString("948d452d-0907-4645-a8a2-41aa80ac9033"),
            EsbDeliveryErrorReason.INCORRECT_RECIPIENT_ATTRIBUTE),

    MESSAGE_EXPIRATION("MessageExpiration",
            "УстареваниеСообщения",
            UUID.fromString("749b5d73-f415-4182-b1d2-43e2011d2cfb"), EsbDeliveryErrorReason.MESSAGE_EXPIRATION);

    /**
     * Holds the entries in declaration order. fromOrdinal indexes into this list, so reordering
     * the entries changes which reason a given ordinal returns.
     */
    private static final List<DeliveryErrorReason> cachedValuesList;

    private static final Map<EsbDeliveryErrorReason, DeliveryErrorReason> esbValueMap;

    static {
        cachedValuesList = Arrays.asList(DeliveryErrorReason.values());
        // toUnmodifiableMap throws if two entries share an esbValue or one of them is null, so
        // each entry has to carry a distinct, non-null ESB value for class initialization to
        // succeed.
        esbValueMap = cachedValuesList.stream()
                .collect(Collectors.toUnmodifiableMap(reason -> reason.esbValue, reason -> reason));
    }

    private final Term name;
    private final UUID id;
    private final EsbDeliveryErrorReason esbValue;

    DeliveryErrorReason(String enName, String ruName, UUID id, EsbDeliveryErrorReason esbValue) {
        this.id = id;
        this.name = Term.term(enName, ruName);
        this.esbValue = esbValue;
    }

    public static DeliveryErrorReason fromEsbValue(EsbDeliveryErrorReason deliveryErrorReason) {
        // An ESB value with no entry here raises an IllegalArgumentException naming that value,
        // instead of returning null from the map.
        if (!esbValueMap.containsKey(deliveryErrorReason)) {
            throw new IllegalArgumentException("Unknown EsbDeliveryErrorReason value: " + deliveryErrorReason);
        }
        return esbValueMap.get(deliveryErrorReason);
    }

    public static DeliveryErrorReason fromOrdinal(int ordinal) {
        // The range is closed from 0 to size minus one; with six entries that is [0..5]. So
        // fromOrdinal(5) returns MESSAGE_EXPIRATION, while 6 or -1 throws with the range in the
        // message.
        Range<Integer> range = Range.closed(0, cachedValuesList.size() - 1);
        if (!range.contains(ordinal)) {
            throw new IllegalArgumentException("Unknown DeliveryErrorReason ordinal: " + ordinal
                    + ". Ordinal should be in range: " + range);
        }
        return cachedValuesList.get(ordinal);
    }

    public static List<DeliveryErrorReason> cachedValues() {
        return cachedValuesList;
    }

    public Term getName() {
        return name;
    }

    @Override
    @Nonnull
    public G5EnumType getG5Type() {
        return DeliveryErrorReasonType.INSTANCE;
    }

    public UUID id() {
        return id;
    }

}
