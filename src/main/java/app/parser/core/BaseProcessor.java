/*
 * Abstract base for processors that can be attached to a Holder2 and detached. A processor also
 * adjusts an InsetsState against a list and transforms Bounds. Each carries an untyped data slot
 * and integer flags, which the second constructor sets.
 */
package app.parser.core;

import app.layout.Bounds;
import app.view.Holder2;
import app.view.InsetsState;

import java.util.List;

public abstract class BaseProcessor {
    public Object data;
    public int flags;

    public abstract void onAttach(Holder2 holder2);

    public abstract void onDetach();

    public abstract InsetsState onMeasure(InsetsState insetsState, List list);

    public abstract Bounds onTransform(Bounds bounds);

    public BaseProcessor() {
    }

    public BaseProcessor(int i) {
        this.flags = i;
    }
}
