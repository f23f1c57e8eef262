package cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;

/**
 * Holds the views of a file message; the listener is only stored here and is not attached to any
 * view.
 */
public class FileChatView {

    ImageView imageView;
    TextView titleView;
    TextView downloadView;

    DownloadClickListener listener;

    private void findViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageView);
        titleView = (TextView) view.findViewById(R.id.titleView);
        downloadView = (TextView) view.findViewById(R.id.downloadView);
    }

    public FileChatView(View view) {
        findViews(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(String imageUrl) {
        // Uses the avatar loader for the file icon as well.
        ImageLoaderHelper.loadAvatar(imageView.getContext(), imageUrl, imageView);
    }

    public void setIcon(int resID) {
        imageView.setImageResource(resID);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setDownloadListener(DownloadClickListener listener) {
        this.listener = listener;
    }

    public interface DownloadClickListener {
        void click();
    }

}
