package app.nav;

import J0.k0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that takes an int. It writes the int into store only when it differs from the
 * current value, so an equal value causes no write.
 */
public final class IntSyncCoroutine extends Ra.k_2 implements Function2 {
    public int value;
    public final k0_2 store;

    public IntSyncCoroutine(k0_2 store, Pa.a_2 continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Pa.a_2 create(Object obj, Pa.a_2 continuation) {
        IntSyncCoroutine suspendLambda = new IntSyncCoroutine(this.store, continuation);
        // The incoming int is copied onto the new instance because invokeSuspend reads it from the
        // field, not from its argument.
        suspendLambda.value = ((Number) obj).intValue();
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Pa.a_2 continuation = (Pa.a_2) obj2;
        return ((IntSyncCoroutine) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSuspended = Qa.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int value = this.value;
        k0_2 store = this.store;
        if (store.h() != value) {
            store.i(value);
        }
        return Unit.INSTANCE;
    }
}
