/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

/** A generated type named by a term; its unique id is its type class and description. */
public abstract class TermNamedType extends GeneratedType {
    private final QNames qNames;
    private final String description;

    protected TermNamedType(Namespace namespace, Term name, VisibilityScope scope, String description) {
        this.qNames = QNames.create(NamespaceTerm.create(namespace), name);
        this.description = description;
    }

    @Override
    public QNames getQNames() {
        return qNames;
    }

    @Override
    public String getUniqueId() {
        return uniqueId(getTypeClass(), description);
    }

    public String getDescription() {
        return description;
    }
}
