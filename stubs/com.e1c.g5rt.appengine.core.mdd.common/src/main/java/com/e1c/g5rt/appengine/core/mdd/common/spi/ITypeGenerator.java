/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.common.spi;

import com.e1c.g5rt.appengine.core.mdd.common.types.GeneratedType;
import com.e1c.g5rt.appengine.core.mdd.common.types.ITypeGenInfo;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.utils.common.Term;

import java.util.Collection;
import java.util.Set;

import java8.util.function.Function;

/** Generates the types of project elements of its meta classes. */
public interface ITypeGenerator extends ITypesProvider {
    Set<Term> getMetaClasses();

    Collection<GeneratedType> generateTypes(ITypeGenInfo info, Function<String, G5TypeSpec> specByName,
        Function<QName, G5TypeSpec> specByRef);
}
