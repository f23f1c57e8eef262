package cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent;

import android.view.View;
import android.widget.ImageView;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;

/**
 * Image message wrapper; the click listener is stored but not wired to the image view here.
 */
public class ImageChatView {

    ImageView imageView;
    ImageClickListener listener;

    private void findViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageView);
    }

    public ImageChatView(View view) {
        findViews(view);
    }

    public void setIcon(String imageUrl) {
        // The image is loaded through the avatar helper.
        ImageLoaderHelper.loadAvatar(imageView.getContext(), imageUrl, imageView);
    }

    public void setIcon(int resID) {
        imageView.setImageResource(resID);
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void click();
    }

}
