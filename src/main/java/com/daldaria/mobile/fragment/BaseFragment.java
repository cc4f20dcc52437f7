/*
 * Gives fragments a popup window that subclasses assign. Both checks tolerate it being unset:
 * isPopupShowing returns false and hidePopup does nothing, because any exception is caught and
 * printed.
 */
package com.daldaria.mobile.fragment;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected PopupWindow popupWindow;


    public boolean isPopupShowing(){
        try {
            return popupWindow.isShowing();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void hidePopup(){
        try {
            popupWindow.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
