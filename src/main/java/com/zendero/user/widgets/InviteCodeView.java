/*
 * Shows a four-character code with each character in its own TextView from the invite_code_view
 * layout.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.user.R;

public class InviteCodeView extends LinearLayout {

    private Context context;
    private TextView firstCodeView;
    private TextView secondCodeView;
    private TextView thirdCodeView;
    private TextView fourthCodeView;

    public InviteCodeView(Context context) {
        this(context, null);
    }

    public InviteCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Horizontal orientation lays the inflated cells side by side.
        setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(R.layout.invite_code_view, this);
        firstCodeView = (TextView) view.findViewById(R.id.tv_first_code);
        secondCodeView = (TextView) view.findViewById(R.id.tv_second_code);
        thirdCodeView = (TextView) view.findViewById(R.id.tv_third_code);
        fourthCodeView = (TextView) view.findViewById(R.id.tv_fourth_code);
    }

    /**
     * Fills the four cells only when text is exactly four characters long, so "AB12" gives "A",
     * "B", "1" and "2". Any other length leaves the cells unchanged, and null throws
     * NullPointerException.
     */
    public void setText(String text) {
        if (text.length() == 4) {
            this.firstCodeView.setText(String.valueOf(text.charAt(0)));
            this.secondCodeView.setText(String.valueOf(text.charAt(1)));
            this.thirdCodeView.setText(String.valueOf(text.charAt(2)));
            this.fourthCodeView.setText(String.valueOf(text.charAt(3)));
        }
    }
}
