/*
 * A compound LinearLayout that inflates a data-bound layout holding a title and gender icons, and
 * keeps the selected gender as an integer index inside the binding. That index is the position of
 * a value in Gender.values(), and it is also used to read the parallel arrays draws and strRes,
 * which turns a selection into a drawable or string resource id. The constructor inflates the
 * binding, installs the handler, selects index 0 and places the title to the left. Setters in code
 * pass through the handler stored in the binding.
 */
package com.daldaria.mobile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.GenderViewBinding;

public class GenderView extends LinearLayout {
    /**
     * Indexed by position in Gender.values(): index 0 (empty) matches NOT_DEFINED_YET, and index 2
     * matches M. The length and order must follow the enum, or lookups return the wrong icon or go
     * out of bounds.
     */
    private static int[] draws = {R.drawable.empty
            , R.drawable.ic_icons8_female_user_active
            , R.drawable.ic_icons8_user_male_active
            , R.drawable.ic_unicorn_active
            , R.drawable.ic_et_active};

    /**
     * Indexed the same way as draws, so it must stay aligned with the Gender order.
     */
    private static int[] strRes = {R.string.no_defined
            , R.string.female
            , R.string.male
            , R.string.comunity
            , R.string.trans};

    public void setText(String text) {
        binding.title.setText(text);
    }

    /**
     * spaceBetween is a dimen resource id, not pixels. The method reuses the male icon's params,
     * or builds square ones from genderView_icons_size. One params object is then shared by male,
     * unicorn and et, so any later change to it affects all three.
     */
    public void setIconSpace(int spaceBetween) {
        iconLP = (LinearLayout.LayoutParams) binding.male.getLayoutParams();
        if (iconLP == null){
            iconSize = (int) getContext().getResources()
                    .getDimension(R.dimen.genderView_icons_size);
            iconLP = new LinearLayout.LayoutParams(iconSize, iconSize);
        }
        iconLP.setMarginStart((int) getContext().getResources().getDimension(spaceBetween));
        binding.male.setLayoutParams(iconLP);
        binding.unicorn.setLayoutParams(iconLP);
        binding.et.setLayoutParams(iconLP);
    }

    public enum Gender {
        NOT_DEFINED_YET,
        F,
        M,
        G,
        O
    }

    public enum TextPosition{
        LEFT,
        ABOVE,
        GONE
    }

    /**
     * The lookup is case-sensitive: "M" gives 2, but "m" or null throws inside valueOf, which is
     * logged here and gives 0.
     */
    public static int indexOf(String str){
        try {
            return indexOf(Gender.valueOf(str));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A linear scan that returns the enum's position. A null gender matches nothing and falls
     * through to 0.
     */
    public static int indexOf(Gender gender){
        int i = 0;
        try {
            for (; i < Gender.values().length; i++) {
                if (gender == Gender.values()[i]){
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private TextPosition textAbove = TextPosition.LEFT;
    private final GenderViewBinding binding;
    private LinearLayout.LayoutParams iconLP;
    private int iconSize;

    public GenderView(Context context) {
        this(context, null);
    }

    public GenderView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public GenderView(Context context, AttributeSet attr, int thm) {
        super(context, attr, thm);
        // Inflated without a parent. The root is attached below through
        // addView(binding.mainLayout).
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gender_view, null, false);
        binding.setHandler(new GenderViewHandler());
        binding.setGender(0);
        setTextPosition(TextPosition.LEFT);
        setGravity(Gravity.CENTER);
        addView(binding.mainLayout);
    }

    public class GenderViewHandler {

        public void setGender(Integer value) {
            binding.setGender(value);
        }
    }

    /**
     * If gender is null, no value matches and the current selection is left unchanged.
     */
    public void setGender(Gender gender){
        for (int i = 0; i < Gender.values().length; i++){
            if (Gender.values()[i] == gender){
                setGender(i);
                break;
            }
        }
    }

    /**
     * No range check is done here. Only values 0 to 4 can later be read back by getGender without
     * an index error.
     */
    public void setGender(Integer value) {
        binding.getHandler().setGender(value);
    }

    public int getGenderIndex() {
        return binding.getGender();
    }

    public Gender getGender() {
        return Gender.values()[binding.getGender()];
    }

    public String getGenderString(){
        return getGender().toString();
    }

    /**
     * New params are built on each call, so margins from an earlier mode are not carried over.
     * LEFT gives a horizontal row with an end margin on the title. ABOVE gives a vertical layout
     * with a top margin on the icons. GONE keeps the current orientation and hides the title.
     */
    public void setTextPosition(TextPosition textAbove) {
        this.textAbove = textAbove;
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.weight = 1f;
        LinearLayout.LayoutParams iconsLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switch (textAbove) {
            case LEFT:
                binding.mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                textLayoutParams.setMargins(0,
                        0,
                        (int) getContext().getResources()
                                .getDimension(R.dimen.genderView_Title_marginEnd),
                        0);
                break;
            case ABOVE:
                iconsLayoutParams.setMargins(0,
                        (int) getContext().getResources()
                                .getDimension(R.dimen.genderView_Icons_marginTop),
                        0,
                        0);
                binding.mainLayout.setOrientation(LinearLayout.VERTICAL);
                break;
        }

        binding.title.setVisibility(textAbove == TextPosition.GONE ? View.GONE:View.VISIBLE);
        binding.title.setLayoutParams(textLayoutParams);
        binding.iconView.setLayoutParams(iconsLayoutParams);
    }

    public TextPosition isTextAbove() {
        return textAbove;
    }

    public int getGenderResource(){
        return getGenderResource(getGender());
    }

    public Drawable getGenderDrawable(){
        return getContext().getResources().getDrawable(getGenderResource(getGender()));
    }

    /**
     * The name is upper-cased, so "f" resolves to F and returns draws[1]. An unknown name or null
     * is not caught and throws.
     */
    public static int getGenderResource(String str){
        return getGenderResource(Gender.valueOf(str.toUpperCase()));
    }

    public static Drawable getGenderDrawable(Gender gender, Context context){
        return context.getResources().getDrawable(getGenderResource(gender));
    }

    /**
     * An unknown or null name falls back to the empty drawable at draws[0].
     */
    public static Drawable getGenderDrawable(String str, Context context){
        try{
            return context.getResources().getDrawable(getGenderResource(Gender.valueOf(str.toUpperCase())));
        }catch (Exception e){
            return context.getResources().getDrawable(draws[0]);
        }
    }

    /**
     * A null or unmatched gender returns draws[0].
     */
    public static int getGenderResource(Gender gender){
        for (int i = 0; i < Gender.values().length; i++){
            if (Gender.values()[i] == gender){
                return draws[i];
            }
        }

        return draws[0];
    }

    /**
     * Returns a string resource id, not text. The name is not upper-cased, and an unknown name
     * throws from valueOf.
     */
    public static int getGenderString(String str){
        return getGenderString(Gender.valueOf(str));
    }

    private static int getGenderString(Gender gender){
        return strRes[GenderView.indexOf(gender)];
    }

    /**
     * Returns localized text. Unknown names resolve through indexOf to strRes[0].
     */
    public static String getGenderString(String str, Context context){
        return context.getString(strRes[GenderView.indexOf(str)]);
    }

    private static String getGenderString(Gender gender, Context context){
        return context.getString(strRes[GenderView.indexOf(gender)]);
    }
}
