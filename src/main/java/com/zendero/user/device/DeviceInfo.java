/*
 * Static readers for device details from Build and the running process, plus an identifier that
 * falls back from the telephony device id to a stored value and finally to a random UUID saved for
 * reuse.
 */
package com.zendero.user.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.common.preference.PreferenceKey;
import com.zendero.user.common.preference.PreferenceStore;

import java.io.InvalidClassException;
import java.util.UUID;

/**
 * 获取设备信息
 */
public class DeviceInfo {

	/**
	 * 获取sdk版本
	 * 
	 * @return
	 */
	public static int getSdkVersion() {

		return Build.VERSION.SDK_INT;
	}


	/**
	 * 获取当前设备的唯一标识
	 *
	 * @param context
	 * @return
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission and may give no value, which triggers
		// the fallbacks below.
		String userId = tm.getDeviceId();
		if (ToastUtil.isEmpty(userId)) {
			userId = PreferenceStore.getPreferences().getString(PreferenceKey.DEVICE_IMEI.getKey(), (String) PreferenceKey.DEVICE_IMEI.getDefaultValue());
			if (ToastUtil.isEmpty(userId)) {
				// A random UUID is stored under DEVICE_IMEI so later calls return the same id; if
				// saving fails the error is only printed and this call still returns the new id.
				userId = UUID.randomUUID().toString();
				try {
					PreferenceStore.save(PreferenceKey.DEVICE_IMEI, userId, true);
				} catch (InvalidClassException e) {
					e.printStackTrace();
				}
			}
		}

		return userId;
	}

	/**
	 * 获取android系统版本
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机品牌
	 * 
	 * @return
	 */
	public static String getBrand() {
		return Build.BRAND;
	}
	/**
	 * 获取机型
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}
	/**
	 * 获取运行中的进程id
	 * 
	 * @return pid
	 */
	public static int getProcessId() {
		return android.os.Process.myPid();
	}

	public static String getReleaseVersion(){
		return  Build.VERSION.RELEASE;
	}


}
