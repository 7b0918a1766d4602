/*
 * Supplies a StringListView with two lists, party-size labels and appointment times, through one
 * StringListRequest that receives two inner callbacks. onEmpty first shows labels read from the
 * local PersonNumBean table and then asks the request for fresh sizes. PersonNumSaveCallback
 * replaces that table with the result so the next load reads it, but it never refreshes the view.
 * onTextPair shows loading and requests times, which PersonNumListCallback passes to
 * showAppointmentTimes after hiding loading.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.PersonNumBean;
import com.zendero.user.callback.TicketCallback;
import com.zendero.user.request.StringListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidTextPairCallback;
import com.zendero.user.view.StringListView;
import com.zendero.user.presenter.IPersonNumPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 人数列表的Presenter
 */
public class PersonNumPresenter implements VoidTextPairCallback, IPersonNumPresenter {

    /**
     * One request object serves both the person-number load and the appointment-time load.
     */
    private TicketCallback presenter;
    private StringListView view;
    private Context context;


    public PersonNumPresenter(Context context, StringListView view) {
        this.context = context;
        this.view = view;
        presenter = new StringListRequest(new PersonNumListCallback(), new PersonNumSaveCallback());
    }

    @Override
    public void loadPeopleList() {
        // Party sizes need no arguments, so this delegates to the empty-argument callback.
        onEmpty();
    }

    @Override
    public void loadTimeList(String shopId, String token) {
        // shopId is passed as the title argument and token as the url argument of onTextPair.
        onTextPair(shopId, token);
    }

    @Override
    public void onTextPair(String title, String url) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        presenter.loadAppointmentTimes(title, url);
    }

    @Override
    public void onEmpty() {
        // Cached or default labels are shown at once, before the network call, so the list is
        // never blank while waiting.
        view.showPersonNums(loadPersonNumsFromDb());
        presenter.loadPersonNums();
    }

    /**
     * Builds display strings from stored beans by their names, which already carry the "人" suffix.
     * The stored and default lists therefore look the same.
     */
    private List<String> loadPersonNumsFromDb() {
        List<PersonNumBean> datas = new ArrayList<>();
        List<String> items = new ArrayList<>();

        // datas starts as an empty list, so this test always passes and the query runs.
        if (ListUtils.isEmpty(datas)) {
            try {
                datas = MyApplication.initDataBase().queryAll(PersonNumBean.class);
            } catch (Exception e) {
                // On a query exception datas stays the empty list, so the defaults below are used.
                e.printStackTrace();
            }
        }

        // 数据库中没有数据时使用默认人数列表
        if (ListUtils.isEmpty(datas)) {
            datas = buildDefaultPersonNums();
        }

        if (ListUtils.isNotEmpty(datas)) {
            for (PersonNumBean personNumBean : datas) {
                items.add(personNumBean.getName());
            }
        }

        return items;
    }

    /**
     * Builds 52 labels: "1人" through "40人", then 45 to 100 in steps of 5 ("45人" … "100人"). These
     * beans are not stored and get no index.
     */
    private List<PersonNumBean> buildDefaultPersonNums() {
        List<PersonNumBean> datas = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();

        for (int i = 1; i < 41; i++) {
            items.add(i + "");
        }

        for (int i = 1; i < 13; i++) {
            // For i = 1 this gives 1*5+40 = 45, and for i = 12 it gives 100.
            items.add((i * 5 + 40) + "");
        }

        for (String item : items) {
            PersonNumBean personNumBean = new PersonNumBean();
            personNumBean.setName(item + "人");
            datas.add(personNumBean);
        }
        return datas;
    }

    /**
     * Despite its name, this callback delivers appointment times to the view and does all the
     * loading cleanup for the onTextPair path.
     */
    private class PersonNumListCallback implements ResultCallback<List<String>> {

        @Override
        public void onSuccess(int code, List<String> result) {
            view.hideLoading();
            view.showAppointmentTimes(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            // A message-only success just closes loading and shows nothing.
            view.hideLoading();
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }

    /**
     * Persists fresh party sizes and has no effect on the screen. Every failure path does nothing,
     * which leaves the stored table as it was.
     */
    private class PersonNumSaveCallback implements ResultCallback<List<String>> {

        @Override
        public void onSuccess(int code, List<String> result) {
            // An empty or missing result keeps the old table, so the defaults are not forced back.
            if (ListUtils.isNotEmpty(result)) {
                // The table is cleared before insert, so rows from an older list never mix with
                // the new one.
                MyApplication.initDataBase().deleteAll(PersonNumBean.class);
                List<PersonNumBean> list = new ArrayList<PersonNumBean>();
                for (int index = 0; index < result.size(); index++) {
                    PersonNumBean personNumBean = new PersonNumBean();
                    personNumBean.setName(result.get(index) + "人");
                    // The index records the server's order for each label.
                    personNumBean.setIndex(index);
                    list.add(personNumBean);
                }

                // 保存数据列表到数据库中
                MyApplication.initDataBase().insertMultObject(PersonNumBean.class, list);
            }
        }

        @Override
        public void onSuccessMessage(String message) {
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onError(ApiError error) {
        }
    }
}
