/*
 * Embeds a WebViewFragment that loads the community page from the URL saved in SPUtils as
 * "bbsUrl". The child is created in initView, gets its title and page-finished callbacks in
 * bindListeners, and is given the URL and added to flContent in onLoadData. Backward navigation
 * steps through web history before finishing the host activity.
 */
package app.user.webview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.UserCommunityFragmentBinding;
import com.base.BaseFragment;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.smtt.sdk.WebView;
import com.ui.main.webview.WebViewFragment;

public class BbsWebFragment extends BaseFragment {
    private UserCommunityFragmentBinding binding;
    private WebViewFragment webFragment;

    @Override
    protected void bindListeners() {
        // 添加WebView回调监听
        webFragment.setCallback(new WebViewFragment.WebViewCallback() {
            @Override
            public void onTitleChanged(String title) {
                // 更新标题
                binding.titleBar.tvTitle.setText(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the arrow on the first page of history and shows it once there is a page
                // to return to.
                if(view.canGoBack()){
                    binding.titleBar.ivBack.setVisibility(View.VISIBLE);
                }else{
                    binding.titleBar.ivBack.setVisibility(View.GONE);
                }
            }
        });

        // 返回按钮点击事件
        binding.titleBar.ivBack.setOnClickListener(v -> {
            // The arrow only moves back within the page history; with no history it does nothing.
            if (webFragment != null) {
                WebView webView = webFragment.getWebView();
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity finishes when there is no child, no WebView yet, or nothing left to go back
        // to.
        if (webFragment==null) {
            getActivity().finish();
        }else {
            WebView webView = webFragment.getWebView();
            if(webView==null){
                getActivity().finish();
            }else{
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        }
    }
    @Override
    protected View onCreateView() {
        binding = UserCommunityFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onLoadData() {
        String url = SPUtils.getInstance().getString("bbsUrl");
        Bundle args = new Bundle();
        args.putString("url", url);
        // The URL travels in the child's arguments, which are set before the fragment is added;
        // commitAllowingStateLoss lets the add go ahead even after state has been saved.
        webFragment.setArguments(args);
        // 获取FragmentManager

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // 添加到容器中
        transaction.add(R.id.flContent, webFragment);

        // 提交事务
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void initView() {
        webFragment = new WebViewFragment();
    }



    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void onLazyLoad() {
    }
}
