/*
 * Lists the two kinds of reference a parsed variable can have, each carrying a two-name Term and a
 * serialization name.
 */
package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.e1c.g5rt.utils.common.Term;

public enum VariableType implements ISerializableEnum {
    PARAMETERS(Term.term("Parameters","Параметры"),"PARAMETERS"),
    PARTICIPANT(Term.term("Participant","Участник"),"PARTICIPANT");

    private final Term term;

    private final String serializationName;


    /**
     * Конструктор для объектов класса.
     *
     * @param term наименование, не {@code null}
     * @param serializationName имя для сериализации
     */
    VariableType(Term term, String serializationName) {
        this.term = term;
        this.serializationName = serializationName;
    }

    public Term getTerm()
    {
        return this.term;
    }

    /**
     * Returns the same text as name() for both constants, since each constant passes its own name
     * here.
     */
    public String getSerializationName()
    {
        return serializationName;
    }
}
