/*
 * A guide panel that inflates one of two layouts, chosen by an integer XML attribute, and exposes
 * its hint text and a button. The value 1 selects dia_user_guide_book; any other value, or none,
 * selects dia_user_guide_home. Button clicks go to whichever listener is set at the moment of the
 * click.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.zendero.user.R;

public class GuideView extends LinearLayout {

    private Context context;
    private int layoutRes;
    private TextView hintView;
    private ImageView imageView;
    private String hintText;
    private OnClickListener buttonClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideView);
        // Reads the first attribute of the GuideView styleable, defaulting to 0. The array is
        // recycled once the value has been copied out.
        int tag = typedArray.getInt(0,0);
        typedArray.recycle();
        switch (tag){
            case 1:
                layoutRes = R.layout.dia_user_guide_book;
                break;
            default:
                layoutRes = R.layout.dia_user_guide_home;
                break;
        }
        // layoutRes must be set before initViews inflates it. Each layout must contain tv_submit,
        // because a click listener is set on it without a null check.
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(layoutRes, this);
        hintView = (TextView) view.findViewById(R.id.tv_hint);
        View buttonView = view.findViewById(R.id.tv_submit);
        imageView = (ImageView) view.findViewById(R.id.imageView);

        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            }
        });
    }

    public void setLayoutResource(int layoutResource) {
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String text) {
        // The text is stored even when empty, but the shown hint changes only for non-empty text.
        // An empty value therefore leaves the previous hint on screen.
        this.hintText = text;
        if (hintView != null && !TextUtils.isEmpty(text)) {
            hintView.setText(text);
        }
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        this.buttonClickListener = listener;
    }
}
