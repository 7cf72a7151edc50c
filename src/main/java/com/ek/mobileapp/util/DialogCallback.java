/*
 * ConfirmListener calls onConfirm and CancelListener calls onCancel, one per dialog button.
 */
package com.ek.mobileapp.util;

/**
 * 确认对话框的响应
 */
public interface DialogCallback {

	void onConfirm();

	void onCancel();
}
