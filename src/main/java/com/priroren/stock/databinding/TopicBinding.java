/*
 * Binds the views of the topic layout to typed, final fields so callers can reach each child
 * without doing their own lookups. Callers either use one of the inflate methods, which inflate
 * R.layout.topic and pass the root to bind, or call bind directly on a view tree already inflated
 * from that layout. bind looks up every required id in a fixed order, stops at the first one that
 * is absent and throws, and otherwise passes all found views to the private constructor. The
 * resulting object only holds references: it keeps no other state and changes nothing in the
 * views.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.ui.component.PullToRefreshListView;

/**
 * Implements ViewBinding, so getRoot is the entry point to the whole tree. Every field is final
 * and set once, which ties a binding to the tree it was built from; a new view tree needs a new
 * binding rather than reuse of this one.
 */
public final class TopicBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot. Its type is RelativeLayout because bind casts
     * the root view to that type before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout addLayout;

    @NonNull
    public final LinearLayout addMoreLayout;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * Only btnMoreCancel and sendBtn are typed as Button. Several fields whose names end in Btn
     * are layouts (shareBtn, topicCollectBtn, topicPageBtn, resizeBtn, viewAllBtn) or TextViews
     * (cancelBtn, copyBtn, photoBtn, reportBtn), so Button-specific calls compile only on those
     * two.
     */
    @NonNull
    public final Button btnMoreCancel;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView cancelChoosePhoteBtn;

    @NonNull
    public final TextView choosePhotoBtn;

    @NonNull
    public final TextView copyBtn;

    @NonNull
    public final LinearLayout curPageLayout;

    /**
     * Typed as PullToRefreshListView, so the view at R.id.dataListView must be that class or a
     * subclass. bind assigns the generic findViewById result to this type, and any other class
     * fails there with a ClassCastException.
     */
    @NonNull
    public final PullToRefreshListView dataListView;

    @NonNull
    public final ImageView delImgBtn;

    /**
     * Declared as plain View, as are faceLayout and hideInputView. Any view class at those ids is
     * accepted, and callers get only View methods on them.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final EditText etReply;

    @NonNull
    public final View faceLayout;

    @NonNull
    public final LinearLayout function1Layout;

    @NonNull
    public final RelativeLayout functionLayout;

    @NonNull
    public final LinearLayout fundctionFirstLayout;

    @NonNull
    public final View hideInputView;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final ImageView ivAddPicNum;

    @NonNull
    public final ImageView ivAddmore;

    @NonNull
    public final ImageView ivAddpic;

    @NonNull
    public final ImageView ivDelpic;

    @NonNull
    public final ImageView ivEmoj;

    @NonNull
    public final ImageView ivKeyboard;

    @NonNull
    public final ImageView ivPicNum;

    @NonNull
    public final ImageView ivShowpic;

    @NonNull
    public final ImageView ivToAddFriends;

    @NonNull
    public final ImageView ivToAddPic;

    @NonNull
    public final ImageView ivToAddQuote;

    @NonNull
    public final ImageView largeImg;

    @NonNull
    public final RelativeLayout moreLayout;

    @NonNull
    public final LinearLayout moreSelectionLayout;

    @NonNull
    public final RelativeLayout pageCancel;

    @NonNull
    public final TextView pageInfo;

    @NonNull
    public final RelativeLayout pageLayout;

    @NonNull
    public final RelativeLayout pageOk;

    @NonNull
    public final EditText pageText;

    @NonNull
    public final TextView photoBtn;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final RelativeLayout picLayout;

    @NonNull
    public final TextView reportBtn;

    @NonNull
    public final LinearLayout resizeBtn;

    @NonNull
    public final SeekBar seekbarSetTextsize;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final RelativeLayout setTextsizeLayout;

    @NonNull
    public final RelativeLayout shareBtn;

    @NonNull
    public final ImageView smallImg;

    /**
     * Unlike the other fields, this holds a nested binding object rather than a view. bind looks
     * up R.id.titleLayout as a View and wraps it with MainTitleLayoutBinding.bind.
     */
    @NonNull
    public final MainTitleLayoutBinding titleLayout;

    @NonNull
    public final RelativeLayout topicCollectBtn;

    @NonNull
    public final ImageView topicCollectImg;

    @NonNull
    public final RelativeLayout topicPageBtn;

    @NonNull
    public final LinearLayout viewAllBtn;

    @NonNull
    public final LinearLayout viewTypeBtn;

    private TopicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addLayout,
            @NonNull LinearLayout addMoreLayout, @NonNull LinearLayout btnLayout,
            @NonNull Button btnMoreCancel, @NonNull TextView cancelBtn,
            @NonNull TextView cancelChoosePhoteBtn, @NonNull TextView choosePhotoBtn,
            @NonNull TextView copyBtn, @NonNull LinearLayout curPageLayout,
            @NonNull PullToRefreshListView dataListView, @NonNull ImageView delImgBtn,
            @NonNull View dividerLine, @NonNull EditText etReply, @NonNull View faceLayout,
            @NonNull LinearLayout function1Layout, @NonNull RelativeLayout functionLayout,
            @NonNull LinearLayout fundctionFirstLayout, @NonNull View hideInputView,
            @NonNull RelativeLayout imageLayout, @NonNull ImageView ivAddPicNum,
            @NonNull ImageView ivAddmore, @NonNull ImageView ivAddpic, @NonNull ImageView ivDelpic,
            @NonNull ImageView ivEmoj, @NonNull ImageView ivKeyboard, @NonNull ImageView ivPicNum,
            @NonNull ImageView ivShowpic, @NonNull ImageView ivToAddFriends,
            @NonNull ImageView ivToAddPic, @NonNull ImageView ivToAddQuote,
            @NonNull ImageView largeImg, @NonNull RelativeLayout moreLayout,
            @NonNull LinearLayout moreSelectionLayout, @NonNull RelativeLayout pageCancel,
            @NonNull TextView pageInfo, @NonNull RelativeLayout pageLayout,
            @NonNull RelativeLayout pageOk, @NonNull EditText pageText, @NonNull TextView photoBtn,
            @NonNull RelativeLayout photoLayout, @NonNull RelativeLayout picLayout,
            @NonNull TextView reportBtn, @NonNull LinearLayout resizeBtn,
            @NonNull SeekBar seekbarSetTextsize, @NonNull Button sendBtn,
            @NonNull RelativeLayout setTextsizeLayout, @NonNull RelativeLayout shareBtn,
            @NonNull ImageView smallImg, @NonNull MainTitleLayoutBinding titleLayout,
            @NonNull RelativeLayout topicCollectBtn, @NonNull ImageView topicCollectImg,
            @NonNull RelativeLayout topicPageBtn, @NonNull LinearLayout viewAllBtn,
            @NonNull LinearLayout viewTypeBtn) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.addMoreLayout = addMoreLayout;
        this.btnLayout = btnLayout;
        this.btnMoreCancel = btnMoreCancel;
        this.cancelBtn = cancelBtn;
        this.cancelChoosePhoteBtn = cancelChoosePhoteBtn;
        this.choosePhotoBtn = choosePhotoBtn;
        this.copyBtn = copyBtn;
        this.curPageLayout = curPageLayout;
        this.dataListView = dataListView;
        this.delImgBtn = delImgBtn;
        this.dividerLine = dividerLine;
        this.etReply = etReply;
        this.faceLayout = faceLayout;
        this.function1Layout = function1Layout;
        this.functionLayout = functionLayout;
        this.fundctionFirstLayout = fundctionFirstLayout;
        this.hideInputView = hideInputView;
        this.imageLayout = imageLayout;
        this.ivAddPicNum = ivAddPicNum;
        this.ivAddmore = ivAddmore;
        this.ivAddpic = ivAddpic;
        this.ivDelpic = ivDelpic;
        this.ivEmoj = ivEmoj;
        this.ivKeyboard = ivKeyboard;
        this.ivPicNum = ivPicNum;
        this.ivShowpic = ivShowpic;
        this.ivToAddFriends = ivToAddFriends;
        this.ivToAddPic = ivToAddPic;
        this.ivToAddQuote = ivToAddQuote;
        this.largeImg = largeImg;
        this.moreLayout = moreLayout;
        this.moreSelectionLayout = moreSelectionLayout;
        this.pageCancel = pageCancel;
        this.pageInfo = pageInfo;
        this.pageLayout = pageLayout;
        this.pageOk = pageOk;
        this.pageText = pageText;
        this.photoBtn = photoBtn;
        this.photoLayout = photoLayout;
        this.picLayout = picLayout;
        this.reportBtn = reportBtn;
        this.resizeBtn = resizeBtn;
        this.seekbarSetTextsize = seekbarSetTextsize;
        this.sendBtn = sendBtn;
        this.setTextsizeLayout = setTextsizeLayout;
        this.shareBtn = shareBtn;
        this.smallImg = smallImg;
        // Stores the nested binding, not the raw title view. Callers go through its own fields for
        // the title's children.
        this.titleLayout = titleLayout;
        this.topicCollectBtn = topicCollectBtn;
        this.topicCollectImg = topicCollectImg;
        this.topicPageBtn = topicPageBtn;
        this.viewAllBtn = viewAllBtn;
        this.viewTypeBtn = viewTypeBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, cast to RelativeLayout. When built through the
        // inflate methods, this is the layout's own root and never the parent ViewGroup.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout attributes are not turned into
     * LayoutParams. The caller must supply params when adding the root to a container.
     */
    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.topic and binds it. When attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachment even when attachToParent is true. LayoutInflater.inflate
        // with attach set returns the parent rather than the inflated root, and bind needs the
        // layout's own root. A non-null parent still lets the inflater build LayoutParams for the
        // root, and addView then keeps those params.
        View root = inflater.inflate(R.layout.topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing id throws after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but two things are required: the root must be a RelativeLayout or the cast
     * at construction throws ClassCastException, and every required id must be found. findViewById
     * searches the given view and all its descendants, so views nested at any depth count.
     */
    @NonNull
    public static TopicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Only the first missing view is reported. For example, if both addLayout and sendBtn are
        // absent, the error names addLayout because it is checked first. Later lookups never run,
        // so fixing one missing id can reveal the next.
        missingId: {
            id = R.id.addLayout;
            LinearLayout addLayout = rootView.findViewById(id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.addMoreLayout;
            LinearLayout addMoreLayout = rootView.findViewById(id);
            if (addMoreLayout == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = rootView.findViewById(id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.btnMoreCancel;
            Button btnMoreCancel = rootView.findViewById(id);
            if (btnMoreCancel == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancelChoosePhoteBtn;
            TextView cancelChoosePhoteBtn = rootView.findViewById(id);
            if (cancelChoosePhoteBtn == null) {
                break missingId;
            }

            id = R.id.choosePhotoBtn;
            TextView choosePhotoBtn = rootView.findViewById(id);
            if (choosePhotoBtn == null) {
                break missingId;
            }

            id = R.id.copyBtn;
            TextView copyBtn = rootView.findViewById(id);
            if (copyBtn == null) {
                break missingId;
            }

            id = R.id.curPageLayout;
            LinearLayout curPageLayout = rootView.findViewById(id);
            if (curPageLayout == null) {
                break missingId;
            }

            id = R.id.dataListView;
            PullToRefreshListView dataListView = rootView.findViewById(id);
            if (dataListView == null) {
                break missingId;
            }

            id = R.id.delImgBtn;
            ImageView delImgBtn = rootView.findViewById(id);
            if (delImgBtn == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            // The field etReply is bound from R.id.et_reply. Several lookups below pair a
            // camelCase field with an underscore id in the same way (function_layout,
            // hide_input_view, the iv_ ids, more_layout), so search the layout by the id form.
            id = R.id.et_reply;
            EditText etReply = rootView.findViewById(id);
            if (etReply == null) {
                break missingId;
            }

            id = R.id.faceLayout;
            View faceLayout = rootView.findViewById(id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.function1Layout;
            LinearLayout function1Layout = rootView.findViewById(id);
            if (function1Layout == null) {
                break missingId;
            }

            id = R.id.function_layout;
            RelativeLayout functionLayout = rootView.findViewById(id);
            if (functionLayout == null) {
                break missingId;
            }

            id = R.id.fundctionFirstLayout;
            LinearLayout fundctionFirstLayout = rootView.findViewById(id);
            if (fundctionFirstLayout == null) {
                break missingId;
            }

            id = R.id.hide_input_view;
            View hideInputView = rootView.findViewById(id);
            if (hideInputView == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            RelativeLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.iv_add_pic_num;
            ImageView ivAddPicNum = rootView.findViewById(id);
            if (ivAddPicNum == null) {
                break missingId;
            }

            id = R.id.iv_addmore;
            ImageView ivAddmore = rootView.findViewById(id);
            if (ivAddmore == null) {
                break missingId;
            }

            id = R.id.iv_addpic;
            ImageView ivAddpic = rootView.findViewById(id);
            if (ivAddpic == null) {
                break missingId;
            }

            id = R.id.iv_delpic;
            ImageView ivDelpic = rootView.findViewById(id);
            if (ivDelpic == null) {
                break missingId;
            }

            id = R.id.ivEmoj;
            ImageView ivEmoj = rootView.findViewById(id);
            if (ivEmoj == null) {
                break missingId;
            }

            id = R.id.ivKeyboard;
            ImageView ivKeyboard = rootView.findViewById(id);
            if (ivKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_pic_num;
            ImageView ivPicNum = rootView.findViewById(id);
            if (ivPicNum == null) {
                break missingId;
            }

            id = R.id.iv_showpic;
            ImageView ivShowpic = rootView.findViewById(id);
            if (ivShowpic == null) {
                break missingId;
            }

            id = R.id.iv_to_add_friends;
            ImageView ivToAddFriends = rootView.findViewById(id);
            if (ivToAddFriends == null) {
                break missingId;
            }

            id = R.id.iv_to_add_pic;
            ImageView ivToAddPic = rootView.findViewById(id);
            if (ivToAddPic == null) {
                break missingId;
            }

            id = R.id.iv_to_add_quote;
            ImageView ivToAddQuote = rootView.findViewById(id);
            if (ivToAddQuote == null) {
                break missingId;
            }

            id = R.id.largeImg;
            ImageView largeImg = rootView.findViewById(id);
            if (largeImg == null) {
                break missingId;
            }

            id = R.id.more_layout;
            RelativeLayout moreLayout = rootView.findViewById(id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.moreSelectionLayout;
            LinearLayout moreSelectionLayout = rootView.findViewById(id);
            if (moreSelectionLayout == null) {
                break missingId;
            }

            id = R.id.pageCancel;
            RelativeLayout pageCancel = rootView.findViewById(id);
            if (pageCancel == null) {
                break missingId;
            }

            id = R.id.pageInfo;
            TextView pageInfo = rootView.findViewById(id);
            if (pageInfo == null) {
                break missingId;
            }

            id = R.id.pageLayout;
            RelativeLayout pageLayout = rootView.findViewById(id);
            if (pageLayout == null) {
                break missingId;
            }

            id = R.id.pageOk;
            RelativeLayout pageOk = rootView.findViewById(id);
            if (pageOk == null) {
                break missingId;
            }

            id = R.id.pageText;
            EditText pageText = rootView.findViewById(id);
            if (pageText == null) {
                break missingId;
            }

            id = R.id.photoBtn;
            TextView photoBtn = rootView.findViewById(id);
            if (photoBtn == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            RelativeLayout photoLayout = rootView.findViewById(id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.picLayout;
            RelativeLayout picLayout = rootView.findViewById(id);
            if (picLayout == null) {
                break missingId;
            }

            id = R.id.reportBtn;
            TextView reportBtn = rootView.findViewById(id);
            if (reportBtn == null) {
                break missingId;
            }

            id = R.id.resizeBtn;
            LinearLayout resizeBtn = rootView.findViewById(id);
            if (resizeBtn == null) {
                break missingId;
            }

            id = R.id.seekbarSetTextsize;
            SeekBar seekbarSetTextsize = rootView.findViewById(id);
            if (seekbarSetTextsize == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            Button sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.setTextsizeLayout;
            RelativeLayout setTextsizeLayout = rootView.findViewById(id);
            if (setTextsizeLayout == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            RelativeLayout shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.smallImg;
            ImageView smallImg = rootView.findViewById(id);
            if (smallImg == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            // Fetched as plain View because its children are bound separately, and the nested
            // binding, not this view, becomes the titleLayout field.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs only after the null check above, so MainTitleLayoutBinding.bind is never handed
            // null. Its position in the sequence means every lookup before it has already
            // succeeded.
            MainTitleLayoutBinding binding_titleLayout = MainTitleLayoutBinding.bind(titleLayout);

            id = R.id.topicCollectBtn;
            RelativeLayout topicCollectBtn = rootView.findViewById(id);
            if (topicCollectBtn == null) {
                break missingId;
            }

            id = R.id.topicCollectImg;
            ImageView topicCollectImg = rootView.findViewById(id);
            if (topicCollectImg == null) {
                break missingId;
            }

            id = R.id.topicPageBtn;
            RelativeLayout topicPageBtn = rootView.findViewById(id);
            if (topicPageBtn == null) {
                break missingId;
            }

            id = R.id.viewAllBtn;
            LinearLayout viewAllBtn = rootView.findViewById(id);
            if (viewAllBtn == null) {
                break missingId;
            }

            id = R.id.viewTypeBtn;
            LinearLayout viewTypeBtn = rootView.findViewById(id);
            if (viewTypeBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView is where a root that
            // is not a RelativeLayout fails, after all the child lookups have already run.
            return new TopicBinding((RelativeLayout) rootView, addLayout, addMoreLayout, btnLayout,
                    btnMoreCancel, cancelBtn, cancelChoosePhoteBtn, choosePhotoBtn, copyBtn,
                    curPageLayout, dataListView, delImgBtn, dividerLine, etReply, faceLayout,
                    function1Layout, functionLayout, fundctionFirstLayout, hideInputView,
                    imageLayout, ivAddPicNum, ivAddmore, ivAddpic, ivDelpic, ivEmoj, ivKeyboard,
                    ivPicNum, ivShowpic, ivToAddFriends, ivToAddPic, ivToAddQuote, largeImg,
                    moreLayout, moreSelectionLayout, pageCancel, pageInfo, pageLayout, pageOk,
                    pageText, photoBtn, photoLayout, picLayout, reportBtn, resizeBtn,
                    seekbarSetTextsize, sendBtn, setTextsizeLayout, shareBtn, smallImg,
                    binding_titleLayout, topicCollectBtn, topicCollectImg, topicPageBtn,
                    viewAllBtn, viewTypeBtn);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, for example com.priroren.stock:id/sendBtn when sendBtn was
        // missing, so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name. No binding object exists afterward,
        // and the view tree is left exactly as it was passed in.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
