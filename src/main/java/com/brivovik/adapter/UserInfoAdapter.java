/*
 * Plain RecyclerView adapter that shows a list of user info entries as text-only rows and
 * text-with-icon rows. getItemViewType returns each bean's own type. onCreateViewHolder maps type
 * 0 to TypeHolder and any other type to DataHolder, and onBindViewHolder dispatches on the
 * holder's class. Only data rows are clickable. They forward their layout position to the public
 * listener, which is read at click time and so may be set after the adapter is attached.
 */
package com.brivovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.my.data.bean.UserInfoBean;

import java.util.ArrayList;

public class UserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference, so changes the caller makes appear once the caller
     * notifies the adapter.
     */
    private final ArrayList<UserInfoBean> data;

    public UserInfoAdapter(ArrayList<UserInfoBean> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 0 gets a DataHolder, so bean types 1, 2 or -1 all render as data
        // rows.
        if (viewType == 0) {
            return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_type_item, parent, false));
        } else {
            return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class rather than the item's type. The two line up because
        // onCreateViewHolder chose the class from that same type.
        if (holder instanceof TypeHolder) {
            ((TypeHolder) holder).bind(data.get(position));
        } else {
            ((DataHolder) holder).bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class TypeHolder extends RecyclerView.ViewHolder {
        private final TextView typeTV;

        public TypeHolder(View itemView) {
            super(itemView);
            typeTV = itemView.findViewById(R.id.typeTV);
        }

        public void bind(UserInfoBean type) {
            typeTV.setText(type.getTxt());
        }
    }

    class DataHolder extends RecyclerView.ViewHolder {
        private final TextView dataTV;
        private final ImageView dataIcon;

        public DataHolder(View itemView) {
            super(itemView);
            dataTV = itemView.findViewById(R.id.dataTV);
            dataIcon = itemView.findViewById(R.id.dataIcon);
            // The listener is installed once per holder, at creation. getLayoutPosition is read
            // when the click happens, so the reported position follows the row even after
            // recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCLickListener!=null){
                        onItemCLickListener.onClick(getLayoutPosition());
                    }
                }
            });
        }

        public void bind(UserInfoBean data) {
            dataTV.setText(data.getTxt());
            dataIcon.setImageResource(data.getIcon());
        }
    }

    /**
     * Null until setOnItemCLickListener is called. The click handler checks for null, so clicks
     * before then do nothing.
     */
    public OnItemCLickListener onItemCLickListener;

    public interface OnItemCLickListener{
        void onClick(int position);
    }
    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener){
        this.onItemCLickListener = onItemCLickListener;
    }
}
