/*
 * Shows a list of seat entries with a left button that closes the dialog and a right button that
 * reports the current choice and then closes it. setupViews builds a fresh adapter from the
 * current seat list and wires both buttons. It does nothing when the list is empty. Both
 * constructors and setSeats call it. The selection callback is read only when the right button is
 * clicked, so it may be set before or after the seats. selectSeat moves the adapter's highlight to
 * the entry whose id matches.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.SeatAdapter;
import com.zendero.user.bean.ShopSeatInfoEntity;
import com.zendero.user.util.IndexedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有确认按钮的dialog
 *
 */

public class DIA_CommonListWithButton extends BaseDialog {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.btn_left)
    TextView btnLeft;
    @Bind(R.id.btn_right)
    TextView btnRight;

    /**
     * Starts empty, so a dialog made with the one-argument constructor gets no adapter and no
     * button listeners until setSeats supplies entries.
     */
    private List<ShopSeatInfoEntity> seats = new ArrayList<>();
    private SeatAdapter adapter;
    private ShopSeatInfoEntity selectedSeat;
    private IndexedCallback selectListener;

    public DIA_CommonListWithButton(Context context) {
        super(context);
        setupViews();
    }

    public DIA_CommonListWithButton(Context context, List<ShopSeatInfoEntity> seats) {
        super(context);
        this.seats = seats;
        setupViews();
    }

    /**
     * Replaces the list and runs setupViews again, which makes a new adapter and re-registers both
     * click listeners.
     */
    public void setSeats(ArrayList<ShopSeatInfoEntity> seats) {
        this.seats = seats;
        setupViews();
    }

    public void setSelectListener(IndexedCallback selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Matches by id with equals and does nothing for a null seat, an empty list or a missing
     * adapter. Every match sets the position, so with ids [5, 7, 5] and a seat of id 5 the
     * selection ends at index 2.
     */
    public void selectSeat(ShopSeatInfoEntity seat) {
        if (seat != null && ListUtils.isNotEmpty(seats)) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getId().equals(seat.getId())) {
                    if (adapter != null) {
                        adapter.setSelectedPosition(i);
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dia_common_list_with_button;
    }

    private void setupViews() {
        if (!ListUtils.isEmpty(seats)) {
            adapter = new SeatAdapter(context);
            adapter.addAll(seats);
            listView.setAdapter(adapter);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without calling the selection callback.
                    prepareDialog().dismiss();
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the adapter's selected index and the seat at that same
                    // index in seats. The dialog is dismissed on the next line whether or not the
                    // callback ran.
                    if (adapter != null && selectListener != null && ListUtils.isNotEmpty(seats)) {
                        selectListener.onItemClick(adapter.getSelectedPosition(), seats.get(adapter.getSelectedPosition()));
                    }
                    prepareDialog().dismiss();
                }
            });
        }

    }
}
