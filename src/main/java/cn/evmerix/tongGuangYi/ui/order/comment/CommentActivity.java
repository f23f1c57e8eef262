/*
 * Lets the user rate and comment on an order identified by the "id" and "type" extras that start
 * puts into the intent. The rating bar listener shows the whole-star score and a matching word
 * from ratingDec. Submit reads the input text and, if it is not empty, sends the id, text,
 * truncated star count and type through OrderRepository.comment. On success it posts an
 * OrderStateChangeEvent on the default EventBus and closes; the repository is released in
 * onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.StringUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.order.OrderType;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.OrderStateChangeEvent;
import cn.evmerix.tongGuangYi.view.easyRatingBar.CustomerRatingBar;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseHeadActivity {

    public static void start(Context context, int id, OrderType type) {
        Intent starter = new Intent(context, CommentActivity.class);
        starter.putExtra("id", id);
        // OrderType travels as a Serializable extra and is cast back in onClick.
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @BindView(R.id.ratingView)
    CustomerRatingBar mRatingView;
    @BindView(R.id.scoreView)
    TextView mScoreView;
    @BindView(R.id.contentView)
    TextView mContentView;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.inputView)
    InputMessageView mInputView;
    @BindView(R.id.submit)
    Button mSubmit;

    /**
     * Indexed by whole star count: 0 maps to an empty string, and 1 to 5 map to words running from
     * very poor to perfect.
     */
    private String[] ratingDec = new String[]{"", "很差", "一般", "不错", "很好", "完美"};

    private OrderRepository mRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_order);
        ButterKnife.bind(this);

        mRepository = new OrderRepository();
        initView();
    }

    private void initView() {
        getBaseHeadView().showTitle("评价");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRatingView.setOnRatingChangeListener(new CustomerRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so 3.5 stars shows "3" and ratingDec[3].
                int rating = (int) ratingCount;
                mScoreView.setText(String.valueOf(rating));
                mContentView.setText(ratingDec[rating]);
            }
        });
    }

    @OnClick(R.id.submit)
    public void onClick() {
        String comment = mInputView.getEdTextContent();
        // An empty comment is rejected with a toast before any progress dialog or request.
        if (StringUtils.isEmpty(comment)) {
            ToastHelper.ShowToast("评论内容不能为空", this);
        } else {
            showProgressDialog("提交评论...");
            // A missing "id" extra falls back to 0. The star count below is truncated the same way
            // as the displayed score, so only whole stars are sent.
            mRepository.comment(getIntent()
                            .getIntExtra("id", 0)
                    , comment
                    , (int) mRatingView.getRatingStarCount()
                    , (OrderType) getIntent().getSerializableExtra("type")
                    , new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastHelper.ShowToast("评价成功", CommentActivity.this);
                            // Posted before finish so that listeners elsewhere can refresh the
                            // order's state.
                            EventBus.getDefault().post(new OrderStateChangeEvent());
                            finish();
                        }

                        @Override
                        public void onError(ApiErrorBean response) {
                            ToastHelper.ShowToast(response.getInfo(), CommentActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            dismissProgressDialog();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No null check is needed, because onCreate always creates the repository.
        mRepository.onDestroy();
    }
}
