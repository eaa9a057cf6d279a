/*
 * Shows a team's avatar as a circle-cropped image, as the first letter of the team name, or as an
 * invite badge. Every setData call first hides the invite badge, and showInvite hides the other
 * two views.
 */
package com.brivovik.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brivovik.R;
import com.my.mvvmhabit.utils.StringUtils;

public class TeamAvaterView extends RelativeLayout {


    private final ImageView teamAvater;

    private final TextView teamNameTextView;

    private final LinearLayout invite;

    private final Context context;


    public TeamAvaterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;


        // The layout is inflated without attaching and then added explicitly as this view's single
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_team_avater_view, this, false);

        addView(view);

        invite = view.findViewById(R.id.invite);
        teamAvater = view.findViewById(R.id.teamAvater);
        teamNameTextView = view.findViewById(R.id.teamNameTextView);
    }


    /**
     * Precedence runs in this order: both values empty shows the default icon; a non-empty url
     * wins over any name; otherwise the name's first letter is shown in place of the image.
     */
    public void setData(String url, String teamName) {
        invite.setVisibility(GONE);

        if (StringUtils.isEmpty(url) && StringUtils.isEmpty(teamName)) {
            teamAvater.setVisibility(VISIBLE);
            teamNameTextView.setVisibility(GONE);
            // Loading an empty string cannot succeed, so Glide falls back to the error drawable,
            // the default avatar.
            Glide.with(context).load("")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_default_avater)
                    .into(teamAvater);

        } else if (!StringUtils.isEmpty(url)) {
            teamAvater.setVisibility(VISIBLE);
            teamNameTextView.setVisibility(GONE);
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_default_avater)
                    .into(teamAvater);
        } else if (!StringUtils.isEmpty(teamName)) {
            teamAvater.setVisibility(GONE);
            teamNameTextView.setVisibility(VISIBLE);

            if (teamName.length() >= 1) {
                // Only the first character is shown, e.g. "Atlas" becomes "A".
                teamNameTextView.setText(teamName.substring(0, 1));
            } else {
                Glide.with(context).load("")
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.icon_default_avater)
                        .into(teamAvater);
            }
        }


    }

    /**
     * Unlike the two-argument version, no error fallback is set. An empty url changes nothing
     * except hiding the invite badge.
     */
    public void setData(String url) {
        invite.setVisibility(GONE);
        if (!StringUtils.isEmpty(url)) {
            teamAvater.setVisibility(VISIBLE);
            teamNameTextView.setVisibility(GONE);
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(teamAvater);
        }
    }

    /**
     * Shows a local drawable resource directly, without Glide or circle cropping.
     */
    public void setData(int resId) {
        invite.setVisibility(GONE);
        teamAvater.setVisibility(VISIBLE);
        teamNameTextView.setVisibility(GONE);
        teamAvater.setImageResource(resId);
    }

    public void showInvite() {
        teamAvater.setVisibility(GONE);
        teamNameTextView.setVisibility(GONE);
        invite.setVisibility(VISIBLE);
    }
}
