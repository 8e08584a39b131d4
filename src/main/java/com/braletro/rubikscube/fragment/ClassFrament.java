/*
 * Shows the class tab. It inflates the binding and registers itself as the handler, so the three
 * level images call back into toPlay and toPlayCollection. It also fills a vertical list of hot
 * courses from category 3539. Both play methods pass the id and the host activity on to
 * VideoListUtil.
 */
package com.braletro.rubikscube.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braletro.rubikscube.adapter.HotClassBaseAdapter;
import com.braletro.rubikscube.adapter.method.IClassAdpter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.databinding.FragmentClassBinding;
import com.braletro.rubikscube.util.VideoListUtil;

import java.util.ArrayList;

//课堂
public class ClassFrament extends Fragment implements IClassAdpter {

    private static final String HOT_CATEGORY = "3539";//热门课程合集

    private FragmentClassBinding binding;
    private HotClassBaseAdapter hotAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClassBinding.inflate(inflater, container, false);
        // Without this call every level tap is dropped, because the binding ignores clicks while
        // its handler is null.
        binding.setView(this);
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getContext());

        // The adapter starts with an empty list.
        hotAdapter = new HotClassBaseAdapter(new ArrayList<>());
        binding.rvClassList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvClassList.setAdapter(hotAdapter);
        binding.rvClassList.setNestedScrollingEnabled(false);
        // The whole list is replaced by setNewData once VideoListUtil delivers category 3539.
        VideoListUtil.getVideoListForCall(HOT_CATEGORY, videos -> hotAdapter.setNewData(videos));
        return binding.getRoot();
    }

    @Override
    public void toPlay(String categoryId) {
        VideoListUtil.toPlay(categoryId, getActivity());
    }

    @Override
    public void toPlayCollection(String videoId) {
        VideoListUtil.toPlayCollection(videoId, getActivity());
    }
}
