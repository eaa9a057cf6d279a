/*
 * Holds direct references to the project detail screen's root LinearLayout, its nine text views
 * and its title bar, with no observers or bound expressions. inflate creates the
 * activity_project_detail layout and bind looks up each child by id in a fixed order. bind fails
 * at once with the resource name of the first view it cannot find, so every listed id must exist
 * in the layout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

public final class ActivityProjectDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the concrete LinearLayout type.
     */
    private final LinearLayout rootView;
    public final TextView projectCreateTime;
    public final TextView projectCreater;
    public final TextView projectIdTv;
    public final TextView projectNameTv;
    public final TextView projectTypeName1;
    public final TextView projectTypeName2;
    public final TextView projectTypeValue1;
    public final TextView projectTypeValue2;
    public final TextView projectstatus;
    public final CommonTitleBar titleBar;

    private ActivityProjectDetailBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, CommonTitleBar commonTitleBar) {
        this.rootView = linearLayout;
        this.projectCreateTime = textView;
        this.projectCreater = textView2;
        this.projectIdTv = textView3;
        this.projectNameTv = textView4;
        this.projectTypeName1 = textView5;
        this.projectTypeName2 = textView6;
        this.projectTypeValue1 = textView7;
        this.projectTypeValue2 = textView8;
        this.projectstatus = textView9;
        this.titleBar = commonTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached.
     */
    public static ActivityProjectDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityProjectDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false still gives the root layout params from viewGroup,
        // while returning the root rather than the parent. Attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_project_detail, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind checks the children even after a fresh inflate, so a layout missing one of the ids
        // fails here too.
        return bind(inflate);
    }

    /**
     * view must be the layout's root LinearLayout; the cast at construction throws
     * ClassCastException otherwise.
     */
    public static ActivityProjectDetailBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.projectCreateTime;
        // findChildViewById searches the descendants of view for this id. A null result skips the
        // remaining lookups and falls through to the exception below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.projectCreater;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.projectIdTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.projectNameTv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.projectTypeName1;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                            id = R.id.projectTypeName2;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView6 != null) {
                                id = R.id.projectTypeValue1;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView7 != null) {
                                    id = R.id.projectTypeValue2;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView8 != null) {
                                        id = R.id.projectstatus;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView9 != null) {
                                            id = R.id.title_bar;
                                            CommonTitleBar commonTitleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
                                            if (commonTitleBar != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // views are passed in the constructor's parameter
                                                // order.
                                                return new ActivityProjectDetailBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, commonTitleBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the failed lookup into its full resource name for the message.
        // If only the title bar is absent, for example, id still holds R.id.title_bar and that
        // name is reported.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
