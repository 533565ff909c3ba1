/*
 * Immutable wrapper around a possibly null view, letting a stream carry "no view" as a value; two
 * wrappers are equal when their views are equal or both null.
 */
package com.bramevan.library.lifecycle;

import androidx.annotation.Nullable;

public class OptionalView<V> {

    @Nullable
    public final V view;

    public OptionalView(@Nullable V view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || OptionalView.class != other.getClass()) {
            return false;
        }

        OptionalView otherView = (OptionalView) other;
        return view != null ? view.equals(otherView.view) : otherView.view == null;
    }

    @Override
    public int hashCode() {
        // A null view hashes to 0, matching the equality that treats two null views as equal.
        return view != null ? view.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OptionalView{" +
                "view=" + view +
                '}';
    }
}
