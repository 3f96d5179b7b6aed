/*
 * Static helpers shared across the app. They cover string storage in the "rune" SharedPreferences
 * file and a single progress dialog guarded by a flag. They also include a shared Handler that
 * passes messages to one listener, with a delayed send that cancels earlier pending messages of
 * the same id. The rest are file helpers for age-based cache cleanup, wiping the app's data
 * directory and recursive deletion, plus a date trimmer.
 */
package com.fenvorix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Rune {

	/**
	 * Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000, which fits in an int.
	 */
	static final int MAXFILEAGE = 1000 * 60 * 60 * 24 * 7;
	public static Context context;
	public interface HandlerListener {
		public void onHandleMessage(Message message);
	}

	public static void saveData(Context context, String key, String value) {
		SharedPreferences sharedPref = context.getSharedPreferences("rune",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putString(key, value);
		// commit writes synchronously before returning.
		editor.commit();
	}

	public static String loadData(Context context, String key) {
		SharedPreferences sharedPref = context.getSharedPreferences("rune",
				Context.MODE_PRIVATE);

		// A missing key yields an empty string rather than null.
		return sharedPref.getString(key, "");
	}

	public static ProgressDialog progressDialog;
	public static String progressDialogMsg;
	public static boolean isProgressDialogShow;
	
	public static void showProgressDialog(Context context, String msg,
			boolean isCancel) {
		// While a dialog is shown, further calls are ignored until hideProgressDialog clears the
		// flag.
		if (isProgressDialogShow) {
			return;
		}
		
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		progressDialog.setMessage(msg);
		if (!isCancel) {
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
		isProgressDialogShow = true;
	}

	public static void showProgressDialog(Context context, String msg) {
		showProgressDialog(context, msg, false);
	}

	public static void showProgressDialog(Context context) {
		showProgressDialog(context, "데이터 로딩 중입니다.", false);
	}

	public static void hideProgressDialog() {
		// The flag is cleared before dismiss, so a dismiss that throws still lets the next show go
		// through.
		isProgressDialogShow = false;
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that first loads Rune, which
	 * therefore has to be a looper thread such as the main thread.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (handlerListener != null) {
				handlerListener.onHandleMessage(msg);
			}
			super.handleMessage(msg);
		}
	};

	private static HandlerListener handlerListener;

	/**
	 * Only one listener is kept; a new one replaces the previous one.
	 */
	public static void setOnHandlerListener(HandlerListener listener) {
		if (handlerListener != null) {
			handlerListener = null;
		}
		handlerListener = listener;
	}

	/**
	 * Debounces by id. Sending id 5 with a 500 ms delay at 0 ms and again at 300 ms gives a single
	 * delivery at 800 ms.
	 */
	public static void sendHandlerMessage(int id, long delay) {
		removeHandlerMessage(id);
		if (handler != null) {
			handler.sendEmptyMessageDelayed(id, delay);
		}
	}

	private static void removeHandlerMessage(int id) {
		if (handler != null) {
			handler.removeMessages(id);
		}
	}
    public static void clearCacheFile(String cachePath) {
        File dir = new File(cachePath);
        if (!dir.exists()) {
            return;
        }
        final File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Only top-level entries older than seven days are deleted; File.delete fails on a
        // non-empty directory, so such directories remain.
        for (final File f : files) {
            final Long fileAge = f.lastModified();
            if (fileAge + MAXFILEAGE < System.currentTimeMillis()) {
                f.delete();
            }
        }
    }
    /**
     * Cuts a "yyyy-MM-dd HH:mm" string down to "yyyy-MM-dd". Null or empty input, and text that
     * fails to parse, are returned unchanged.
     */
    public static String getDate(String date) {

        if (TextUtils.isEmpty(date)) {
            return date;
        }
        SimpleDateFormat old_date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date oldDate= new java.util.Date();

        try {
        	oldDate = old_date.parse(date);
        	long oldTime = oldDate.getTime();

    		Date afterDate = new Date(oldTime);
    		SimpleDateFormat newDate = new SimpleDateFormat("yyyy-MM-dd");

    		return newDate.format(afterDate);

        } catch (ParseException e) {
			return date;
        }
    }
	/**
	 * Deletes everything in the app's data directory (the parent of the cache directory) except
	 * lib and shared_prefs, so stored preferences survive.
	 */
	public static void clearApplicationCacheData(Context context) {

        File cacheDirectory = context.getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib") && !fileName.equals("shared_prefs")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");
                }
            }
        }

	}

    /**
     * Deletes depth-first, children before their directory, and returns false at the first child
     * that cannot be deleted, leaving the remaining entries in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


}
