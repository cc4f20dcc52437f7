/*
 * Builds a reusable confirmation dialog from a data-bound layout with a title, an HTML message
 * with tappable links, optional center, image and bottom views, and up to four buttons (left,
 * cancel, accept and right). Every constructor leads into the nine-argument one. That constructor
 * hides each part whose text is null and wires each visible button to bounce, call its listener
 * method and then dismiss. The AlertDialog and binding are created once, and show, dismiss and the
 * setters all act on that same pair.
 */
package com.daldaria.mobile.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.DialogConfirmBinding;

public class ConfirmDialog {

    private AlertDialog dialog;
    /**
     * The center-view constructor reads this right after delegating, so it relies on the other
     * constructors having already assigned it.
     */
    DialogConfirmBinding binding;

    public ConfirmDialog(Context context, String title, String message, final String cancel, final String accept, final OnActionListener listener) {

        // Two-button form that passes null for center, left and right, so only cancel and accept
        // can appear.
        this(context, title, message, null, null, cancel, accept, null, listener);
    }

    public ConfirmDialog(Context context, String title, String message, String left, final String cancel, final String accept, final String right, final OnActionListener listener) {

        this(context, title, message, null, left, cancel, accept, right, listener);
    }

    public ConfirmDialog(Context context, String title, String message, View center, final String cancel, final String accept, final OnActionListener listener) {
        // Delegates to the two-button form first, so binding exists before the center view is
        // appended.
        this(context, title,message, cancel,accept, listener);
        binding.center.addView(center);
    }

    /**
     * Empties the center container first, so repeated calls replace the view instead of stacking
     * them. It returns this for chaining.
     */
    public ConfirmDialog setCenter(View center){
        binding.center.removeAllViews();
        binding.center.addView(center);
        return this;
    }

    public ConfirmDialog(Context context, String title, String message, View center, String left, final String cancel, final String accept, final String right, final OnActionListener listener){
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_confirm, null, false);

        if (center!=null)
            binding.center.addView(center);

        if (title==null) binding.title.setVisibility(View.GONE);
        else
            binding.title.setText(title);
        if (message==null)
            binding.message.setVisibility(View.GONE);
        else {
            // Makes links in the HTML message tappable. API 24 and later parse in compact mode,
            // and older versions use the one-argument fromHtml.
            binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                binding.message.setText(Html.fromHtml(message , Html.FROM_HTML_MODE_COMPACT));
            else
                binding.message.setText(Html.fromHtml(message));
        }
        // All four buttons follow the same rule. A null label hides the button and gives it no
        // click handler. Otherwise a click bounces it and calls the listener, if there is one,
        // before dismiss.
        binding.left.setVisibility(left == null ? View.GONE : View.VISIBLE);
        if (left!=null) {
            binding.left.setText(left);
            binding.left.setOnClickListener(v -> {
                binding.left.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                if (listener!=null) listener.onLeftNeutralButtonClicked();
                dismiss();
            });
        }
        binding.buttonCancel.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        if (cancel!=null) {
            binding.buttonCancel.setText(cancel);
            binding.buttonCancel.setOnClickListener(v -> {
                binding.buttonCancel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                if (listener!=null) listener.onButtonCancelClicked();
                dismiss();
            });
        }
       binding.buttonAccept.setVisibility(accept == null ? View.GONE : View.VISIBLE);
       if (accept!=null) {
           binding.buttonAccept.setText(accept);
           binding.buttonAccept.setOnClickListener(v -> {
               binding.buttonAccept.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
               if (listener != null) listener.onButtonAcceptClicked();
               dismiss();
           });
       }

       binding.right.setVisibility(right == null ? View.GONE : View.VISIBLE);
       if (right!=null) {
           binding.right.setText(right);
           binding.right.setOnClickListener(v -> {
               binding.right.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
               if (listener != null) listener.onRightButtonClicked();
               dismiss();
           });
       }

       mBuilder.setView(binding.getRoot());
        dialog = mBuilder.create();
        // Runs on every dismissal, including the ones that follow a button click, so a tap
        // produces the button callback and then onDialogDismiss.
        dialog.setOnDismissListener(dialogInterface -> {
            if (listener!=null) listener.onDialogDismiss();
        });
    }

    public void show(){
        dialog.show();
        dialog.getWindow();
        // The background is cleared to transparent after show, so the default window background
        // does not appear behind the inflated layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setText(String text){
        // Sets plain text, so no HTML is parsed, and leaves visibility unchanged. A message hidden
        // because its constructor argument was null therefore stays hidden.
        binding.message.setText(text);
    }

    public ImageView getImageView() {
        return binding.image;
    }

    /**
     * Null hides the image, and a drawable makes it visible. It returns this for chaining.
     */
    public ConfirmDialog setImage(Drawable image) {
        if (image==null)
            binding.image.setVisibility(View.GONE);
        else {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageDrawable(image);
        }
        return this;
    }
    public void setBottomView(View view){
        clearBottomView();
        binding.bottom.addView(view);
    }
    public void clearBottomView(){
        binding.bottom.removeAllViews();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Implementors must supply all five methods. Callers leave the ones they ignore empty.
     */
    public interface OnActionListener{
        void onButtonCancelClicked();
        void onButtonAcceptClicked();
        void onLeftNeutralButtonClicked();
        void onRightButtonClicked();
        void onDialogDismiss();
    }
}
