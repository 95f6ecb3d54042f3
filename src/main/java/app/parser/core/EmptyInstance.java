/*
 * No-op BaseProcessor singleton. Attaching and detaching do nothing, and measuring and
 * transforming return their inputs unchanged. Its data slot receives a new kotlin.collections o_2
 * once, at class load.
 */
package app.parser.core;

import app.layout.Bounds;
import app.view.Holder2;
import app.view.InsetsState;

import java.util.List;

public final class EmptyInstance extends BaseProcessor {
    public static final EmptyInstance INSTANCE;

    static {
        EmptyInstance emptyInstance = new EmptyInstance();
        emptyInstance.data = new kotlin.collections.o_2<>();
        INSTANCE = emptyInstance;
    }

    @Override
    public void onAttach(Holder2 holder2) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public InsetsState onMeasure(InsetsState insetsState, List list) {
        return insetsState;
    }

    @Override
    public Bounds onTransform(Bounds bounds) {
        return bounds;
    }
}
