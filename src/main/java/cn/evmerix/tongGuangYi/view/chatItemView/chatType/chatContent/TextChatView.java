package cn.evmerix.tongGuangYi.view.chatItemView.chatType.chatContent;

import android.view.View;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.R;

/**
 * Text message wrapper around a single text view.
 */
public class TextChatView {

    TextView textNewsView;

    private void findViews(View view) {
        textNewsView = (TextView) view.findViewById(R.id.textNewsView);
    }

    public TextChatView(View view) {
        findViews(view);
    }

    /**
     * Null content is handled by TextView itself.
     */
    public void setContent(String content) {
        textNewsView.setText(content);
    }

}
