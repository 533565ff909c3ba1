/*
 * Holds typed references to a guideline and three text views of the
 * item_introduction_senior_content layout, with a ConstraintLayout as root. The inflate overloads
 * inflate that layout and hand its root to bind, which looks up each view by ID and builds the
 * holder, or fails with the name of the first ID not found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemIntroductionSeniorContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glItemIntroductionSeniorContentLine;

    @NonNull
    public final TextView tvItemIntroductionSeniorContentJob;

    @NonNull
    public final TextView tvItemIntroductionSeniorContentName;

    @NonNull
    public final TextView tvItemIntroductionSeniorContentSalary;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ItemIntroductionSeniorContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glItemIntroductionSeniorContentLine,
            @NonNull TextView tvItemIntroductionSeniorContentJob,
            @NonNull TextView tvItemIntroductionSeniorContentName,
            @NonNull TextView tvItemIntroductionSeniorContentSalary) {
        this.rootView = rootView;
        this.glItemIntroductionSeniorContentLine = glItemIntroductionSeniorContentLine;
        this.tvItemIntroductionSeniorContentJob = tvItemIntroductionSeniorContentJob;
        this.tvItemIntroductionSeniorContentName = tvItemIntroductionSeniorContentName;
        this.tvItemIntroductionSeniorContentSalary = tvItemIntroductionSeniorContentSalary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntroductionSeniorContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntroductionSeniorContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added afterwards, so one path serves both cases;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_introduction_senior_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntroductionSeniorContentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left with break as soon as a lookup returns null, and id then
        // still holds that view's ID for the message below; lookups run in a fixed order, so only
        // the first missing view is reported.
        missingId: {
            id = R.id.gl_item_introduction_senior_content_line;
            Guideline glItemIntroductionSeniorContentLine = rootView.findViewById(id);
            if (glItemIntroductionSeniorContentLine == null) {
                break missingId;
            }

            id = R.id.tv_item_introduction_senior_content_job;
            TextView tvItemIntroductionSeniorContentJob = rootView.findViewById(id);
            if (tvItemIntroductionSeniorContentJob == null) {
                break missingId;
            }

            id = R.id.tv_item_introduction_senior_content_name;
            TextView tvItemIntroductionSeniorContentName = rootView.findViewById(id);
            if (tvItemIntroductionSeniorContentName == null) {
                break missingId;
            }

            id = R.id.tv_item_introduction_senior_content_salary;
            TextView tvItemIntroductionSeniorContentSalary = rootView.findViewById(id);
            if (tvItemIntroductionSeniorContentSalary == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemIntroductionSeniorContentBinding((ConstraintLayout) rootView,
                    glItemIntroductionSeniorContentLine, tvItemIntroductionSeniorContentJob,
                    tvItemIntroductionSeniorContentName, tvItemIntroductionSeniorContentSalary);
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
