/*
 * Serializable box that holds one object as a ValueProvider and reports it unchanged. Its text
 * form is String.valueOf of the value, so a null value prints as "null".
 */
package app.common.core;

import java.io.Serializable;

public final class ValueHolder implements ValueProvider, Serializable {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
