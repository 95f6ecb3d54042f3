/*
 * A mutable box: b starts null and changes only by direct assignment.
 */
package kotlin.jvm.internal;

/** A holder of one value, b (App keeps the session job in it). */
public final class I_2 {
    public Object b;

    public I_2(int initial) {
    }
}
