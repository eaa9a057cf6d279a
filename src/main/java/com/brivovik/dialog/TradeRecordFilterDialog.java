/*
 * Shows a filter dialog for trade records with three spinners (sort order, status and direction),
 * each backed by a fixed string array, and reports the chosen item positions to an
 * OnFilterSelectedListener. The constructor stores the starting positions and the listener.
 * initView uses the layout from setLayoutResId: it wires the spinners, preselects those positions
 * and attaches the reset and confirm buttons. The values passed to onSelected are array indexes,
 * so callers must read them in the same order the arrays use.
 */
package com.brivovik.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivovik.R;
import com.brivovik.base.BaseDialog;

public class TradeRecordFilterDialog extends BaseDialog {

    private Spinner sortSpinner;
    private Spinner statusSpinner;
    private Spinner typeSpinner;

    /**
     * Labels are read from the context's string resources when the instance is created. The index
     * of each entry is the value reported for its spinner; for example, picking the third entry of
     * sortData reports sort 2.
     */
    private String[] sortData = {
            context.getString(R.string.str_default),
            context.getString(R.string.str_amount_desc),
            context.getString(R.string.str_amount_asc)
    };
    private String[] statusData = {
            context.getString(R.string.str_all),
            context.getString(R.string.str_call_type_unconfirm),
            context.getString(R.string.str_success),
            context.getString(R.string.str_trade_fail)
    };
    private String[] typeSData = {
            context.getString(R.string.str_all),
            context.getString(R.string.str_receive),
            context.getString(R.string.str_send)
    };
    /**
     * Starting positions from the constructor, used only to preselect the spinners in initView.
     * Sort and type must lie in 0..2 and status in 0..3 to match an entry.
     */
    private int sort, status, type;

    public interface OnFilterSelectedListener {
        void onSelected(int sort, int status, int type);
    }

    private OnFilterSelectedListener listener;

    public TradeRecordFilterDialog(Context context, int sort, int status, int type, OnFilterSelectedListener listener) {
        super(context);
        this.sort = sort;
        this.status = status;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        sortSpinner = view.findViewById(R.id.sortSpinner);
        statusSpinner = view.findViewById(R.id.statusSpinner);
        typeSpinner = view.findViewById(R.id.typeSpinner);
        // Each adapter inflates a new spinner_coin_item TextView on every call, ignoring
        // convertView. It shows the array entry at that position both in the closed spinner and in
        // its drop-down list.
        sortSpinner.setAdapter(new ArrayAdapter<String>(context, R.layout.spinner_coin_item, sortData) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(sortData[position]);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(sortData[position]);
                return view;
            }
        });

        statusSpinner.setAdapter(new ArrayAdapter<String>(context, R.layout.spinner_coin_item, statusData) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(statusData[position]);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(statusData[position]);
                return view;
            }
        });

        typeSpinner.setAdapter(new ArrayAdapter<String>(context, R.layout.spinner_coin_item, typeSData) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(typeSData[position]);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_coin_item, parent, false);
                view.setText(typeSData[position]);
                return view;
            }
        });
        // The passed positions index into the arrays above; for example, status 2 selects the
        // third status label.
        sortSpinner.setSelection(sort);
        statusSpinner.setSelection(status);
        typeSpinner.setSelection(type);
        // Reset dismisses the dialog, moves all three spinners back to their first entry and
        // reports those positions, so the listener receives 0, 0, 0.
        view.findViewById(R.id.reset).setOnClickListener(it -> {
            this.dismiss();
            sortSpinner.setSelection(0);
            statusSpinner.setSelection(0);
            typeSpinner.setSelection(0);
            if (listener != null)
                listener.onSelected(sortSpinner.getSelectedItemPosition(), statusSpinner.getSelectedItemPosition(), typeSpinner.getSelectedItemPosition());
        });
        // Confirm reports the positions currently selected, which differ from the constructor
        // values if the user changed a spinner. No callback is made when the listener is null.
        view.findViewById(R.id.confirm).setOnClickListener(it -> {
            this.dismiss();
            if (listener != null)
                listener.onSelected(sortSpinner.getSelectedItemPosition(), statusSpinner.getSelectedItemPosition(), typeSpinner.getSelectedItemPosition());
        });
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_trade_record_filter;
    }
}
