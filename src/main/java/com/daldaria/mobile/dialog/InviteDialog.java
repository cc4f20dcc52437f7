/*
 * Shows the invite layout in an AlertDialog with one invite button. Tapping it bounces the button,
 * calls onInvite if a listener was given, and closes the dialog. Because dismiss is private,
 * outside code can only show the dialog and ask whether it is showing.
 */
package com.daldaria.mobile.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.daldaria.mobile.R;

public class InviteDialog {

    private AlertDialog dialog;

    public InviteDialog(Context context, OnInviteListener listener) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_invite, null, false);

        View btnInvite = dialogView.findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(v -> {
            btnInvite.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
            if (listener != null) listener.onInvite();
            dismiss();
        });
        mBuilder.setView(dialogView);
        dialog = mBuilder.create();
    }

    public void show() {
        dialog.show();
        dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Private, so the invite button is the only code path that closes the dialog.
     */
    private void dismiss() {
        dialog.dismiss();
    }

    public interface OnInviteListener {
        void onInvite();
    }
}
