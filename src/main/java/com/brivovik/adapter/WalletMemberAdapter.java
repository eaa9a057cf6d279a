/*
 * Shows team members as square tiles that all share one width computed from the screen. Entries
 * with user id -1 or -2 become add or remove tiles with an icon and a label. All other entries
 * become a member avatar with the name below.
 */
package com.brivovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.brivovik.utils.CommonUtils;
import com.my.data.bean.TeamStaffBean;

import java.util.ArrayList;

public class WalletMemberAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TeamStaffBean> teamStaffData;
    /**
     * Side length in pixels of every square tile, computed once in the constructor.
     */
    private int itemWidth;

    public WalletMemberAdapter(Context context, ArrayList<TeamStaffBean> teamStaffData) {
        this.context = context;
        this.teamStaffData = teamStaffData;
        int width = CommonUtils.getScreenWidth();
        // Screen width minus 135 dp, split four ways with integer division. On a 1080 px screen
        // where 135 dp is 405 px, (1080 - 405) / 4 = 168.
        itemWidth = (width - CommonUtils.INSTANCE.dip2px(context, 135)) / 4;
    }


    @Override
    public int getCount() {
        return teamStaffData.size();
    }

    @Override
    public Object getItem(int position) {
        return teamStaffData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view from the layout for the entry's kind. It does not reuse
        // convertView, so the layout always matches the entry.
        TeamStaffBean teamStaffBean = teamStaffData.get(position);
        // userId -1 / -2 mark the add / remove operation entries
        if (teamStaffBean.getUserId() == -1 || teamStaffBean.getUserId() == -2) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wallet_member_item_operate, parent, false);
            LinearLayout operateLayout = convertView.findViewById(R.id.operateLayout);

            ViewGroup.LayoutParams params = operateLayout.getLayoutParams();
            params.height = itemWidth;
            params.width = itemWidth;
            operateLayout.setLayoutParams(params);

            TextView operateName = convertView.findViewById(R.id.operateName);
            ImageView operateIcon = convertView.findViewById(R.id.operateIcon);
            operateName.setText(teamStaffBean.getTuserName());
            // Id -1 gets the add icon. Id -2, the only other value that reaches this branch, gets
            // the trash icon.
            operateIcon.setImageResource(teamStaffBean.getUserId() == -1 ? R.drawable.add2_mini_basis : R.drawable.ic_trash_can_line_basis);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wallet_member_item, parent, false);
            TextView memberName = convertView.findViewById(R.id.memberName);
            TeamAvaterView memberIcon = convertView.findViewById(R.id.memberAvater);

            // Only the avatar is sized to the square; the name text keeps its layout size.
            ViewGroup.LayoutParams params = memberIcon.getLayoutParams();
            params.height = itemWidth;
            params.width = itemWidth;
            memberIcon.setLayoutParams(params);

            String nameStr = teamStaffBean.getTuserName();
            memberName.setText(nameStr);

            memberIcon.setData(teamStaffBean.getProfilePhoto(), teamStaffBean.getTuserName());
        }
        return convertView;
    }
}
