/* Stand-in for the hidden framework interface that Fresco 1.3.0 links and android-all lacks. */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
