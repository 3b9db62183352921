/*
 * Opens a page given by intent extras in a WebView under a toolbar, and drives a progress bar from
 * the chrome client's loading callbacks. The title extra is optional, and the url is loaded only
 * after the client is set.
 */
package com.eldatro.loan.module.common.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.CommonWebViewActBinding;

/**
 * 网页: shows the "url" extra under the "title" extra; the progress bar follows the loading.
 */
public class WebViewAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        final CommonWebViewActBinding binding = DataBindingUtil.setContentView(this, R.layout.common_web_view_act);
        // Without a title extra the toolbar keeps the title the layout gives it.
        if (title != null) {
            binding.mToolbar.setTitle(title);
        }
        binding.mToolbar.init();
        binding.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.mProgressBar.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides at 100, e.g. 60 keeps it
                // visible.
                binding.mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Loading comes last, so the first progress callbacks already reach the chrome client.
        binding.mWebView.loadUrl(url);
    }
}
