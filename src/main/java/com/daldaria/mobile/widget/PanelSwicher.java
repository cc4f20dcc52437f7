/*
 * Shows its child views one page at a time, tracking the current child and stepping that reference
 * forward or back by one index while playing slide animations on the outgoing and incoming views.
 * showPos, showStart and showLast reach a target index by repeating single showNext or
 * showPrevious steps.
 */
package com.daldaria.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.daldaria.mobile.R;

/**
 * 容器按序显示
 */
public class PanelSwicher extends LinearLayout {

	private View currentView = null;
	private Context context = null;
	private int left_out = R.anim.left_out;

	private int right_in = R.anim.right_in;

	private int left_in = R.anim.left_in;

	private int right_out = R.anim.right_out;

	public PanelSwicher(Context context) {
		this(context, null);
	}

	public PanelSwicher(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PanelSwicher(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public PanelSwicher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}
	
	public View getCurrentView() {
		return currentView;
	}

	@Override
	public void addView(View child) {
		// Only the first added child starts visible and becomes current; later children are added
		// as GONE.
		if (getChildCount() == 0) {
			child.setVisibility(View.VISIBLE);
			currentView = child;
		} else {
			child.setVisibility(View.GONE);
		}
		super.addView(child);
	}

	public void showNext() {
		// Read before the null check: with no current view indexOfChild gives -1, so the step
		// lands on child 0.
		int current = indexOfChild(getCurrentView());
		if (currentView == null) {
			currentView = getChildAt(0);
		}
		// Stepping stops at the last child; only animations run here, and visibility is not
		// changed.
		if (current < getChildCount() - 1) {
			currentView.startAnimation(AnimationUtils.loadAnimation(context,left_out));
			currentView = getChildAt(current + 1);
			currentView.startAnimation(AnimationUtils.loadAnimation(context,right_in));
		}
	}

	public void showPrevious() {
		int current = indexOfChild(getCurrentView());
		if (current > 0) {
			currentView.startAnimation(AnimationUtils.loadAnimation(context,right_out));
			currentView = getChildAt(current - 1);
			currentView.startAnimation(AnimationUtils.loadAnimation(context,left_in));
		}
	}
	/**
	 * 显示第0页
	 */
	public void showStart(){
		showPos(0);
	}
	/**
	 * Replaces the animation played on the outgoing view in showNext.
	 */
	public void setInAnimation(int resourceID){		
		left_out = resourceID;
	}
	/**
	 * Replaces the animation played on the incoming view in showNext.
	 */
	public void setOutAnimation(int resourceID){		
		right_in = resourceID;
	}
	/**
	 * 显示上一页
	 */
	public void showLast(){
		showPos(indexOfChild(getCurrentView()) - 1);
	}
	/**
	 * 跳转到指定页数
	 */
	public void showPos(int pos){
		int current = indexOfChild(getCurrentView());
		if(current == pos){
			return ;
		}
		// Moves one index per call, e.g. going from 1 to 3 runs showNext twice, each with its own
		// animations; targets past either end end in steps that do nothing.
		if(current < pos){
			for(int i=current; i<pos;i++){
				showNext();
			}
		}else{
			for(int i=current; i>pos;i--){
				showPrevious();
			}
		}
	}
	/**
	 * 获取当前页数
	 */
	public int getCurrentViewIndex(){		
		return indexOfChild(getCurrentView());
	}
	
}
