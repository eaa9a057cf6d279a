/*
 * Shows a filter dialog for a bill list in which the user picks a start date, an end date, a
 * wallet and a coin, and receives them through OnSelectedListener on submit. initView wires the
 * two TimeSelector popups, the submit button and two spinners backed by the wallets and coins
 * lists, then calls getWalletData to fill the wallet list from the server with an All row first.
 * Choosing a wallet resets the coin choice and refills coins: from the server for a real wallet,
 * or from the locally stored system coins for the All row. All selection state lives in fields
 * that the spinner listeners write and the submit button reads.
 */
package com.brivovik.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import com.brivovik.R;
import com.brivovik.base.BaseDialog;
import com.brivovik.base.BrivovikBaseActivity;
import com.brivovik.customer.TimeSelector;
import com.my.data.BaseHost;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.bean.WalletBean;
import com.my.data.bean.WalletCoinBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.data.http.JSONArrayCallBack;
import com.my.data.http.JSONObjectCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillListFilterDialog extends BaseDialog {
    /**
     * Backing list of coinAdapter; every refill starts with an All row whose coin types are empty
     * strings.
     */
    private final ArrayList<WalletCoinBean> coins = new ArrayList<>();
    /**
     * Backing list of walletAdapter; index 0 is the All entry with walletId 0 once getWalletData
     * succeeds.
     */
    private final ArrayList<WalletBean> wallets = new ArrayList<>();
    private TextView startTimeTxt, endTimeTxt;
    private TimeSelector startTimeSelector, endTimeSelector;
    /**
     * Empty until the matching TimeSelector emits a date; submit passes whatever is here, so an
     * unset date goes out as an empty string.
     */
    private String startSelectedDate = "";
    private String endSelectedDate = "";
    private final BillListFilterDialog.OnSelectedListener listener;
    private Spinner walletSpinner, coinSpinner;
    private ArrayAdapter<WalletBean> walletAdapter;
    private ArrayAdapter<WalletCoinBean> coinAdapter;
    /**
     * Values handed to the listener; the All rows put wallet ID "0" and empty coin types here.
     */
    private String selectedWalletId = "", selectedMainCoinType = "", selectedCoinType = "";
    /**
     * Positions used only to colour the chosen drop-down row green; -1 highlights nothing until a
     * selection arrives.
     */
    private int selectedWallet = -1, selectedCoin = -1;

    public BillListFilterDialog(@NonNull Context context, BillListFilterDialog.OnSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        walletSpinner = view.findViewById(R.id.walletSpinner);
        coinSpinner = view.findViewById(R.id.coinSpinner);
        startTimeTxt = view.findViewById(R.id.startTimeTxt);
        endTimeTxt = view.findViewById(R.id.endTimeTxt);
        startTimeSelector = new TimeSelector(context);
        endTimeSelector = new TimeSelector(context);
        // Each date field opens its own TimeSelector as a drop-down anchored to the clicked row,
        // the start popup aligned left and the end popup aligned right.
        view.findViewById(R.id.startTime).setOnClickListener(v -> {
            PopupWindowCompat.showAsDropDown(startTimeSelector, view.findViewById(R.id.startTime), -10, 0, Gravity.LEFT);
        });
        view.findViewById(R.id.endTime).setOnClickListener(v -> {
            PopupWindowCompat.showAsDropDown(endTimeSelector, view.findViewById(R.id.endTime), 15, 0, Gravity.RIGHT);
        });
        // context must be a BrivovikBaseActivity, used as the LifecycleOwner, or this cast throws.
        // The observation follows the activity's lifecycle, not the dialog's dismissal.
        startTimeSelector.getSelectedDate().observe((BrivovikBaseActivity) context, date -> {
            // Skips repeated emissions of the same date so the text view is only rewritten on a
            // real change.
            if (date.equals(startSelectedDate)) {
                return;
            }
            startSelectedDate = date;
            startTimeTxt.setText(date);
        });
        endTimeSelector.getSelectedDate().observe((BrivovikBaseActivity) context, date -> {
            if (date.equals(endSelectedDate)) {
                return;
            }
            endSelectedDate = date;
            endTimeTxt.setText(date);
        });
        // With no listener the button does nothing, not even dismiss, so the dialog stays open.
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(startSelectedDate, endSelectedDate, selectedWalletId, selectedMainCoinType, selectedCoinType);
                dismiss();
            }
        });
        walletAdapter = new ArrayAdapter<WalletBean>(context, R.layout.spinner_coin_item, wallets) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                // A fresh row is inflated on every call and convertView is ignored; the root of
                // spinner_coin_item must be a TextView for the casts below.
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                ((TextView) view).setText(wallets.get(position).getWalletName());
                // The drop-down marks the current wallet in color_green and every other row in the
                // main text colour.
                if (selectedWallet == position) {
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_main_text_color));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                ((TextView) view).setText(wallets.get(position).getWalletName());
                return view;
            }
        };
        walletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getWalletId is a long, so the All row's 0L becomes "0", which the branch below
                // uses to tell the All row from a real wallet.
                selectedWalletId = String.valueOf(wallets.get(position).getWalletId());
                selectedWallet = position;
                // Resets the coin highlight, the coin spinner position and the coin types to the
                // "All" row.
                selectedCoin = 0;
                selectedMainCoinType = "";
                selectedCoinType = "";
                // Moves the coin spinner back to its first row, the All entry, before the list
                // behind it is replaced.
                coinSpinner.setSelection(0);
                if (!"0".equals(selectedWalletId)) {
                    // For a real wallet, coins are refilled asynchronously by getCoinList, so
                    // until the response arrives the spinner still shows the previous list.
                    getCoinList(selectedWalletId);
                } else {
                    coins.clear();
                    WalletCoinBean bean = new WalletCoinBean();
                    bean.setCoinName(context.getString(R.string.str_all));
                    bean.setMainCoinType("");
                    bean.setCoinType("");
                    coins.add(bean);
                    // For all wallets, the list is built synchronously from the stored system
                    // coins, copying the name and both coin types into new rows after the All row;
                    // a null result leaves only the All row.
                    List<SystemCoinDBBean> systemCoins = SystemCoinDBUtils.queryAll();
                    if (systemCoins != null) {
                        for (int i = 0; i < systemCoins.size(); i++) {
                            WalletCoinBean walletCoinBean = new WalletCoinBean();
                            walletCoinBean.setCoinName(systemCoins.get(i).getCoinName());
                            walletCoinBean.setMainCoinType(systemCoins.get(i).getMainCoinType());
                            walletCoinBean.setCoinType(systemCoins.get(i).getCoinType());
                            coins.add(walletCoinBean);
                        }
                    }
                    coinAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // coinAdapter, which the wallet listener uses, is assigned on the next line; wallets is
        // still empty here, so no wallet row exists to select yet.
        walletSpinner.setAdapter(walletAdapter);
        coinAdapter = new ArrayAdapter<WalletCoinBean>(context, R.layout.spinner_coin_item, coins) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                ((TextView) view).setText(coins.get(position).getCoinName());
                if (selectedCoin == position) {
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_main_text_color));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                ((TextView) view).setText(coins.get(position).getCoinName());
                return view;
            }
        };
        coinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores both type fields of the chosen row; for the All row they are empty
                // strings.
                selectedCoin = position;
                selectedMainCoinType = coins.get(position).getMainCoinType();
                selectedCoinType = coins.get(position).getCoinType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        coinSpinner.setAdapter(coinAdapter);
        // Runs after both adapters exist, since its success callback notifies them.
        getWalletData();
    }

    private void getWalletData() {
        // POSTs to the wallet list endpoint on the host from UserUtils.getCurrentUrl and expects a
        // JSON array of wallets.
        EasyHttp.post(BaseHost.WALLET_LIST).baseUrl(UserUtils.getCurrentUrl()).execute(new JSONArrayCallBack(new JSONArrayCallBack.HttpInterface() {
            @Override
            public void onSuccess(JSONArray array) {
                List<WalletBean> data = GsonUtil.jsonToList(array.toString(), WalletBean.class);
                // Rebuilds wallets with the All row first (walletId 0), then the server entries in
                // response order.
                wallets.clear();
                WalletBean all = new WalletBean();
                all.setWalletName(context.getString(R.string.str_all));
                all.setWalletId(0L);
                wallets.add(all);
                wallets.addAll(data);
                walletAdapter.notifyDataSetChanged();

                // Also resets coins to just the All row, so the coin spinner offers no specific
                // coin until a wallet is chosen.
                coins.clear();
                WalletCoinBean bean = new WalletCoinBean();
                bean.setCoinName(context.getString(R.string.str_all));
                bean.setMainCoinType("");
                bean.setCoinType("");
                coins.add(bean);
                coinAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg, JSONArray array) {
                // On failure only the server message is toasted; both lists keep their previous
                // contents.
                ToastUtils.showToast(msg);
            }
        }));
    }

    private void getCoinList(String walletId) {
        // GETs the wallet detail for walletId and reads the coins array of the returned object.
        EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl()).params("walletId", String.valueOf(walletId)).execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
            @Override
            public void onSuccess(JSONObject object) {
                List<WalletCoinBean> data = GsonUtil.jsonToList(object.optJSONArray("coins").toString(), WalletCoinBean.class);
                coins.clear();
                WalletCoinBean bean = new WalletCoinBean();
                bean.setCoinName(context.getString(R.string.str_all));
                bean.setMainCoinType("");
                bean.setCoinType("");
                coins.add(bean);
                // Server coins follow the All row, in response order.
                coins.addAll(data);
                coinAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg, JSONObject object) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_bill_list_filter;
    }

    /**
     * Receives both dates as strings from TimeSelector, the wallet ID as a string with "0" for all
     * wallets, and the two coin types, which are empty for all coins.
     */
    public interface OnSelectedListener {
        void onSelected(String startDate, String endDate, String walletId, String mainCoinType, String coinType);
    }
}
