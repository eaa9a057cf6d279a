/*
 * Renders one row per notice category. Each row shows an unread badge, the latest notice's time
 * and title when present, a translated category label, and a logo picked by matching the category
 * value against four fixed codes.
 */
package com.brivovik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.NoticeClassifyBean;
import com.my.data.util.LanguageUtil;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class NoticeClassifyAdapter extends BaseQuickAdapter<NoticeClassifyBean, BaseViewHolder> {

    /**
     * One translator per adapter, used to turn each category's dictLabel into display text.
     */
    LanguageUtil languageUtil = new LanguageUtil();

    public NoticeClassifyAdapter(List<NoticeClassifyBean> data) {
        super(R.layout.item_notice_classify, data);
        addChildClickViewIds(R.id.llLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeClassifyBean item) {

        LinearLayout llLogo = helper.findView(R.id.llLogo);
        ImageView ivLogo = helper.findView(R.id.ivLogo);
        TextView tvTitle = helper.findView(R.id.tvTitle);
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvGmtCreate = helper.findView(R.id.tvGmtCreate);
        TextView tvNoticeNums = helper.findView(R.id.tvNoticeNums);

        if (item == null) {
            return;
        }

        // Totals from 1 to 99 are shown as the number, above 99 the fixed str_name247 text is
        // shown, and 0 or less hides the badge. For example, 120 shows str_name247 and 7 shows
        // "7". INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (item.getTotal() > 0) {
            if (item.getTotal() > 99) {
                tvNoticeNums.setText(getContext().getString(R.string.str_name247));
            } else {
                tvNoticeNums.setText(item.getTotal() + "");
            }
            tvNoticeNums.setVisibility(View.VISIBLE);
        } else {
            tvNoticeNums.setVisibility(View.INVISIBLE);
        }

        // The time and the content line each check their own null chain and are hidden when any
        // link is missing.
        if (item.getNoticeBean() != null && item.getNoticeBean().getCreatedTime() != null) {
            tvGmtCreate.setText(item.getNoticeBean().getCreatedTime());
            tvGmtCreate.setVisibility(View.VISIBLE);
        } else {
            tvGmtCreate.setVisibility(View.GONE);
        }

        if (item.getNoticeBean() != null && item.getNoticeBean().getNotice() != null && item.getNoticeBean().getNotice().getTitle() != null) {
            tvContent.setText(item.getNoticeBean().getNotice().getTitle());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }


        tvTitle.setText(languageUtil.getTranslateText(item.getDictLabel()));

        // The value passes through removeEmpty before matching; codes are compared exactly and
        // case-sensitively.
        String dictValue = StringUtils.removeEmpty(item.getDictValue());
        int backgroundResource = 0;
        int imageResource = 0;
        if (dictValue.equals("TRADE")) {//交易
            backgroundResource = R.drawable.drawable_circle_notice_classify_trade;
            imageResource = R.drawable.oval_transaction;
        } else if (dictValue.equals("TEAM")) {//团队
            backgroundResource = R.drawable.drawable_circle_notice_classify_team;
            imageResource = R.drawable.ova_team;
        } else if (dictValue.equals("FLOW")) {//审批
            backgroundResource = R.drawable.drawable_circle_notice_classify_flow;
            imageResource = R.drawable.oval_stroke_approval;
        } else if (dictValue.equals("SYSTEM")) {//系统
            backgroundResource = R.drawable.drawable_circle_notice_classify_system;
            imageResource = R.drawable.oval_stroke_notification;
        }

        // Zero means no code matched, and then neither the background nor the image is set, so the
        // views keep whatever a recycled row last gave them.
        if (backgroundResource != 0) {
            llLogo.setBackgroundResource(backgroundResource);
        }

        if (imageResource != 0) {
            ivLogo.setImageResource(imageResource);
        }
    }
}
