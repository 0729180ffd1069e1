/*
 * Binds each ResultM to a text cell labelled with a prefix plus sex + 1, and a tap on the cell
 * plays the asset getAssetDir() + sex through Utils.playAsset. The layout, asset folder and label
 * come from three overridable getters that are read on every create and bind, so a subclass such
 * as DogAdapter changes the whole grid by overriding only them.
 */
package com.alvolor.shsh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.R;
import com.alvolor.shsh.activity.BaseActivity;
import com.alvolor.shsh.bean.ResultM;
import com.alvolor.shsh.utils.Utils;

import java.util.List;

/**
 * The cat sound grid: a tap plays the item's sound, f/<sex>.
 */
public class CatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position on every bind and for the count; the constructor keeps the caller's list
     * itself, so later changes to it show only after a notify call.
     */
    public List<ResultM> items;

    public CatAdapter(List<ResultM> items) {
        this.items = items;
    }

    public int getLayoutId() {
        return R.layout.cat_item;
    }

    public String getAssetDir() {
        return "f/";
    }

    public String getLabel() {
        return "喵语 ";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultM item = items.get(position);
        // The root of the inflated layout must itself be a TextView, or this cast fails.
        TextView title = (TextView) holder.itemView;
        title.setTypeface(BaseActivity.typeface);
        // The label is 1-based but the sound is not: an item with sex 0 shows the label with 1 and
        // plays f/0 (e/0 in the dog grid).
        title.setText(getLabel() + (item.sex + 1));
        title.setOnClickListener(v -> Utils.playAsset(getAssetDir() + item.sex));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
