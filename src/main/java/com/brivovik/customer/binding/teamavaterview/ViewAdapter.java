/*
 * Binding helper that passes a name and URL to a TeamAvaterView only when the URL is non-empty;
 * otherwise the view is left unchanged.
 */
package com.brivovik.customer.binding.teamavaterview;

import android.text.TextUtils;

import com.brivovik.customer.TeamAvaterView;

public final class ViewAdapter {
    public static void setImageUri(TeamAvaterView teamAvaterView, String name, String url) {
        if(!TextUtils.isEmpty(url)){
            teamAvaterView.setData(name,url);
        }
    }
}
