/*
 * Supplies a plain BaseAdapter for picking a wallet. Each WalletBean becomes a row with its id and
 * name, and one extra row at the end inflates an add layout. The selected row is tracked by its
 * index in selectIndex, and setSelectIndex redraws the list so only that row's icon is visible.
 */
package com.brivovik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovik.R;
import com.my.data.bean.WalletBean;

import java.util.ArrayList;

public class SelectWalletItemAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<WalletBean> walletListData;
    /**
     * -1 means no wallet row is selected; the add row never shows the icon, so an index equal to
     * the list size selects nothing visible.
     */
    private int selectIndex = -1;

    public SelectWalletItemAdapter(Context context, ArrayList<WalletBean> walletListData) {
        super();
        this.context = context;
        this.walletListData = walletListData;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Makes getView run again so the select icon moves to the new row.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than the number of wallets, for the trailing add row; for example, 3 wallets
        // give 4 rows, with the add row at position 3.
        return walletListData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the WalletBean, so callers must index
        // walletListData themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("SelectWalletItemAdapter", "getView: ");
        // A new view is inflated on every call, and convertView is not reused.
        if (position == getCount() - 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.create_project_select_wallet_item_add, parent, false);
            return view;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.create_project_select_wallet_item, parent, false);
            TextView tvWalletId = (TextView) view.findViewById(R.id.walletId);
            tvWalletId.setText(walletListData.get(position).getWalletId() + "");
            TextView tvWalletName = (TextView) view.findViewById(R.id.walletName);
            tvWalletName.setText(walletListData.get(position).getWalletName());
            ImageView ivSelectIcon = (ImageView) view.findViewById(R.id.selectIcon);
            if (position == selectIndex) {
                ivSelectIcon.setVisibility(View.VISIBLE);
            } else {
                ivSelectIcon.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

}
