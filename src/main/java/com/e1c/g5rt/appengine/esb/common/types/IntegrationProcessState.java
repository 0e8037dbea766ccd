/*
 * Lists the lifecycle states of an integration process, each with an English/Russian term and a
 * fixed UUID, and converts them to and from text and EsbProcessState. fromString matches trimmed
 * text against each state's term. The two switch-based methods map one to one by constant name
 * between this enum and EsbProcessState. getG5Type ties every entry to
 * IntegrationProcessStateEnumType.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.esb.api.EsbProcessState;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.Term;
import com.eatthepath.uuid.FastUUID;

import java.util.UUID;

/**
 * Состояние интеграционного процесса
 */
public enum IntegrationProcessState implements IG5EnumItem {

    /* entries */
    STOPPED("Stopped",
            "Остановлен",
            FastUUID.parseUUID("ab8daeaa-19f4-414f-896e-1c1f984a65b1")),
    STARTING("Starting",
            "Запускается",
            FastUUID.parseUUID("30300d23-e44a-4677-8120-1bb01d53575b")),
    STARTED("Started",
            "Запущен",
            FastUUID.parseUUID("2fcbb9c5-8963-4b58-b287-50360bb284de")),
    STOPPING("Stopping",
            "Останавливается",
            FastUUID.parseUUID("3b726847-8d5f-4b97-a4ef-b25f24d3a904")),
    UNKNOWN("Unknown",
            "Неизвестно",
            FastUUID.parseUUID("9f84718d-7a10-42be-9602-172423da3695"));

    private final Term name;
    private final UUID id;

    IntegrationProcessState(String enName, String ruName, UUID id) {
        this.id = id;
        // A null name fails here at class initialization, before the Term is built.
        G5Preconditions.checkArgumentNotNull(enName);
        G5Preconditions.checkArgumentNotNull(ruName);
        this.name = Term.term(enName, ruName);
    }

    /**
     * Trims the input and tests it against each state's term in a fixed order, starting with
     * STARTED. For example, " Started " becomes "Started" and returns STARTED. Whether the Russian
     * spelling or other letter case matches depends on Term.hasValue. A null value fails with
     * NullPointerException at the first trim.
     */
    public static IntegrationProcessState fromString(String value) {
        if (STARTED.getName().hasValue(value.trim())) {
            return STARTED;
        } else if (STOPPED.getName().hasValue(value.trim())) {
            return STOPPED;
        } else if (STOPPING.getName().hasValue(value.trim())) {
            return STOPPING;
        } else if (STARTING.getName().hasValue(value.trim())) {
            return STARTING;
        } else if (UNKNOWN.getName().hasValue(value.trim())) {
            return UNKNOWN;
        } else {
            // Text that matches no state's term ends here, with an exception that carries no
            // message.
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null state throws NullPointerException from the switch itself. An entry added without a
     * case here would fall to default and throw IllegalArgumentException.
     */
    public static EsbProcessState toEsbProcessState(IntegrationProcessState state) {
        switch (state) {
            case STARTED:
                return EsbProcessState.STARTED;
            case STOPPED:
                return EsbProcessState.STOPPED;
            case STOPPING:
                return EsbProcessState.STOPPING;
            case STARTING:
                return EsbProcessState.STARTING;
            case UNKNOWN:
                return EsbProcessState.UNKNOWN;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Mirrors toEsbProcessState. An EsbProcessState constant with no case here throws
     * IllegalArgumentException.
     */
    public static IntegrationProcessState fromEsbProcessState(EsbProcessState value) {
        switch (value) {
            case STARTED:
                return STARTED;
            case STOPPED:
                return STOPPED;
            case STOPPING:
                return STOPPING;
            case STARTING:
                return STARTING;
            case UNKNOWN:
                return UNKNOWN;
            default:
                throw new IllegalArgumentException();
        }
    }

    public Term getName() {
        return name;
    }

    public UUID id() {
        return id;
    }

    @Override
    public G5EnumType getG5Type() {
        return IntegrationProcessStateEnumType.INSTANCE;
    }
}
