/*
 * Counts down on a confirm dialog, rewriting its text on each tick with the time left and
 * dismissing the dialog when the timer runs out.
 */
package com.daldaria.mobile.activity;

import android.os.CountDownTimer;

import com.daldaria.mobile.R;
import com.daldaria.mobile.dialog.ConfirmDialog;

class ChatActivity$28 extends CountDownTimer {
    final /* synthetic */ ChatActivity this$0;
    final /* synthetic */ ConfirmDialog val$dialog;

    ChatActivity$28(ChatActivity chatActivity, long j, long j2, ConfirmDialog confirmDialog) {
        super(j, j2);
        this.this$0 = chatActivity;
        this.val$dialog = confirmDialog;
    }

    public void onTick(long j) {
        // Milliseconds become whole seconds. Above 59 the minutes-and-seconds format gets j / 60
        // and j % 60, so 125000 ms gives 125 s, formatted with 2 and 5. At 59 s or less only the
        // seconds are passed.
        j /= 1000;
        String string = this.this$0.activity.getString(j > 59 ? R.string.more_of_59_seg : R.string._0_59_seg);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        if (j > 59) {
            stringBuilder.append(String.format(string, new Object[]{Long.valueOf(j / 60), Long.valueOf(j % 60)}));
        } else {
            stringBuilder.append(String.format(string, new Object[]{Long.valueOf(j)}));
        }
        // The formatted time fills the placeholder of the error_al_conectar_reintentar string, so
        // the whole dialog text is rebuilt on every tick.
        this.val$dialog.setText(this.this$0.getString(R.string.error_al_conectar_reintentar, new Object[]{stringBuilder.toString()}));
    }

    public void onFinish() {
        this.val$dialog.dismiss();
    }
}
