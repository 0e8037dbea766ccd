/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields;

import com.e1c.g5.datalayer.misc.ShortName;

/** A column that the system keeps, with no label. */
public class SystemFieldDescriptor extends FieldDescriptor {
    public SystemFieldDescriptor(ShortName shortName, Type type, Option... options) {
        super(shortName, null, type, options);
    }
}
