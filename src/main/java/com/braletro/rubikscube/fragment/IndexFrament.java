/*
 * Builds the home tab: four shortcut buttons that open their screens, three lists each filled from
 * one backend category, and a nested article fragment. onCreateView inflates the layout, sizes the
 * top bar, runs initView and puts articleFrament into its container. initView wires the buttons to
 * onClick and gives each list a layout manager and adapter through setUpList. It then asks for
 * categories 3540, 3541 and 3542, and each reply replaces its adapter's data when it arrives.
 * Manual clicks look their item up in manualList and open ManualDetailActivity with the cover, the
 * title and an ad flag.
 */
package com.braletro.rubikscube.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.activity.FormulaWordActivity;
import com.braletro.rubikscube.activity.HelpActivity;
import com.braletro.rubikscube.activity.ManualDetailActivity;
import com.braletro.rubikscube.activity.StepActivity;
import com.braletro.rubikscube.activity.TimerActivity;
import com.braletro.rubikscube.adapter.IndexFreeBaseAdapter;
import com.braletro.rubikscube.adapter.IndexListBaseAdapter;
import com.braletro.rubikscube.adapter.ManualDataAdapter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.util.VideoListUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

//首页
public class IndexFrament extends Fragment implements View.OnClickListener {

    /**
     * One backend category id for each list: the quick-start list, the free list and the manual
     * grid.
     */
    private static final String INDEX_LIST_CATEGORY = "3540";//快速入门课程
    private static final String FREE_CATEGORY = "3541";//免费课程
    private static final String MANUAL_CATEGORY = "3542";//魔方手册

    private IndexListBaseAdapter indexListAdapter;
    private IndexFreeBaseAdapter freeAdapter;
    private ManualDataAdapter manualAdapter;
    /**
     * This list is handed to ManualDataAdapter, and the manual click listener indexes into it by
     * position.
     */
    private final List<VideoInfoBean> manualList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the layout's root keeps no parent layout
        // params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_index, null);
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());
        initView(view);
        // replace rather than add means a repeated onCreateView swaps the old article fragment out
        // instead of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.index_article_container, new articleFrament()).commit();
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.index_step).setOnClickListener(this);
        view.findViewById(R.id.index_formula).setOnClickListener(this);
        view.findViewById(R.id.index_timer).setOnClickListener(this);
        view.findViewById(R.id.index_help).setOnClickListener(this);

        indexListAdapter = new IndexListBaseAdapter(new ArrayList<>());
        // The quick-start list scrolls sideways. The free and manual lists are two-column grids.
        setUpList(view.findViewById(R.id.index_list_view), new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false), indexListAdapter);
        freeAdapter = new IndexFreeBaseAdapter(new ArrayList<>());
        setUpList(view.findViewById(R.id.index_free_view), new GridLayoutManager(getContext(), 2), freeAdapter);
        manualAdapter = new ManualDataAdapter(getActivity(), manualList);
        setUpList(view.findViewById(R.id.index_manual_view), new GridLayoutManager(getContext(), 2), manualAdapter);
        // Manuals after the first three open with the interstitial, as articles do.
        manualAdapter.setOnItemClickListener(position -> {
            // Drops positions outside manualList, such as -1 or a position left over from data
            // that has since changed.
            if (position < 0 || position >= manualList.size()) {
                return;
            }
            VideoInfoBean manual = manualList.get(position);
            Intent intent = new Intent(getActivity(), ManualDetailActivity.class);
            intent.putExtra("coverImage", manual.getCoverImage());
            intent.putExtra("sourceTitle", manual.getTitle());
            // Positions 0, 1 and 2 send "0"; position 3 and any later one sends "1".
            intent.putExtra("adFlag", position >= 3 ? "1" : "0");
            startActivity(intent);
        });

        VideoListUtil.getVideoListForCall(INDEX_LIST_CATEGORY, videos -> indexListAdapter.setNewData(videos));
        VideoListUtil.getVideoListForCall(FREE_CATEGORY, videos -> freeAdapter.setNewData(videos));
        // The manual adapter takes new data through updateData, while the other two use
        // setNewData.
        VideoListUtil.getVideoListForCall(MANUAL_CATEGORY, videos -> manualAdapter.updateData(videos));
    }

    private void setUpList(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Applied to every list set up here, so none of them scrolls separately from the page.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Views not listed here do nothing when tapped.
        switch (v.getId()) {
            case R.id.index_step:
                startActivity(new Intent(getActivity(), StepActivity.class));
                break;
            case R.id.index_formula:
                startActivity(new Intent(getActivity(), FormulaWordActivity.class));
                break;
            case R.id.index_timer:
                startActivity(new Intent(getActivity(), TimerActivity.class));
                break;
            case R.id.index_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
        }
    }
}
