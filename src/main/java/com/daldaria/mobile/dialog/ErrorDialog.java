/*
 * Shows a single-button error dialog with a title, an optional message with tappable links, either
 * an image or an info card, and optionally a caller-supplied center view. The six-argument
 * constructor inflates the layout and builds the AlertDialog. The two center-view constructors
 * call it with the info card off, then append their view to the center container. The button click
 * and any dismissal are reported through OnActionListener.
 */
package com.daldaria.mobile.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.daldaria.mobile.R;

public class ErrorDialog {

    /**
     * The inflated root is kept so the delegating constructors can still find the center container
     * after the main constructor returns.
     */
    private View view;
    private ImageView imageView;
    private CardView infoView;
    private TextView titleTextView, messageTextView;
    private AlertDialog dialog;

    public ErrorDialog(Context context, String title,View centerView, String buttonText,final OnActionListener listener) {
        // Passes an empty description, which hides the message view.
        this(context, title, "", buttonText, listener, false);
        LinearLayout center = view.findViewById(R.id.center);
        center.addView(centerView);
    }

    public ErrorDialog(Context context, String title, String description, View centerView, String buttonText,final OnActionListener listener) {
        this(context, title, description, buttonText, listener, false);
        LinearLayout center = view.findViewById(R.id.center);
        center.addView(centerView);
    }

    public ErrorDialog(Context context, String title, String description, String buttonText, final OnActionListener listener, boolean showInfoCard) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).
                inflate(R.layout.dialog_error,null,false);
        titleTextView = view.findViewById(R.id.title);
        messageTextView = view.findViewById(R.id.message);
        imageView = view.findViewById(R.id.image_view);
        infoView = view.findViewById(R.id.infoView);

        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Exactly one of the image and the info card is left visible, chosen by showInfoCard.
        if (showInfoCard){
            imageView.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
        }
        // A null or empty description hides the message view. Any other text is shown.
        if (description == null || description.isEmpty()){
            messageTextView.setVisibility(View.GONE);
        }else {
            messageTextView.setText(description);
            messageTextView.setVisibility(View.VISIBLE);
        }

        Button button = (Button) view.findViewById(R.id.button);
        titleTextView.setText(title);
        button.setText(buttonText);
        // A click bounces the button, calls onButtonClicked if a listener exists, then dismisses.
        // The dismissal also fires onDialogDismiss, so one tap yields both callbacks.
        button.setOnClickListener(v -> {
            button.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
            if (listener!=null) listener.onButtonClicked();
            dismiss();

        });

        mBuilder.setView(view);
        dialog = mBuilder.create();

        dialog.setOnDismissListener(dialogInterface -> {
            if (listener!=null) listener.onDialogDismiss();
        });
    }

    public void show(){

        // Any exception from showing the dialog or styling its window is printed here instead of
        // propagating to the caller.
        try {
            dialog.show();
            dialog.getWindow();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Leaves visibility unchanged, so text set after constructing with no description stays
     * hidden.
     */
    public void setText(String desc){
        messageTextView.setText(desc);
    }

    /**
     * Null hides both the image and the info card. A drawable shows the image and hides the card,
     * overriding the constructor's showInfoCard choice.
     */
    public void setImage(Drawable image) {
        if (image == null){
            infoView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        else{
            imageView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
            imageView.setImageDrawable(image);
        }
    }

    public interface OnActionListener{
        void onButtonClicked();

        void onDialogDismiss();
    }
}
