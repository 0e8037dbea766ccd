/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.users.common.types;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;

/** The user type. */
public final class UserTypes {
    public static final G5SimpleType USER = new G5SimpleType() {
        @Override
        public QNames getQNames() {
            return QNames.create(StdBaseNs.STD, "User", "Пользователь");
        }

        @Override
        public String getUniqueId() {
            return "Std::User";
        }
    };

    private UserTypes() {
    }
}
