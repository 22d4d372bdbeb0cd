/*
 * Hooks that a downloader calls to report preparation, cancellation checks, progress and the final
 * result.
 */
package com.example.updateApk;

public interface DownloadCallback {
	void onDownloadPreare();

	boolean onCancel();

	void onCompleted(boolean isComplate, String message);

	void onChangeProgress(int value);
}
