package cn.evmerix.tongGuangYi.view.chatItemView;

import cn.evmerix.tongGuangYi.view.chatItemView.chatType.LeftChatView;
import cn.evmerix.tongGuangYi.view.chatItemView.chatType.RightChatView;

/**
 * Each call returns the same side wrapper on every later call.
 */
public interface IChatItemView {

    LeftChatView showLeftChatView();

    RightChatView showRightChatView();

}
