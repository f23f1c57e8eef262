package cn.evmerix.tongGuangYi.view.chatListView;

/**
 * Setters for one conversation row in the chat list.
 */
public interface IChatListItemView {

    /**
     * A zero count hides the badge.
     */
    void setBadger(int badger);

    void setTitle(String title);

    void setLastNews(String news);

    void setTime(String time);

    void setIcon(String imageUrl);

    void setIcon(int resID);

}
