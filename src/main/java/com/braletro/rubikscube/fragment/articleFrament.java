/*
 * Lists articles in a one-column RecyclerView, starting with three copies of a placeholder item
 * and then filling it from the paged video-list request for category "565". Scrolling near the end
 * requests the next page, and loadFlag keeps a second request from starting before the response
 * arrives. The page-1 response sets totalPage and replaces the list, and later pages are appended.
 * Tapping an item opens ArticleDetailActivity with its link, title, description and an ad flag,
 * and the item is looked up by position in newsList, so newsList and the adapter must stay in
 * step.
 */
package com.braletro.rubikscube.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.activity.ArticleDetailActivity;
import com.braletro.rubikscube.adapter.IndexClassDataAdapter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.util.EmptyUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

//首页文章
public class articleFrament extends Fragment implements View.OnClickListener {

    private String TAG = "TemplateFrament";
    private RecyclerView article_rec_view;
    private List<VideoInfoBean> newsList = new ArrayList<>();
    private IndexClassDataAdapter newsAdapter;
    private PromptDialog promptDialog;
    /**
     * One-based page number; it is incremented before getVideoList reads it, so it always names
     * the page being requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Set only from the page-1 response; until then it is 1, so no next page is fetched.
     */
    private int totalPage = 1;
    /**
     * False while a next-page request is in flight; set true again when a response with code "0"
     * arrives.
     */
    private boolean loadFlag = true;
    private String categoryId = "565";
    /**
     * Becomes false the first time the end of the list is reached after the last page is loaded.
     */
    private boolean showMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化页面
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article, null);
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        initView(view);
        return view;
    }

    private void initView( View view) {
        promptDialog = new PromptDialog(getActivity());
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());
        RefreshLayout refreshLayout=view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, and load-more only closes its indicator after 2000 ms, because
        // paging is driven by the scroll listener below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        // The same object is added three times, so the list shows three identical rows until page
        // 1 arrives.
        if (newsList == null || newsList.size() == 0) {
            VideoInfoBean videoInfoBean = new VideoInfoBean();
            videoInfoBean.setTitle("江桥镇五子棋大赛 百人开战");
            videoInfoBean.setCoverImage("https://tukuimg.bdstatic.com/processed/ad5aad223591a3765097ad22f8f89f96.jpeg@s_0,w_660,h_370,q_80");
            videoInfoBean.setLink("https://www.chazidian.com/info/9/");
            videoInfoBean.setDescription("五子棋很简单？怕是你根本就不会玩");
            newsList.add(videoInfoBean);
            newsList.add(videoInfoBean);
            newsList.add(videoInfoBean);
        }

        article_rec_view = view.findViewById(R.id.article_rec_view);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        newsAdapter = new IndexClassDataAdapter(getActivity(), newsList);
        article_rec_view.setLayoutManager(gridLayoutManager);
        article_rec_view.setAdapter(newsAdapter);
        article_rec_view.setFocusable(false);
        article_rec_view.setNestedScrollingEnabled(false);

        article_rec_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // Example: with 10 items, the check passes once the last visible position is 8 (9
                // >= 9), and it never passes while the last visible position is 0.
                if (lastVisibleItem > 0 && lastVisibleItem + 1 >= newsList.size() - 1) {
                    // Example: total 25 gives totalPage 3, so pages 2 and 3 are fetched, and then
                    // pageIndex 3 >= 3 stops further requests.
                    if (loadFlag && totalPage > pageIndex) {
                        pageIndex++;
                        getVideoList(categoryId);
                        // The request is asynchronous, so setting the flag after the call still
                        // blocks further scroll triggers until the response arrives.
                        loadFlag = false;
                    } else if (loadFlag && pageIndex >= totalPage && showMore) {
                        showMore = false;
                    }
                }
            }
        });
        newsAdapter.setOnItemClickListener(position -> {
            try {
                VideoInfoBean videoInfoBean = newsList.get(position);
                Intent i = new Intent(getActivity(), ArticleDetailActivity.class);
                i.putExtra("pageUrl", videoInfoBean.getLink());
                i.putExtra("title", videoInfoBean.getTitle());
                i.putExtra("content", videoInfoBean.getDescription());
                // Positions 0 to 2 send adFlag "0", and positions 3 and above send "1".
                if (position >= 3) {
                    i.putExtra("adFlag", "1");
                } else {
                    i.putExtra("adFlag", "0");
                }
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Page 1 replaces the placeholder entries.
        getVideoList(categoryId);
    }

    /**
     * The page requested comes from the pageIndex field rather than a parameter, so callers set
     * pageIndex first.
     */
    public void getVideoList(String categoryId) {
        try {
            ReqVideoBean reqBean = new ReqVideoBean();
            reqBean.setCategoryId(categoryId);
            reqBean.setPageSize(String.valueOf(pageSize));//每页页数
            reqBean.setPageIndex(String.valueOf(pageIndex));//第几页
            reqBean.setVideoType("4");
            reqBean.setOrderBy("1");
            reqBean.setAppId("YOUR_APP_ID");//平台APPID
            RequestGetVideo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.dismiss();
                }

                @Override
                public void onResponse(String string, int i) {
                    promptDialog.dismiss();
                    if (ResponseUtils.isSuccess(string)) {
                        RespVideoBean lvBean = new Gson().fromJson(string, RespVideoBean.class);
                        if (lvBean != null && "0".equals(lvBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(lvBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(lvBean.getTotal());
                                // This is ceiling division: total 21 gives 2 + 1 = 3 pages, and
                                // total 20 gives exactly 2.
                                totalPage = (total / pageSize) + ((total % pageSize > 0) ? 1 : 0);
                            }
                            loadFlag = true;
                            if (lvBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    // newsList is reassigned to the response rows and the adapter
                                    // gets the same rows, so the placeholders are dropped and
                                    // later appends and taps use this data.
                                    newsList = lvBean.getRows();
                                    newsAdapter.updateData(lvBean.getRows());
                                } else {
                                    // Rows are appended to both lists so that tap positions keep
                                    // matching newsList entries.
                                    newsList.addAll(lvBean.getRows());
                                    newsAdapter.addData(lvBean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is printed, and the dialog is
            // closed without changing loadFlag or pageIndex.
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
