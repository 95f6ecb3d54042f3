package compose;

/**
 * A composable lambda object (such as Compose's ComposableLambdaImpl, which implements every
 * arity) as the function type its caller expects: a Kotlin cast would check one arity and fail.
 */
public final class Lambdas {
    private Lambdas() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Object lambda) {
        return (T) lambda;
    }
}
