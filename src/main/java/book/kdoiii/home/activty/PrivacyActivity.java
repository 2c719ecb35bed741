/*
 * Displays either the privacy policy or the user agreement in a WebView, chosen by the "type"
 * extra: 0 gives the policy, anything else the agreement. Each loader passes the
 * "api/getPolicyInfo" path, its own umengid and the channel id. The PolicyInfoModel delivered to
 * its observer then decides the page. A success code loads the returned page path under
 * ApiConfig.currentBaseUrl(), and any other code or an error loads a bundled asset page. Whenever
 * a page finishes loading, setCompany and textModify are run in it with the company and app name
 * strings.
 */
package book.kdoiii.home.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import book.kdoiii.home.R;
import book.kdoiii.home.base.BaseActivity;
import book.kdoiii.home.entity.ApiConfig;
import book.kdoiii.home.entity.ChannelIdConfig;
import book.kdoiii.home.entity.PolicyInfoModel;
import book.kdoiii.home.entity.PolicyModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import m.f.i.p;

public class PrivacyActivity extends BaseActivity {
    /**
     * PrivacyActivity_ViewBinding assigns both views before initData runs.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript stays enabled so that the setCompany and textModify calls made on page finish
        // can run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished load, remote or asset alike. The results of both
                // scripts are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        // Only type 0 shows the policy. Every other value, not just 1, shows the agreement.
        if (type == 0) {//隐私政策
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {//用户协议
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    private void loadPrivacyPolicy() {
        // The loading dialog is dismissed in onComplete or onError, not in onNext.
        showLoadingDialog("加载中...");
        p requester = p.n("api/getPolicyInfo");
        requester.d("umengid", "book.kdoiii.home");
        requester.d("channelId", ChannelIdConfig.getValue());

        requester
                .b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            // The URL is the base URL and getPageUrl() joined with no separator
                            // added.
                            webView.loadUrl(ApiConfig.currentBaseUrl() + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        // The asset page loads and the dialog closes here, because onComplete does
                        // not follow onError in an observer.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissDialog();
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        p requester = p.n("api/getPolicyInfo");
        // Differs from loadPrivacyPolicy only in this umengid and the fallback asset page.
        requester.d("umengid", "book.kdoiii.home.UserRule");
        requester.d("channelId", ChannelIdConfig.getValue());
        requester
                .b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.currentBaseUrl() + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissDialog();
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 启动界面
     *
     * @param type    0：隐私政策 其他：用户协议
     */
    public static void start(Context context, int type) {
        // initData reads this int back as "type", with 0 as the default.
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

}
