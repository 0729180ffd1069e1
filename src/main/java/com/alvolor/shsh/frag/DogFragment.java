/*
 * Runs the same recording flow as CatFragment, but with dog assets: 35 lines from dog.txt and
 * clips under "e/". onCreateView first runs the parent's full setup, then parses the list again
 * and gives the cat button a dog icon and label. It then swaps the grid adapter for a DogAdapter,
 * while the parent's layout manager and touch listeners stay in place.
 */
package com.alvolor.shsh.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolor.shsh.R;
import com.alvolor.shsh.adapter.DogAdapter;
import com.alvolor.shsh.bean.ResultM;

import java.util.List;

public class DogFragment extends CatFragment {

    @Override
    public int getLineCount() {
        // readRandomLine therefore picks from the first 35 lines of dog.txt.
        return 35;
    }

    @Override
    public String getAssetDir() {
		// stopRecording builds clip paths from this, from "e/0" to "e/86".
		return "e/";
	}

    @Override
    public String getAssetFile() {
		return "dog.txt";
	}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must come first, because the parent inflates binding, which the lines below use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String json = "[{\"age\":\"6\",\"name\":\"\",\"sex\":0},{\"age\":\"6\",\"name\":\"\",\"sex\":1},{\"age\":\"6\",\"name\":\"\",\"sex\":2},{\"age\":\"6\",\"name\":\"\",\"sex\":3},{\"age\":\"8\",\"name\":\"\",\"sex\":4},{\"age\":\"8\",\"name\":\"\",\"sex\":5},{\"age\":\"8\",\"name\":\"\",\"sex\":6},{\"age\":\"8\",\"name\":\"\",\"sex\":7},{\"age\":\"8\",\"name\":\"\",\"sex\":8},{\"age\":\"8\",\"name\":\"\",\"sex\":9},{\"age\":\"8\",\"name\":\"\",\"sex\":10},{\"age\":\"8\",\"name\":\"\",\"sex\":11},{\"age\":\"8\",\"name\":\"\",\"sex\":12},{\"age\":\"8\",\"name\":\"\",\"sex\":13},{\"age\":\"8\",\"name\":\"\",\"sex\":14},{\"age\":\"8\",\"name\":\"\",\"sex\":15},{\"age\":\"8\",\"name\":\"\",\"sex\":16},{\"age\":\"8\",\"name\":\"\",\"sex\":17},{\"age\":\"8\",\"name\":\"\",\"sex\":18},{\"age\":\"8\",\"name\":\"\",\"sex\":19},{\"age\":\"8\",\"name\":\"\",\"sex\":20},{\"age\":\"8\",\"name\":\"\",\"sex\":21},{\"age\":\"8\",\"name\":\"\",\"sex\":22},{\"age\":\"8\",\"name\":\"\",\"sex\":23},{\"age\":\"8\",\"name\":\"\",\"sex\":24},{\"age\":\"8\",\"name\":\"\",\"sex\":25},{\"age\":\"8\",\"name\":\"\",\"sex\":26},{\"age\":\"8\",\"name\":\"\",\"sex\":27},{\"age\":\"8\",\"name\":\"\",\"sex\":28},{\"age\":\"8\",\"name\":\"\",\"sex\":29}]";
        // items gets a freshly parsed list, so DogAdapter does not share the list held by
        // CatAdapter.
        items = new Gson().fromJson(json, new TypeToken<List<ResultM>>() {
        }.getType());

        // Only the cat button is changed. The zeros leave no drawable at start, end or bottom, so
        // the icon sits on top.
        binding.cat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.dog3, 0, 0);
        binding.cat.setText("识别汪声");

        DogAdapter adapter = new DogAdapter(items);
        binding.list.setAdapter(adapter);
        return view;
    }
}
