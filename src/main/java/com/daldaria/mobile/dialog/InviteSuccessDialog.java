/*
 * Displays the invite-success layout in an AlertDialog, with no buttons or callbacks wired here.
 * show opens it and then sets the window background to transparent. isShowing reports its state,
 * and no dismiss method is exposed.
 */
package com.daldaria.mobile.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daldaria.mobile.R;

public class InviteSuccessDialog {

    private AlertDialog dialog;

    public InviteSuccessDialog(Context context) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_success, null, false);
        mBuilder.setView(view);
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
}
