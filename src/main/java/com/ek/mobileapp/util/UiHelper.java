package com.ek.mobileapp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.lib.util.Logger;
import com.ek.mobileapp.AppResources;
import com.ek.mobileapp.MainApplication;
import com.ek.mobilepatient.R;

import java.io.File;
import java.util.List;

/**
 * Alongside the dialog, toast and image helpers, instances act as chain entries holding an
 * interned string, its characters, a stored code and the next entry.
 */
public class UiHelper {

	public final String value;

	public final char[] chars;

	public UiHelper next;

	public final int code;

	/**
	 * Create a new entry holding an interned substring.
	 * 
	 * @param string
	 *            The string holding the value
	 * @param offset
	 *            The offset within the string where the value starts
	 * @param length
	 *            The number of characters to take
	 * @param hashCode
	 *            The code stored with this entry
	 * @param next
	 *            The next entry in this chain
	 */
	public UiHelper(String string, int offset, int length, int hashCode,
			UiHelper next) {
		// Takes the characters from offset up to offset + length. For example, offset 2 and length
		// 3 of "abcdef" give "cde". Out-of-range values throw.
		value = string.substring(offset, offset + length).intern();
		chars = value.toCharArray();
		this.next = next;
		code = hashCode;
	}

	/**
	 * Create a new entry holding an interned copy of the characters.
	 * 
	 * @param chars
	 *            The array of characters containing the value
	 * @param offset
	 *            The offset within the array where the value starts
	 * @param length
	 *            The number of characters to take
	 * @param hashCode
	 *            The code stored with this entry
	 * @param next
	 *            The next entry in this chain.
	 */
	public UiHelper(final char[] chars, final int offset, final int length,
			final int hashCode, final UiHelper next) {
		// Copies the range so that later changes to the caller's array do not alter this entry.
		this.chars = new char[length];
		System.arraycopy(chars, offset, this.chars, 0, length);
		value = (new String(this.chars)).intern();
		this.next = next;
		code = hashCode;
	}

	/**
	 * 创建带有确定和取消按钮的对话框
	 * 
	 * @param context
	 *            要显示Dialog的上下文对象
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param callback
	 *            dialog的响应事件监听器
	 */
	public static Dialog createConfirmDialog(Context context, String title, String message, DialogCallback callback) {
		// The "确定" label and ConfirmListener sit on the negative slot, while "取消" and
		// CancelListener sit on the positive slot. Move each label together with its listener.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
			.setTitle(title)
			.setIcon(AppResources.dialogIcon)
			.setNegativeButton("确定", new ConfirmListener(callback))
			.setPositiveButton("取消", new CancelListener(callback));
		// With an empty message, the dialog shows only a title.
		if (!StringUtil.isEmpty(message))
			dialog.setMessage(message);
		return dialog.create();
	}
	
	public static void startAppInit(Activity instance) {
		// The activity's application must be a MainApplication, or this cast throws.
		MainApplication applicationInstance = (MainApplication) instance.getApplication();
		AppInitTask uiThreadInit = new AppInitTask(applicationInstance);
		new AppInitThread(applicationInstance, uiThreadInit).start();
	}

	public static void showToastOnUiThread(Activity activity, String msg) {
		// A null activity or an empty message is ignored silently.
		if (activity == null || TextUtils.isEmpty(msg))
			return;
		Application app = activity.getApplication();
		Runnable r = new ToastTask(app,msg);
		// Posted to the UI thread so this method can be called from background threads.
		activity.runOnUiThread(r);
	}

	/**
	 * Show a short toast message on the specified context
	 */
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 加载用户头像
	 */
	public static void loadUserFace(ImageView image, String faceURL) {
		String msgLoadImgError = image.getContext().getString(R.string.msg_load_userface_fail);
		// Empty URLs and URLs ending in "portrait.gif" get the bundled default face without any
		// download.
		if (StringUtil.isEmpty(faceURL) || faceURL.endsWith("portrait.gif")) {
			Bitmap bmp = BitmapFactory.decodeResource(image.getResources(), R.drawable.widget_dface);//无法识别头像时，默认头像
			image.setImageBitmap(bmp);
		} else {
			// 先判断缓存中是否存在
			String imgName = Logger.getFileName(faceURL);
			String filePath = image.getContext().getFilesDir() + File.separator + imgName;
			File file = new File(filePath);
			if (file.exists()) {
				Bitmap bmp = Logger.getBitmap(image.getContext(), imgName);
				image.setImageBitmap(bmp);
			} else {
				String msgLoadImgFail = image.getContext().getString(R.string.msg_load_image_fail);
				// Falls back to the general image failure text if the face-specific string is
				// empty.
				if (StringUtil.isEmpty(msgLoadImgError))
					msgLoadImgError = msgLoadImgFail;
				ImageDownloadCallback downloadCallback = new ImageDownloadCallback(image, imgName, msgLoadImgError);
				ImageDownloadThread downloadThread = new ImageDownloadThread(null, faceURL, downloadCallback);
				downloadThread.start();
			}// end else
		}//end else
	}

	/**
	 * 显示短暂提示消息(toast)
	 * @param context - 显示toast的上下文对象
	 * @param message - toast的message
	 */
	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 判断服务是否开启
	 */
	public static boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Only up to 30 running services are examined, so a match beyond that returns false.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
		if (serviceList.size() > 0) {
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).service.getClassName().equals(className)) {
					isRunning = true;
					break;
				}
			}
		}
		return isRunning;
	}

}
