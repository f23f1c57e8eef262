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
 * Wraps an inflated left row; each content stub is inflated on first request and kept.
 */
public class LeftChatView {

    TextChatView mChatTextView;
    FileChatView mChatFileView;
    ImageChatView mChatImageView;

    ViewStub view_stub_text;

    ViewStub view_stub_file;

    ViewStub view_stub_image;

    CircleImageView iconLeftView;

    public LeftChatView(View view) {
        findView(view);
    }

    /**
     * Lookups run against the inflated row, so the ids must exist in that layout or the fields
     * stay null.
     */
    private void findView(View view) {
        view_stub_text = (ViewStub) view.findViewById(R.id.view_stub_text);
        view_stub_file = (ViewStub) view.findViewById(R.id.view_stub_file);
        view_stub_image = (ViewStub) view.findViewById(R.id.view_stub_image);
        iconLeftView = (CircleImageView) view.findViewById(R.id.iconLeftView);
    }

    public TextChatView getTextChatView() {
        // The cached wrapper guards against inflating the same stub twice, which would throw.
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

    public ImageChatView getImageChatView() {
        if (mChatImageView == null) {
            mChatImageView = new ImageChatView(view_stub_image.inflate());
        }
        return mChatImageView;
    }

    /**
     * Loads the avatar asynchronously through the helper, using the icon view's own context.
     */
    public void setIcon(String imageUrl) {
        ImageLoaderHelper.loadAvatar(iconLeftView.getContext(), imageUrl, iconLeftView);
    }

    public void setIcon(int resID) {
        iconLeftView.setImageResource(resID);
    }

}
