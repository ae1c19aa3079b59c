package com.syrevo.app.android.chat.activity;

/**
 * Has no members; implementing it only marks a type. NewChatActivity registers itself with it as
 * the chat screen's view-update listener.
 */
public interface ChatActionListener {
}
