/*
 * Single-method callback taking one value of type T and returning nothing.
 */
package id.jalvevio.domain.utils;

public interface Action<T> {
    void call(T value);
}
