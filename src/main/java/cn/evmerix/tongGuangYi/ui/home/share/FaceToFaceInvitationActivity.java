/*
 * Shows one full-size invitation image whose URL arrives in the launching intent under the key
 * "shareImgUrl". start builds that intent, and onCreate sets up the title bar with a back button
 * that finishes the activity. It then reads the URL and loads it with Glide into the single
 * ImageView, using the app default icon while loading and on failure.
 */
package cn.evmerix.tongGuangYi.ui.home.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FaceToFaceInvitationActivity extends BaseHeadActivity {

    /**
     * Callers pass the image URL here, and initData reads it back under the same extra key, so the
     * two key strings must match.
     */
    public static void start(Context context, String shareImgUrl) {
        Intent intent = new Intent(context, FaceToFaceInvitationActivity.class);
        intent.putExtra("shareImgUrl", shareImgUrl);
        context.startActivity(intent);
    }

    ImageView ivShareImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face_invitation);

        initHead();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("面对面邀请");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        ivShareImgUrl = (ImageView) findViewById(R.id.ivShareImgUrl);
        String shareImgUrl = getIntent().getStringExtra("shareImgUrl");
        // With a null or empty URL no Glide request is made, and the view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(shareImgUrl))
            Glide.with(ivShareImgUrl.getContext())
                    .load(shareImgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // cache刷新
                    .crossFade()// 渐变动画
                    .dontAnimate()// 禁止动画
                    .error(R.mipmap.ic_app_default)
                    .placeholder(R.mipmap.ic_app_default)
                    .into(ivShareImgUrl);
    }
}
