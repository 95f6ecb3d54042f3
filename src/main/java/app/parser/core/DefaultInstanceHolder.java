/*
 * Stateless class whose one shared instance is created eagerly at class initialization.
 */
package app.parser.core;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE;

    static {
        DefaultInstanceHolder defaultInstanceHolder = new DefaultInstanceHolder();
        INSTANCE = defaultInstanceHolder;
    }
}
