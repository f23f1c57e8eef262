package cn.evmerix.tongGuangYi.view.chatListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * List row summarising one conversation: icon, title, last message, time and unread count.
 */
public class ChatListItemView extends RelativeLayout implements IChatListItemView {

    @BindView(R.id.iconView)
    CircleImageView iconView;

    @BindView(R.id.titleView)
    TextView titleView;

    @BindView(R.id.lastNewsView)
    TextView lastNewsView;

    @BindView(R.id.timeView)
    TextView timeView;

    @BindView(R.id.badgerView)
    TextView badgerView;

    @BindView(R.id.itemChatListItem)
    RelativeLayout itemChatListItem;

    public ChatListItemView(Context context) {
        super(context);
        init(context);
    }

    public ChatListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_list_view, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setBadger(int badger) {
        // The count is set before the visibility check, so a zero count is written but hidden.
        badgerView.setText(String.valueOf(badger));
        // Only exactly zero hides the badge; negative counts are shown as they are.
        if (badger == 0) {
            badgerView.setVisibility(GONE);
        } else {
            badgerView.setVisibility(VISIBLE);
        }

    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setLastNews(String news) {
        lastNewsView.setText(news);
    }

    @Override
    public void setTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void setIcon(String imageUrl) {
        ImageLoaderHelper.loadAvatar(getContext(), imageUrl, iconView);
    }

    @Override
    public void setIcon(int resID) {
        iconView.setImageResource(resID);
    }

    /**
     * Clicks go to the inner item layout, not to this view itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Null is ignored, so an earlier listener cannot be removed through this call.
        if (listener != null) {
            itemChatListItem.setOnClickListener(listener);
        }
    }

}
