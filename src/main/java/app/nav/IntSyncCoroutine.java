/*
 * Suspend lambda of arity two that takes an int and copies it into a shared MutableIntState. Each
 * invoke builds a fresh instance through create, which stores the int in value, and then runs
 * invokeSuspend on that instance.
 */
package app.nav;

import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class IntSyncCoroutine extends Ra.k_2 implements Function2 {
    public int value;
    public final MutableIntState store;

    public IntSyncCoroutine(MutableIntState store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntSyncCoroutine suspendLambda = new IntSyncCoroutine(this.store, continuation);
        suspendLambda.value = ((Number) obj).intValue();
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        return ((IntSyncCoroutine) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = Qa.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int value = this.value;
        MutableIntState store = this.store;
        // The store is written only on a change. With the store at 3, a value of 3 does nothing
        // and a value of 5 sets it to 5.
        if (store.getIntValue() != value) {
            store.setIntValue(value);
        }
        return Unit.INSTANCE;
    }
}
