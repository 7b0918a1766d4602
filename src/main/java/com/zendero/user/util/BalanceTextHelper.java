/*
 * Writes a balance string into a TextView, showing the no-limit text for -1 and otherwise either
 * an amount with a unit or a bucket around 500.
 */
package com.zendero.user.util;

import android.content.Context;
import android.widget.TextView;

import com.zendero.user.R;

public class BalanceTextHelper {

    private static final String NO_LIMIT_VALUE = "-1";


    public static void setBalanceText(TextView tvBalance, String balanceStr, Context c){
        if(tvBalance!=null){
            // This is an exact string match, so "-1.0" is shown as an amount, and a null
            // balanceStr throws.
            if(balanceStr.equals(NO_LIMIT_VALUE)){
                tvBalance.setText(c.getString(R.string.no_limit));
            }else{
                tvBalance.setText(balanceStr + c.getString(R.string.balance_unit));
            }
        }

    }

    public static void setMyBalanceText(TextView tvBalance, String balanceStr, Context c){
        if(tvBalance!=null){
            // The value is parsed as a number, so "-1" and "-1.0" both mean no limit, and
            // non-numeric input throws NumberFormatException.
            double balance = Double.parseDouble(balanceStr);
            if(balance == -1D){
                tvBalance.setText(c.getString(R.string.no_limit));
            }else if(balance == 0D){
                tvBalance.setText("0" + c.getString(R.string.balance_unit));
            }else if(balance > 500D){
                tvBalance.setText(c.getString(R.string.my_balance) + " > 500");
            }else{
                tvBalance.setText(c.getString(R.string.my_balance) + " \u2264 500");// less than or equal to
            }
        }
    }
}
