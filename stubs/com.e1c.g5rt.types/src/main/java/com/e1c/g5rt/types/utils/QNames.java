/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.utils.common.Term;

import java.util.Objects;

/** A name in both languages inside a namespace. */
public final class QNames {
    private static final NamespaceTerm SYS = NamespaceTerm.create(new Namespace("Sys"));

    private final NamespaceTerm namespace;
    private final Term name;

    private QNames(NamespaceTerm namespace, Term name) {
        this.namespace = namespace;
        this.name = name;
    }

    public static QNames create(NamespaceTerm namespace, Term name) {
        return new QNames(namespace, name);
    }

    public static QNames create(NamespaceTerm namespace, String en, String ru) {
        return new QNames(namespace, Term.term(en, ru));
    }

    public static QNames inSys(String name) {
        return new QNames(SYS, Term.term(name));
    }

    public static QNames inStd(String en, String ru) {
        return new QNames(StdBaseNs.STD, Term.term(en, ru));
    }

    public Term getName() {
        return name;
    }

    /** The namespace's full name and the English name, e.g. "Std::IntegrationBus::SchemeNode". */
    public String getFullNameInDefault() {
        return namespace.getNamespace().getFullName() + "::" + name.en();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QNames && namespace.equals(((QNames) o).namespace) && name.equals(((QNames) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return getFullNameInDefault();
    }
}
