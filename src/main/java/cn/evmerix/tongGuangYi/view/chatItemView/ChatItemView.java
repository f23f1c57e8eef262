package cn.evmerix.tongGuangYi.view.chatItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.LeftChatView;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.RightChatView;

/**
 * Chat row that holds one left and one right stub; each side is inflated only when first asked
 * for.
 */
public class ChatItemView extends RelativeLayout implements IChatItemView {

    LeftChatView mLeftChatView;
    RightChatView mRightChatView;

    @BindView(R.id.viee_stub_left_chat_view)
    ViewStub view_stub_left;

    @BindView(R.id.viee_stub_right_chat_view)
    ViewStub view_stub_right;

    public ChatItemView(Context context) {
        super(context);
        init(context);
    }

    public ChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view, so the binding looks up the stubs among this view's
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_view, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public LeftChatView showLeftChatView() {
        // A ViewStub can be inflated only once, so the wrapper is cached and later calls reuse the
        // same inflated view.
        if (mLeftChatView == null) {
            mLeftChatView = new LeftChatView(view_stub_left.inflate());
        }
        return mLeftChatView;
    }

    @Override
    public RightChatView showRightChatView() {
        if (mRightChatView == null) {
            mRightChatView = new RightChatView(view_stub_right.inflate());
        }
        return mRightChatView;
    }

}
