/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.utils.common.Term;

/** A generated type named by its configuration object, with a given unique id. */
public abstract class ConfigObjectType extends GeneratedType {
    private final QNames qNames;
    private final String uniqueId;

    protected ConfigObjectType(Namespace namespace, String name, VisibilityScope scope, String uniqueId) {
        this.qNames = QNames.create(NamespaceTerm.create(namespace), Term.term(name));
        this.uniqueId = uniqueId;
    }

    @Override
    public QNames getQNames() {
        return qNames;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }
}
