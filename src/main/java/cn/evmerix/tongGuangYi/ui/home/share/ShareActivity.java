/*
 * Shows the user's invitation page, fetching income, balance, invitee count, a header image and
 * the share data from HomeBannerRepository on every onResume. The values stored by that fetch are
 * read later by onClick. An empty shareImgUrl blocks both buttons with a toast. Otherwise "invite
 * now" downloads imgUrl on a background thread and opens the OnekeyShare panel, while face-to-face
 * invitation opens FaceToFaceInvitationActivity with shareImgUrl. The repository is created in
 * initData and released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.home.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.home.ShareInfo;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.home.HomeBannerRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareActivity extends BaseHeadActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ivShareUrl)
    ImageView ivShareUrl;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvInviteesNum)
    TextView tvInviteesNum;
    @BindView(R.id.btnInviteNow)
    Button btnInviteNow;
    @BindView(R.id.btnFaceToFaceInvitation)
    Button btnFaceToFaceInvitation;

    /**
     * Created in initData before the first onResume, which calls it unguarded; onDestroy releases
     * it and sets it to null.
     */
    private HomeBannerRepository mRepository;
    /**
     * Stays null until the first non-null getShareInfo response, so until then both invite buttons
     * only show a toast.
     */
    private String shareImgUrl;
    private String shareUrl;
    private String imgUrl;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        initHead();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("邀请好友 领取奖金");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mRepository = new HomeBannerRepository();
        // setStateListAnimator exists only from API 21 (LOLLIPOP), so older devices skip it.
        // Clearing it removes the default press and elevation animation from the two buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnInviteNow.setStateListAnimator(null);
            btnFaceToFaceInvitation.setStateListAnimator(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the figures and share fields are fetched again when
        // returning from the share panel or the face-to-face page. onComplete closes this dialog.
        showProgressDialog("正在加载");
        mRepository.getShareInfo(new DataCallBack<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo data) {
                // A null payload leaves the earlier field values and views untouched.
                if (data != null) {
                    shareImgUrl = data.getShareImgUrl();
                    shareUrl = data.getSharUrl();
                    imgUrl = data.getImgUrl();
                    title = data.getTitle();
                    content = data.getContent();

                    // The face-to-face page only displays shareImgUrl, so its button is hidden
                    // when there is nothing to show.
                    if (TextUtils.isEmpty(shareImgUrl))
                        btnFaceToFaceInvitation.setVisibility(View.GONE);
                    else
                        btnFaceToFaceInvitation.setVisibility(View.VISIBLE);

                    // The header uses titleImgUrl, which is separate from imgUrl, the thumbnail
                    // attached to the share.
                    ImageLoaderHelper.load(ShareActivity.this, data.getTitleImgUrl(), ivShareUrl, R.mipmap.ic_app_default);
                    tvIncome.setText(data.getIncome());
                    tvBalance.setText(data.getBalance());
                    tvInviteesNum.setText(data.getInviteesNum());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {

            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @OnClick({R.id.btnInviteNow, R.id.btnFaceToFaceInvitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnInviteNow:
                // TextUtils.isEmpty already treats null as empty. Both buttons are gated on
                // shareImgUrl, even though shareApp itself uses imgUrl and shareUrl.
                if (shareImgUrl == null || TextUtils.isEmpty(shareImgUrl))
                    ToastHelper.ShowToast("暂未开放此功能", this);
                else
                    shareApp();
                break;
            case R.id.btnFaceToFaceInvitation:
                if (shareImgUrl == null || TextUtils.isEmpty(shareImgUrl))
                    ToastHelper.ShowToast("暂未开放此功能", this);
                else
                    FaceToFaceInvitationActivity.start(this, shareImgUrl);
                break;
        }
    }

    /**
     * 分享
     */
    private void shareApp() {

        // Android does not allow network I/O on the main thread, so the thumbnail download runs on
        // a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    URL shareImageUrl = new URL(imgUrl);
                    HttpURLConnection conn = (HttpURLConnection) shareImageUrl.openConnection();
                    // Connect timeout of 6000 ms; a timeout raises an IOException subclass and
                    // lands in the launcher-icon fallback below.
                    conn.setConnectTimeout(6000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the response is not a decodable image, and
                    // that null is then passed on as the share image data.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (MalformedURLException e) {
                    // Reached when imgUrl cannot be parsed as a URL, in which case the launcher
                    // icon is shared instead.
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                } catch (IOException e) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }

                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                // title标题
                oks.setTitle(title);
                // titleUrl是标题的网络链接
                oks.setTitleUrl(shareUrl);
                // text是分享文本
                oks.setText(content);
                // Both the remote URL and the decoded bitmap are given to the share panel.
                oks.setImageUrl(imgUrl);
                oks.setImageData(bitmap);
                oks.setUrl(shareUrl);
                // comment是我对这条分享的评论
                oks.setComment(content);
                // site是分享此内容的网站名称
                oks.setSite("通关易");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl(shareUrl);

                // 启动分享GUI
                if (ShareActivity.this != null)
                    oks.show(ShareActivity.this);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second onDestroy call from releasing the repository
        // twice.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
