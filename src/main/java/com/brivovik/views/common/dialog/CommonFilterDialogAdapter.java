/*
 * Shows each string as a common_dialog_filter_item row with its text in tvItem, and reports taps
 * on tvItem through the adapter's child-click listener.
 */
package com.brivovik.views.common.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class CommonFilterDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CommonFilterDialogAdapter(List<String> data) {
            super(R.layout.common_dialog_filter_item, data);
            // 设置子项点击事件
            addChildClickViewIds(R.id.tvItem);

        }

        /**
         * 显示去除空白后的文本
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, String topBean) {
            // Only the shown text is altered; the string in the data list stays as it was, so
            // click handlers read the original value.
            baseViewHolder.setText(R.id.tvItem,
                    StringUtils.removeEmpty(topBean)
            );
        }


    }
