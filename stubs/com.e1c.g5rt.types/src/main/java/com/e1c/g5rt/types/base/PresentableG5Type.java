/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.types.base;

public final class PresentableG5Type extends StdG5Type {
    public static final PresentableG5Type INSTANCE = new PresentableG5Type();

    private PresentableG5Type() {
        super("Presentable", "Представляемый");
    }
}
