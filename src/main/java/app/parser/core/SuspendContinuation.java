/*
 * Resumption frame for StructureReader.read. It holds the owning reader plus slots for a result, a
 * map, a key, a cursor and a state label, and on resume it passes the incoming value back into
 * read.
 */
package app.parser.core;

import app.common.core.ResultValue;
import app.continuation.BaseContinuation;
import app.coroutines.Continuation2;

import java.util.LinkedHashMap;

public final class SuspendContinuation extends BaseContinuation {
    public ResultValue result;
    public Object data;
    public int label;
    public LinkedHashMap map;
    public String key;
    public StructureReader cursor;
    public final StructureReader owner;

    public SuspendContinuation(StructureReader structureReader, Continuation2 continuation2) {
        super(continuation2);
        this.owner = structureReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters read with a null
        // reader argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return StructureReader.read(this.owner, null, this);
    }
}
