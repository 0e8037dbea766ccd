/*
 * Enumerates the directions a value can change (growing, declining or not changing), each with an
 * English/Russian term and a fixed UUID. The cached value list backs the items of
 * ValueDynamicsEnumType, and getG5Type points back to that type.
 */
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.utils.common.Term;
import com.eatthepath.uuid.FastUUID;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Динамика изменения значения
 */
public enum ValueDynamics implements IG5EnumItem {

    GROWING("Growing",
            "Растет",
            FastUUID.parseUUID("638e57f2-4004-43ad-8b63-7f74b4bbdb0e")),

    DECLINING("Declining",
            "Падает",
            FastUUID.parseUUID("39e6754a-dc53-42e0-88c7-5e2ad4c9e4dc")),

    NOT_CHANGING("NotChanging",
            "НеМеняется",
            FastUUID.parseUUID("830f2c0f-b1da-49aa-9f05-622c327644fe"));

    private static final List<ValueDynamics> cachedValuesList;

    static {
        cachedValuesList = Arrays.asList(ValueDynamics.values());
    }

    private final Term name;
    private final UUID id;

    ValueDynamics(String enName, String ruName, UUID id) {
        this.id = id;
        this.name = Term.term(enName, ruName);
    }

    /**
     * Returns the declaration-order list typed as IG5EnumItem, which matches what getItems
     * expects. The list comes from Arrays.asList, so its size is fixed.
     */
    public static List<? extends IG5EnumItem> cachedValues() {
        return cachedValuesList;
    }

    public Term getName() {
        return this.name;
    }

    @Override
    public G5EnumType getG5Type() {
        return ValueDynamicsEnumType.INSTANCE;
    }

    public UUID id() {
        return this.id;
    }
}
