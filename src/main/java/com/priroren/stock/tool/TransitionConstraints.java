/*
 * Copies a ConstraintLayout's current constraints into a ConstraintSet, lets callers rewire and
 * re-margin its children on that copy, then applies the copy so the layout animates to the new
 * positions. beginTransitionEdit must come first, and each call takes a fresh snapshot. Nothing
 * the editor does reaches the layout until apply.
 */
package com.priroren.stock.tool;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

/**
 * Edits the constraints of a ConstraintLayout's children and applies them with a transition.
 */
public class TransitionConstraints {

    private final ConstraintLayout layout;

    public TransitionConstraints(ConstraintLayout layout) {
        this.layout = layout;
    }

    /** Starts an edit from the layout's current constraints. */
    public ConstraintEditor beginTransitionEdit() {
        ConstraintSet set = new ConstraintSet();
        // clone reads every child's constraints as they are now, so anything the editor does not
        // touch keeps its current value; ConstraintSet needs each child to have an id for this.
        set.clone(layout);
        return new ConstraintEditor(layout, set);
    }

    public static class ConstraintEditor {
        private final ConstraintLayout layout;
        private final ConstraintSet set;

        ConstraintEditor(ConstraintLayout layout, ConstraintSet set) {
            this.layout = layout;
            this.set = set;
        }

        /**
         * Removes all four anchors so the connect calls that follow start from nothing; otherwise
         * the view keeps its old anchors next to the new ones.
         */
        public void clearConnections(int viewId) {
            set.clear(viewId, ConstraintSet.TOP);
            set.clear(viewId, ConstraintSet.BOTTOM);
            set.clear(viewId, ConstraintSet.START);
            set.clear(viewId, ConstraintSet.END);
        }

        public void connectTopToBottom(int viewId, int anchorId) {
            set.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM);
        }

        public void connectBottomToTop(int viewId, int anchorId) {
            set.connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP);
        }

        public void connectStartToStart(int viewId, int anchorId) {
            set.connect(viewId, ConstraintSet.START, anchorId, ConstraintSet.START);
        }

        public void connectEndToEnd(int viewId, int anchorId) {
            set.connect(viewId, ConstraintSet.END, anchorId, ConstraintSet.END);
        }

        /**
         * Values are pixels, taken in start, top, end, bottom order.
         */
        public void setMargins(int viewId, int start, int top, int end, int bottom) {
            set.setMargin(viewId, ConstraintSet.START, start);
            set.setMargin(viewId, ConstraintSet.TOP, top);
            set.setMargin(viewId, ConstraintSet.END, end);
            set.setMargin(viewId, ConstraintSet.BOTTOM, bottom);
        }

        /** Applies the edited constraints to the layout with a transition. */
        public void apply() {
            // Must come before applyTo: it records the current bounds so the change applied next
            // is animated; called after, the views would jump without animating.
            TransitionManager.beginDelayedTransition(layout);
            set.applyTo(layout);
        }
    }
}
