/*
 * Fields of this continuation keep the state of a suspended Processor.process call between
 * suspension points. invokeSuspend stores the resumed value in result, sets the sign bit of label
 * and calls process again with this same object, so process reads its saved state back from these
 * fields.
 */
package app.coroutine;

import guards.Guard;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorContinuation extends ContinuationImpl {
    // State kept across suspension points
    public Map map;
    public Iterator iterator;
    public ProcessorItem item;
    public Guard guard;
    public Map resultMap;
    public Object value;
    public Object result;
    /**
     * Its lower bits select where process continues. invokeSuspend ORs in the sign bit, so the
     * value is negative once a resumption has been requested.
     */
    public int label;
    public final Processor processor;

    public ProcessorContinuation(Processor processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering process()
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(this);
    }
}
