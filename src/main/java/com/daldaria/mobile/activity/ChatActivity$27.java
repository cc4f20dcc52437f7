/*
 * Drives the buttons of a confirm dialog on the chat screen. Accepting calls connectChat on the
 * owning ChatActivity, cancelling or dismissing the dialog closes that activity, and the two
 * remaining buttons do nothing.
 */
package com.daldaria.mobile.activity;

import com.daldaria.mobile.dialog.ConfirmDialog;

class ChatActivity$27 implements ConfirmDialog.OnActionListener {
    final /* synthetic */ ChatActivity this$0;

    ChatActivity$27(ChatActivity chatActivity) {
        this.this$0 = chatActivity;
    }

    public void onButtonCancelClicked() {
        this.this$0.finish();
    }

    public void onButtonAcceptClicked() {
        this.this$0.connectChat();
    }

    public void onDialogDismiss() {
        this.this$0.finish();
    }

    public void onLeftNeutralButtonClicked() {
    }

    public void onRightButtonClicked() {
    }
}
