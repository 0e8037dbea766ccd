/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.utils.common;

import java.util.Objects;

/** A name in English and Russian. */
public final class Term {
    private final String en;
    private final String ru;

    private Term(String en, String ru) {
        this.en = en;
        this.ru = ru;
    }

    public static Term term(String en, String ru) {
        return new Term(en, ru);
    }

    /** A term whose Russian name is the English one. */
    public static Term term(String name) {
        return new Term(name, name);
    }

    public String en() {
        return en;
    }

    public String ru() {
        return ru;
    }

    /** True when the value is one of the term's names. */
    public boolean hasValue(String value) {
        return en.equals(value) || ru.equals(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Term && en.equals(((Term) o).en) && ru.equals(((Term) o).ru);
    }

    @Override
    public int hashCode() {
        return Objects.hash(en, ru);
    }

    @Override
    public String toString() {
        return en;
    }
}
