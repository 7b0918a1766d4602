/*
 * Answers WebView file-upload requests by saving the page's callback and opening the system
 * chooser for any openable content through the Activity, with request code REQUEST_CODE. The three
 * legacy open methods store a single-Uri callback in uploadMessage, while onShowFileChooser stores
 * a multi-Uri callback in uploadMessageLollipop. Nothing here calls either callback, so the
 * Activity's result handling has to deliver the picked Uri to whichever one is set.
 */
package com.zendero.user.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页中的文件上传请求，统一打开系统文件选择器
 */
public class FileChooserClient extends WebChromeClient{
  private Activity activity;
  /**
   * Activity针对WebView的请求ID
   */
  public static final int REQUEST_CODE=1;
  /**
   * 单个文件的选择回调
   */
  public ValueCallback<Uri> uploadMessage;
  /**
   * 多个文件的选择回调
   */
  public ValueCallback<Uri[]> uploadMessageLollipop;

  public FileChooserClient(Activity activity) {
    this.activity=activity;
  }

  /**
   * 打开文件选择器
   * @param uploadMsg
   */
  public void openLegacyChooser(ValueCallback<Uri> uploadMsg) {
    this.uploadMessage=uploadMsg;
    launchFileChooser();
  }

  /**
   * 打开文件选择器，忽略文件类型
   * @param uploadMsg
   * @param acceptType
   */
  public void openLegacyChooserWithType(ValueCallback uploadMsg, String acceptType){
    this.uploadMessage=uploadMsg;
    launchFileChooser();
  }

  /**
   * 打开文件选择器，忽略文件类型和拍摄参数
   * @param uploadMsg
   * @param acceptType
   * @param capture
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
    this.uploadMessage=uploadMsg;
    launchFileChooser();
  }

  /**
   * 网页请求选择文件时调用，忽略fileChooserParams
   * @param webView
   *      发起请求的WebView
   * @param filePathCallback
   *      选择结果的回调
   * @param fileChooserParams
   *      选择器参数
   * @return
   */
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                   FileChooserParams fileChooserParams) {
    // Replaces any callback stored by an earlier request, so only the latest one can receive the
    // result.
    uploadMessageLollipop = filePathCallback;
    launchFileChooser();
    // Returning true tells WebView the request is handled and that filePathCallback will be called
    // later.
    return true;
  }

  /**
   * 打开选择器
   */
  private void launchFileChooser() {
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("*/*");
    // createChooser makes the system show the app picker, titled "File Chooser", on every request.
    activity.startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            REQUEST_CODE);
  }
}
