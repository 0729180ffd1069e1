package com.alvolor.shsh.adapter;

import com.alvolor.shsh.R;
import com.alvolor.shsh.bean.ResultM;

import java.util.List;

/**
 * The dog sound grid: the cat grid with dog_item and the e/ sounds.
 */
public class DogAdapter extends CatAdapter {

    public DogAdapter(List<ResultM> items) {
        super(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dog_item;
    }

    @Override
    public String getAssetDir() {
        return "e/";
    }

    @Override
    public String getLabel() {
        return "汪语 ";
    }
}
