/*
 * Single-method interface for anything that can return an untyped value.
 */
package app.common.core;

public interface ValueProvider {
    Object getValue();
}
