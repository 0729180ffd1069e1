/*
 * Lists three membership plans from the parallel names and prices arrays and keeps the chosen
 * index in selected. A tap stores the row's current position and rebinds every row, and each bind
 * marks its row selected only when position == selected, so one row is drawn as chosen at a time.
 * The context must be a BaseActivity, because every bind casts it to apply the app typeface.
 */
package com.alvolor.shsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.R;
import com.alvolor.shsh.activity.BaseActivity;

/**
 * The membership plans; a tap selects one, and the selected plan is drawn apart.
 */
public class VipTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * names and prices are matched by index and the count is names.length, so prices needs at
     * least as many entries as names.
     */
    public String[] names = {"月度会员", "季度会员", "年度会员"};
    public String[] prices = {"¥18", "¥45", "¥128"};
    /**
     * Index of the chosen plan; it starts at the first one.
     */
    public int selected = 0;
    public Context context;

    public VipTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_type, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView price = holder.itemView.findViewById(R.id.price);
        title.setText(names[position]);
        price.setText(prices[position]);
        ((BaseActivity) context).setTypeface(holder.itemView);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // A full refresh rebinds both the old and the new choice, so the old row loses its
            // selected state.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
