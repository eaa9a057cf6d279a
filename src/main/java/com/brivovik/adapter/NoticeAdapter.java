/*
 * Renders notice rows: the title and body come from the nested notice, and both are blanked when
 * it is absent. The row also shows the creation time as stored and a day label that is visible
 * only when flag equals 1.
 */
package com.brivovik.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.NoticeBean;
import com.my.mvvmhabit.utils.DateUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeBean> data) {
        super(R.layout.item_notice, data);
        // Clicks on llLayout are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.llLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {

        LinearLayout llDays = helper.findView(R.id.llDays);
        TextView tvDays = helper.findView(R.id.tvDays);
        TextView tvTitle = helper.findView(R.id.tvTitle);
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvGmtCreate = helper.findView(R.id.tvGmtCreate);
        if (item == null) {
            return;
        }
        // The return value of this call is not used; the time shown below is the unconverted
        // createdTime.
        DateUtils.convertToShortDateFormat(item.getCreatedTime());
        if (item.getNotice() != null) {
            tvTitle.setText(StringUtils.removeEmpty(item.getNotice().getTitle()));
            tvContent.setText(StringUtils.removeEmpty(item.getNotice().getBody()));

        } else {
            tvTitle.setText("");
            tvContent.setText("");
        }
        tvGmtCreate.setText(StringUtils.removeEmpty(item.getCreatedTime()));

        llDays.setVisibility(View.GONE);
        // The day text is set even when llDays is hidden, so a recycled row never keeps the
        // previous row's text.
        tvDays.setText(StringUtils.removeEmpty(item.getShowTime()));
        if (item.getFlag() == 1) {
            llDays.setVisibility(View.VISIBLE);
        } else {
            llDays.setVisibility(View.GONE);
        }


    }
}
