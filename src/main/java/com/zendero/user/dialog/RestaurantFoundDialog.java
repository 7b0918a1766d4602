/*
 * Shows three spinners (date, time, party size) in an AlertDialog. refreshData runs once from the
 * constructor and may be called again; it replaces the three lists from FilterDataFactory and
 * rebinds each spinner. OK maps each spinner's position back into its list, packs the three
 * entries into a RestaurantFoundEntity, dismisses, and passes the entity to the ConfirmListener.
 * Cancel only closes. A spinner position means something only against the list bound last, so
 * lists and spinners must be replaced together.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.bean.RestaurantFoundEntity;
import com.zendero.user.util.FilterDataFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the dining rule (date, time, party size) from the FilterDataFactory lists and hands it to
 * the ConfirmListener. refreshData rebuilds the lists, since the dates depend on the clock.
 */
public class RestaurantFoundDialog {
    private final Context context;
    private final ConfirmListener listener;
    private final Spinner dateSpinner;
    private final Spinner timeSpinner;
    private final Spinner peopleSpinner;
    private final AlertDialog dialog;
    /**
     * These lists are reassigned by refreshData, and the OK handler reads the fields when clicked,
     * so it sees the latest lists.
     */
    private List<FilterDataEntity> dates = new ArrayList<>();
    private List<FilterDataEntity> times = new ArrayList<>();
    private List<FilterDataEntity> people = new ArrayList<>();

    public RestaurantFoundDialog(Context context, ConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        dateSpinner = new Spinner(context);
        timeSpinner = new Spinner(context);
        peopleSpinner = new Spinner(context);
        content.addView(dateSpinner);
        content.addView(timeSpinner);
        content.addView(peopleSpinner);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // An entity field stays null for any spinner whose position falls outside
                        // its list, for example when the list is empty.
                        RestaurantFoundEntity entity = new RestaurantFoundEntity();
                        entity.setDateEntity(selected(dates, dateSpinner));
                        entity.setTimeEntity(selected(times, timeSpinner));
                        entity.setPeopleEntity(selected(people, peopleSpinner));
                        // The dialog is dismissed before the listener runs, so the listener may
                        // open another screen or dialog.
                        d.dismiss();
                        if (RestaurantFoundDialog.this.listener != null) {
                            RestaurantFoundDialog.this.listener.onConfirm(entity);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // This must come after the spinners exist, because bind sets adapters on them.
        refreshData();
    }

    public void refreshData() {
        // The dates are built from FilterDataFactory.cutoffTime as it stands at each refresh.
        dates = FilterDataFactory.buildDateFilters(FilterDataFactory.cutoffTime);
        times = FilterDataFactory.buildTimeFilters();
        people = FilterDataFactory.buildPeopleFilters();
        bind(dateSpinner, dates);
        bind(timeSpinner, times);
        bind(peopleSpinner, people);
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void bind(Spinner spinner, List<FilterDataEntity> list) {
        List<String> texts = new ArrayList<>();
        // Defaults to 0 when no entry is checked. If several are checked the last one wins: flags
        // false, true, true select index 2.
        int checked = 0;
        for (int i = 0; i < list.size(); i++) {
            texts.add(list.get(i).getTxt());
            if (list.get(i).isCheck()) {
                checked = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, texts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // An empty list leaves the spinner with an empty adapter and no selection call.
        if (!texts.isEmpty()) {
            spinner.setSelection(checked);
        }
    }

    private static FilterDataEntity selected(List<FilterDataEntity> list, Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // getSelectedItemPosition returns -1 when nothing is selected; that, or a position past
        // the end, yields null.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public interface ConfirmListener {
        void onConfirm(RestaurantFoundEntity entity);
    }
}
