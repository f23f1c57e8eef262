package cn.evmerix.tongGuangYi.view.chatItemView.chatType;

import android.view.View;
import android.view.ViewStub;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent.FileChatView;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent.ImageChatView;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent.TextChatView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wraps an inflated right row; content stubs are inflated lazily and cached like the left side.
 */
public class RightChatView {

    TextChatView mChatTextView;
    FileChatView mChatFileView;
    ImageChatView mChatImageView;

    ViewStub view_stub_text;

    ViewStub view_stub_file;

    ViewStub view_stub_image;

    CircleImageView iconRightView;

    public RightChatView(View view) {
        findView(view);
    }

    private void findView(View view) {
        view_stub_text = (ViewStub) view.findViewById(R.id.view_stub_text);
        view_stub_file = (ViewStub) view.findViewById(R.id.view_stub_file);
        view_stub_image = (ViewStub) view.findViewById(R.id.view_stub_image);
        // The right icon is looked up by the same id as the left icon, so the right layout must
        // contain that id.
        iconRightView = (CircleImageView) view.findViewById(R.id.iconLeftView);
    }

    public TextChatView getTextChatView() {
        // Inflates the text stub once; later calls reuse the wrapper.
        if (mChatTextView == null) {
            mChatTextView = new TextChatView(view_stub_text.inflate());
        }
        return mChatTextView;
    }

    public FileChatView getFileChatView() {
        if (mChatFileView == null) {
            mChatFileView = new FileChatView(view_stub_file.inflate());
        }
        return mChatFileView;
    }

    /**
     * Repeat calls return the same wrapper because a stub cannot be inflated twice.
     */
    public ImageChatView getImageChatView() {
        if (mChatImageView == null) {
            mChatImageView = new ImageChatView(view_stub_image.inflate());
        }
        return mChatImageView;
    }

    public void setIcon(String imageUrl) {
        ImageLoaderHelper.loadAvatar(iconRightView.getContext(), imageUrl, iconRightView);
    }

    public void setIcon(int resID) {
        iconRightView.setImageResource(resID);
    }

}
