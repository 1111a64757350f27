/*
 * Adapter for the equity list in the VIP dialog. It builds each row in code as a centred TextView
 * and fills it with the item's name. The list is held by reference, not copied, so changes to it
 * appear only after a notify call.
 */
package com.ui.user.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.micai.nightvision.R;
import com.ui.user.bean.Vip;

import java.util.List;

/**
 * VIP权益弹框的权益列表，每项显示权益名称
 */
public class VipEquityDialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Vip.EquityListBean> data;

    public VipEquityDialogListAdapter(List<Vip.EquityListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use no layout file. One plain TextView type serves every item, with 24px vertical
        // padding and the dialogs_text colour.
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 24, 0, 24);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.dialogs_text));
        // Uses an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }
}
