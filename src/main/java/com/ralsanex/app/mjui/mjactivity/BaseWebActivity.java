/*
 * Opens one page in a WebView with JavaScript off: initView reads the webflag extra, sets the
 * header title and loads either a server page, built from RetrofitHttp's base url and an
 * AppConstant path, or a file from the assets.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjapi.retrofit.AppConstant;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.obbedex.common.base.BaseActivity;

/**
 * Shows one page in a WebView, chosen by the "webflag" extra: "tb" an article ("id"), "yinsi" the
 * service agreement, "db" a knowledge file from the assets ("file").
 */
public class BaseWebActivity extends BaseActivity {

    private ImageView ivBackFinish;
    private TextView tvHeadTitle;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ivBackFinish = findViewById(R.id.iv_back_finish);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        webView = findViewById(R.id.web_view);

        tvHeadTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
        ivBackFinish.setOnClickListener(v -> finish());

        webView.getSettings().setJavaScriptEnabled(false);
        // A plain client keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        Bundle extras = getIntent().getExtras();
        // Missing extras leave flag null, so no branch runs; any other flag also loads nothing and
        // leaves the title as the layout has it, and a matching flag proves the bundle exists for
        // the reads below.
        String flag = extras == null ? null : extras.getString("webflag");
        // The id extra is appended as given, so a missing id becomes the text null in the url.
        if ("tb".equals(flag)) {
            tvHeadTitle.setText("详情");
            webView.loadUrl(RetrofitHttp.getBaseUrl() + AppConstant.WEB_ARTICLE + extras.getString("id"));
        } else if ("yinsi".equals(flag)) {
            tvHeadTitle.setText("用户服务协议");
            webView.loadUrl(RetrofitHttp.getBaseUrl() + AppConstant.WEB_AGREEMENT);
        } else if ("db".equals(flag)) {
            // The file name is the full asset name that Db_F passes, looked up under
            // assets/knowledge.
            tvHeadTitle.setText("知识库");
            webView.loadUrl("file:///android_asset/knowledge/" + extras.getString("file"));
        }
    }
}
