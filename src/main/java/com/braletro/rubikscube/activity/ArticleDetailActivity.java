/*
 * Shows one article, with its title taken from the intent extra title and its body fetched from
 * the pageUrl extra. loadPageData downloads the page with Jsoup on a background thread and keeps
 * only the first element with class article_detail. It blanks that element's links, turns relative
 * image sources into absolute ones and scales the images, then hands the HTML to the RichEditor on
 * the UI thread. Without a pageUrl the editor shows a fixed failure message instead.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.util.EmptyUtils;
import com.braletro.rubikscube.view.RichEditor;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ArticleDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ArticleDetailActivity";

    private ImageView ivBack;//返回图标
    private TextView txt_show_title;

    private RichEditor richEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            supportFinishAfterTransition();
        }
    }

    private void initView() {

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);

        //返回图标
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        txt_show_title = findViewById(R.id.txt_show_title);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves whatever text the layout gives the title view.
        if(EmptyUtils.isNotEmpty(title)){
            txt_show_title.setText(title);
        }

        richEditor = findViewById(R.id.rich_Editor);
        String pageUrl = getIntent().getStringExtra("pageUrl");
        Log.d(TAG," pageUrl = " + pageUrl);
        if(!StringUtils.isEmpty(pageUrl)){
            loadPageData(pageUrl);
        }else{
            richEditor.setHtml("内容加载失败");
        }

    }

    //从url中加载页面数据
    private void loadPageData(String pageUrl){
        // Jsoup's get() blocks on the network, so it runs on its own thread, and the result goes
        // back through runOnUiThread because views may only be touched on the main thread.
        new Thread(()->{
            try {
                Document document = Jsoup.connect(pageUrl).get();
                if (document != null) {
                    // Only the first match of the .article_detail selector is used; everything
                    // else on the fetched page is dropped.
                    Element page_view = document.select(".article_detail").first();
                    for (Element link : page_view.select("a")) {
                        //屏蔽页面的超链接
                        link.attr("href","javascript(0);");
                        // Emptying the text as well as replacing the href leaves no visible link
                        // label for the reader to tap.
                        link.text("");
                    }
                    for (Element img : page_view.select("img")) {
                        String src = img.attr("src");
                        // Sources that already start with http, which also covers https, are kept;
                        // any other value, e.g. images/a.png, gets the site root put in front of
                        // it.
                        if(!StringUtils.isEmpty(src) && !src.startsWith("http")){
                            img.attr("src","https://www.chazidian.com/"+src);
                        }
                        // A width of 95% scales each image to the editor width, so wide pictures
                        // do not overflow the view.
                        img.attr("width","95%");
                    }
                    runOnUiThread(()-> richEditor.setHtml(page_view.toString()));
                }
            } catch (Exception e) {
                // Any network or parse failure is only printed, and the editor keeps whatever it
                // showed before.
                e.printStackTrace();
            }
        }).start();
    }
}
