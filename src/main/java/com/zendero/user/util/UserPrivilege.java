/*
 * Answers questions about the signed-in user's role and feature flags, and refreshes the stored
 * user from the server. Every check first needs MyApplication.isLogin and a non-null user, loaded
 * again on each call. When either is missing, the check returns false, or -1 for the role.
 * refreshUserInfo sends a token login request and, on success, saves the returned user into
 * preferences and the database.
 */
package com.zendero.user.util;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.request.TokenLoginRequest;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.ui.login.ACT_Login;

/**
 * 用户信息操作类
 * 获取用户信息
 * 判断权限，身份
 */
public class UserPrivilege {


    /**
     * Returns whatever ACT_Login.loadCurrentUser gives, without checking MyApplication.isLogin,
     * unlike the checks below.
     */
    public static UserEntity getLoginUser() {
        return ACT_Login.loadCurrentUser();
    }

    /**
     * Returns -1 when the user is not logged in or no user is stored, otherwise the stored role
     * boxed as an Integer.
     */
    public static Integer getUserRole() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();
            if (logInUser != null) {
                return logInUser.getRole();
            }
        }

        return -1;
    }

    /**
     * True only when the stored source is exactly 0.
     */
    public static boolean isSelfSource() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();
            if (logInUser != null) {
                return logInUser.getSource() == 0;
            }
        }

        return false;
    }

    /**
     * 判断用户是否有费控权限
     */
    public static boolean isCostControlEnabled() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                // Cost control is a coded value: 1 here, 2 in isCostControlStrict, 3 in
                // isCostControlFull, and 2 or 3 in isCostControlLimited.
                return logInUser.getCost_control() == 1;
            }
        }

        return false;
    }

    /**
     * 费控类型为2或3
     */
    public static boolean isCostControlLimited() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                // A value of 1 or 0 gives false here, even though 1 makes isCostControlEnabled
                // true.
                return logInUser.getCost_control() == 2 || logInUser.getCost_control() == 3;
            }
        }

        return false;
    }

    /**
     * 费控类型为2
     */
    public static boolean isCostControlStrict() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                return logInUser.getCost_control() == 2;
            }
        }

        return false;
    }

    public static boolean isNotEstimate() {

        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                // True when the estimate flag is 0. A logged-out state also gives false, not true.
                return logInUser.getIs_estimate() == 0;
            }
        }

        return false;
    }

    public static boolean hasYbzItemOne() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                // nullToEmpty turns a missing item list into an empty string, so the check gives
                // false instead of throwing.
                String ybz_three_item = StringUtils.nullToEmpty(logInUser.getYbz_three_item());
                // This is a substring test, so a value such as "13" passes both this check and
                // hasYbzItemThree.
                return ybz_three_item.contains("1");
            }
        }

        return false;
    }

    public static boolean hasYbzItemThree() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                String ybz_three_item = StringUtils.nullToEmpty(logInUser.getYbz_three_item());
                // Same substring test as hasYbzItemOne, looking for "3".
                return ybz_three_item.contains("3");
            }
        }

        return false;
    }

    public static boolean hasYbzItemTwo() {

        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                String ybz_three_item = StringUtils.nullToEmpty(logInUser.getYbz_three_item());
                // Substring test for "2" on the same field.
                return ybz_three_item.contains("2");
            }
        }

        return false;
    }

    public static boolean hasYbzItemFive() {

        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                String ybz_three_item = StringUtils.nullToEmpty(logInUser.getYbz_three_item());
                // Substring test for "5" on the same field.
                return ybz_three_item.contains("5");
            }
        }

        return false;
    }

    /**
     * 是否带附件
     */
    public static boolean hasEnclosure() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {

                // This and the following flag checks treat only 1 as true, and any other stored
                // value gives false.
                return logInUser.getOr_enclosure() == 1;
            }
        }

        return false;
    }


    public static boolean hasPlus() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {

                return logInUser.getOr_plus() == 1;
            }
        }

        return false;
    }

    public static boolean hasZsz() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {

                return logInUser.getOr_zsz() == 1;
            }
        }

        return false;
    }

    public static boolean isZszType() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {

                // Reads getZsz_type, a field separate from the getOr_zsz flag that hasZsz reads.
                return logInUser.getZsz_type() == 1;
            }
        }

        return false;
    }

    /**
     * 费控类型为3
     */
    public static boolean isCostControlFull() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                // The full level, value 3, which isCostControlLimited also accepts.
                return logInUser.getCost_control() == 3;
            }
        }

        return false;
    }

    public static boolean usesReimburse() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = ACT_Login.loadCurrentUser();

            if (logInUser != null) {
                return logInUser.getUse_reimburse() == 1;
            }
        }

        return false;
    }


    public static boolean hasWorkMeal() {
        if (MyApplication.isLogin) {
            // Loads the user through getLoginUser, which returns the same result as the direct
            // ACT_Login calls above.
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getWork_meal() == 1;
            }
        }

        return false;
    }

    /**
     * 有没有餐费支付
     */
    public static boolean hasMealPay () {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getMeal_pay() == 1;
            }
        }

        return false;
    }

    public static boolean hasDeptCard() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getDept_card() == 1;
            }
        }

        return false;
    }

    public static boolean hasDeptQrcode() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getOr_dept_qrcode() == 1;
            }
        }

        return false;
    }

    public static boolean hasSensational() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getSensationl() == 1;
            }
        }

        return false;
    }

    public static boolean paysForZhunshop() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            if (logInUser != null) {
                return logInUser.getPay_for_zhunshop() == 1;
            }
        }

        return false;
    }

    public static boolean isYbzReimbursement() {
        if (MyApplication.isLogin) {
            UserEntity logInUser = UserPrivilege.getLoginUser();

            // The string field is checked for null or empty first, so a missing value gives false.
            // Otherwise it must equal "1" exactly, so "01" or " 1" fail.
            if (logInUser != null && !TextUtils.isEmpty(logInUser.getYbz_is_reimbursement())) {
                return logInUser.getYbz_is_reimbursement().equals("1");
            }
        }

        return false;
    }


    public static boolean isYbzAppointee () {
        if (MyApplication.isLogin) {
            UserEntity logInUser = getLoginUser();

            if (logInUser != null && !TextUtils.isEmpty(logInUser.getYbz_appointee_item())) {
                // Same exact string check as isYbzReimbursement, applied to the appointee item.
                return logInUser.getYbz_appointee_item().equals("1");
            }
        }

        return false;
    }

    public static void refreshUserInfo() {
        // Does nothing when the user is not logged in, and no request is sent.
        if (MyApplication.isLogin) {

            // Captured by the callback below, which writes to it when the request succeeds.
            final PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getInstance());

            final TokenLoginRequest request = new TokenLoginRequest(new ResultCallback<UserEntity>() {

                @Override
                public void onSuccess(int code, UserEntity result) {
                    if (result != null) {

                        // Stores the phone under the key "DataBean", or an empty string if the
                        // phone is null. The token under "DataTitle" is written only when
                        // non-empty, so an empty token leaves the earlier value in place.
                        preferenceHelper.putString("DataBean", StringUtils.nullToEmpty(result.phone));
                        if (!TextUtils.isEmpty(result.token)) {
                            preferenceHelper.putString("DataTitle",
                                    StringUtils.nullToEmpty(result.token));
                        }

                        // Saves the returned user to the database with insertOrReplace after the
                        // preference writes.
                        MyApplication.initDataBase().insertOrReplace(UserEntity.class, result);

                    }
                }

                // Message, failure and error results are ignored, so a failed refresh writes
                // nothing.
                @Override
                public void onSuccessMessage(String response) {

                }

                @Override
                public void onFailure(String errorMsg) {

                }

                @Override
                public void onError(ApiError error) {

                }

            });

            // Starts the request with the static AppConstants.ACCESS_TOKEN, and results come back
            // through the callback above.
            request.loadUser(AppConstants.ACCESS_TOKEN);

        }
    }
}
