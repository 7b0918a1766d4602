/*
 * Backs a single-choice list of pay types and decides which rows may be picked. The caller loads
 * entities with setPayTypes, then passes balance figures and flags through the setters. describe
 * and isUsable read those fields each time getView binds a row. A tap writes isChecked straight
 * into the shared PayTypeEntity objects, sets confirmRequired, redraws and notifies the listener;
 * getSelectedPayType later reads the same isChecked flags back. Only setPayTypes and
 * updatePayState redraw; after the other setters, call notifyDataSetChanged before new values
 * show.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zendero.user.bean.PayTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the pay types of an order. The balance row carries a state note and can be
 * marked unusable; choosing the wallet (third-party) type asks for a confirmation when the screen
 * comes back.
 */
public class PayTypeSelectAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Rows in display order. The entities are the caller's own objects, and their isChecked flags
     * are changed in place.
     */
    private final List<PayTypeEntity> payTypes = new ArrayList<>();
    private OnPayTypeChangedListener listener;
    private String balanceNote;
    /**
     * Starts true, so the balance row counts as usable until updatePayState says otherwise.
     */
    private boolean balanceUsable = true;
    /**
     * Set on every accepted tap: true when the tapped type is the wallet type, false for any other
     * type.
     */
    private boolean confirmRequired;
    private boolean paymentAvailable;
    private boolean balanceSelected;
    private boolean mealSelected;
    /**
     * While this is null or empty, isUsable ignores the three coverage flags and lets the balance
     * row through.
     */
    private String balanceAmount;
    private String mealBalance;
    private String extraNote;

    public PayTypeSelectAdapter(Context context, int role, int source) {
        this.context = context;
    }

    public void setOnPayTypeChangedListener(OnPayTypeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * With clear false the new types are appended after the current ones; a null list with clear
     * true just empties the adapter.
     */
    public void setPayTypes(List<PayTypeEntity> types, boolean clear) {
        if (clear) {
            payTypes.clear();
        }
        if (types != null) {
            payTypes.addAll(types);
        }
        notifyDataSetChanged();
    }

    /** Note shown on the balance row, and whether that row can be chosen. */
    public void updatePayState(String note, boolean usable) {
        balanceNote = note;
        balanceUsable = usable;
        // Unchecking the balance rows stops a check mark from showing on a row that is now
        // disabled. getSelectedPayType would skip those rows anyway, because isUsable reads
        // balanceUsable.
        if (!usable) {
            for (PayTypeEntity type : payTypes) {
                if (type.getPay_type() == PayTypeEntity.PAY_TYPE_BALANCE) {
                    type.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The checked pay type that can be used, or null. */
    public PayTypeEntity getSelectedPayType() {
        // Returns the first row that is both checked and usable. A balance row still checked after
        // its flags turned false yields null, as do an empty list and a list with nothing checked.
        for (PayTypeEntity type : payTypes) {
            if (type.isChecked && isUsable(type)) {
                return type;
            }
        }
        return null;
    }

    public boolean isConfirmRequired() {
        return confirmRequired;
    }

    /**
     * Lets the caller reset the flag once the confirmation is handled; otherwise only a tap on a
     * non-wallet row clears it.
     */
    public void setConfirmRequired(boolean confirmRequired) {
        this.confirmRequired = confirmRequired;
    }

    /** Whether the meal allowance covers the amount. */
    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    /** Whether the personal balance covers the amount. */
    public void setBalanceSelected(boolean balanceSelected) {
        this.balanceSelected = balanceSelected;
    }

    /** Whether the company balance covers the amount. */
    public void setMealSelected(boolean mealSelected) {
        this.mealSelected = mealSelected;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setMealBalance(String mealBalance) {
        this.mealBalance = mealBalance;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    /**
     * Every non-balance type is usable. For the balance type, with balanceUsable true,
     * balanceAmount "12.50" and all three flags false, the result is false: the row is drawn
     * disabled, taps on it are ignored and getSelectedPayType skips it. With balanceAmount null
     * the same call gives true.
     */
    private boolean isUsable(PayTypeEntity type) {
        if (type.getPay_type() != PayTypeEntity.PAY_TYPE_BALANCE) {
            return true;
        }
        // Once the balances are known, one of them must cover the amount.
        return balanceUsable && (TextUtils.isEmpty(balanceAmount) || balanceSelected || mealSelected || paymentAvailable);
    }

    /**
     * Only the balance row gets extra parts, and each part is added only when its string is
     * non-empty. Example: name "Balance", balanceAmount "12.50", mealBalance "3.00", no extraNote
     * and balanceNote "Low" give "Balance  ¥12.50 / ¥3.00", a line break, then "Low". A null name
     * starts the text empty.
     */
    private String describe(PayTypeEntity type) {
        StringBuilder text = new StringBuilder(type.getPay_name() == null ? "" : type.getPay_name());
        if (type.getPay_type() == PayTypeEntity.PAY_TYPE_BALANCE) {
            if (!TextUtils.isEmpty(balanceAmount)) {
                text.append("  ¥").append(balanceAmount);
            }
            if (!TextUtils.isEmpty(mealBalance)) {
                text.append(" / ¥").append(mealBalance);
            }
            if (!TextUtils.isEmpty(extraNote)) {
                text.append(" / ¥").append(extraNote);
            }
            if (!TextUtils.isEmpty(balanceNote)) {
                text.append('\n').append(balanceNote);
            }
        }
        return text.toString();
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public PayTypeEntity getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id refers to a different entity once setPayTypes changes the
        // order or contents.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The root of the built-in single-choice layout is a
        // CheckedTextView, which the cast below depends on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        final PayTypeEntity type = payTypes.get(position);
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(describe(type));
        text.setChecked(type.isChecked);
        text.setEnabled(isUsable(type));
        // A new listener is set on every bind, because a recycled view may now show a different
        // type and the listener captures this row's entity.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUsable(type)) {
                    return;
                }
                // The identity test unchecks every other entry, leaving exactly the tapped entity
                // checked even if two entities hold equal data.
                for (PayTypeEntity other : payTypes) {
                    other.isChecked = other == type;
                }
                confirmRequired = type.getPay_type() == PayTypeEntity.PAY_TYPE_WALLET;
                notifyDataSetChanged();
                // By the time the listener runs, isChecked and confirmRequired already hold the
                // new choice, so it can call getSelectedPayType or isConfirmRequired.
                if (listener != null) {
                    listener.onPayTypeSelected(type);
                }
            }
        });
        return convertView;
    }

    /**
     * Called once per accepted tap with the entity that is now checked; taps on unusable rows
     * never reach it.
     */
    public interface OnPayTypeChangedListener {
        void onPayTypeSelected(PayTypeEntity payType);
    }
}
