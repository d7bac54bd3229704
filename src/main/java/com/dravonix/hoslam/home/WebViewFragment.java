/*
 * Shows a web page whose address and heading come from the fragment arguments "web_url" and
 * "web_title". initObservers copies those arguments into fields, and initState then sets the
 * title, configures the WebView and loads the stored address, so the arguments must be read before
 * initState runs. Both the system back press and the on-screen back button go through handleBack,
 * which steps back through the page history before leaving the screen.
 */
package com.dravonix.hoslam.home;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.WebViewBinding;
import com.thingclips.sweeper.R;

public class WebViewFragment extends BaseFragment<WebViewBinding> {
    private String url = null;
    private String title = null;

    /**
     * Walks the WebView history first and only falls back to the base fragment's back handling
     * when there is no earlier page, so one press never skips pages the user opened inside the
     * view.
     */
    private void handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            handleBackPressed();
        }
    }

    @Override
    public void registerBackCallback() {
        // The callback is tied to this fragment's lifecycle through the owner argument and is
        // created enabled, so while it is registered it takes over the system back press.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        handleBack();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        handleBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    public void initObservers() {
        // A missing key leaves its field null; a null title keeps the layout's own text, while a
        // null url is still passed on to loadUrl.
        if (getArguments() != null) {
            if (getArguments().containsKey("web_url")) {
                url = getArguments().getString("web_url");
            }
            if (getArguments().containsKey("web_title")) {
                title = getArguments().getString("web_title");
            }
        }
    }

    @Override
    public void initState() {
        if (title != null) {
            binding.titleTextView.setText(title);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returning false lets the WebView itself load every link inside this screen instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         // Cached copies are used whenever present, even if expired, and the network is only
         // contacted when nothing is cached.
         webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
         webSettings.setSupportZoom(true);
         webSettings.setUseWideViewPort(true);
         webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
         webSettings.setDisplayZoomControls(true);
         webSettings.setDefaultFontSize(12);
        binding.webView.loadUrl(url);
    }
}
