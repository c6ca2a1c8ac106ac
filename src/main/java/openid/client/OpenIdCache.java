package openid.client;

import app.launcher.tasks.PairActionRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.c0_2;
import com.facebook.ads.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import openid.OpenIdInterface;
import openid.OpenIdProxy;
import threads.ThreadHandler;

/**
 * Depending on the constructor, the fields hold either the OpenID service state
 * (binder, package name, signature, lock, connection) or the shared preference caches.
 */
public final class OpenIdCache {
    public static OpenIdCache instance;
    public Object prefsCache;
    public Object appContext;
    public Object handler;
    public final Object lock;
    public final Object dirtyFlags;

    /**
     * Service-state form: appContext caches the package name, handler the signature hash,
     * prefsCache the bound interface, and dirtyFlags the connection whose callbacks fill this
     * instance.
     */
    public OpenIdCache() {
        this.prefsCache = null;
        this.appContext = null;
        this.handler = null;
        this.lock = new Object();
        this.dirtyFlags = new OpenIdServiceConnection(this);
    }

    /**
     * Preferences form: prefsCache maps file name to SharedPreferences, lock maps file name to its
     * shared Editor, and dirtyFlags maps file name to 0 for each file written.
     */
    public OpenIdCache(Context context) {
        HandlerThread handlerThread = new HandlerThread("prefs_thread");
        this.prefsCache = new HashMap();
        this.lock = new HashMap();
        this.dirtyFlags = new HashMap();
        this.appContext = context.getApplicationContext();
        // The thread must be started before getLooper(), which waits for the looper to exist.
        handlerThread.start();
        this.handler = new ThreadHandler(handlerThread.getLooper(), 1);
    }

    /**
     * Package "a.b" gives "a.b_preferences".
     */
    public static String getDefaultPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Only queues the value on the editor; nothing is saved until a commit. Other types, and null,
     * are silently ignored.
     */
    public static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
            return;
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
            return;
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
            return;
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
            return;
        }
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
            return;
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    /**
     * Not synchronized, so it should only be called from one thread. The application context keeps
     * the singleton from holding an Activity.
     */
    public static OpenIdCache getInstance(Context context) {
        if (instance == null) {
            instance = new OpenIdCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Commits the file's shared editor, posting the commit to the preferences thread when called
     * on the main thread.
     */
    public void applyEditor(String prefsName) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            editor.commit();
        } else {
            ((ThreadHandler) handler).post(new e(editor, 2));
        }
    }

    // Asks the OpenID service for the OUID, identifying the caller by package name and SHA1 of its signature
    public final String getOuid(Context context) throws RemoteException {
        Signature[] signatureArr;
        String strSubstring;
        // The package name and signature hash are computed once and then reused from appContext
        // and handler.
        if (TextUtils.isEmpty((String) appContext)) {
            appContext = context.getPackageName();
        }
        if (TextUtils.isEmpty((String) handler)) {
            String str1 = (String) appContext;
            try {
                // Only the first signature is hashed.
                signatureArr = context.getPackageManager().getPackageInfo(str1, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                signatureArr = null;
            }
            if (signatureArr == null || signatureArr.length <= 0) {
                // A null hash is sent as a null string. Because it is still empty, it is
                // recomputed on the next call.
                strSubstring = null;
            } else {
                byte[] byteArray = signatureArr[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    strSubstring = null;
                    if (messageDigest != null) {
                        byte[] bArrDigest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : bArrDigest) {
                            // OR-ing in 256 forces three hex digits, so dropping the first one
                            // leaves two. Byte 0x0A gives "10a", then "0a". A 20-byte SHA1 digest
                            // becomes 40 characters.
                            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                        }
                        strSubstring = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                    strSubstring = null;
                }
            }
            this.handler = strSubstring;
        }
        // Precondition: the service must be connected through a binder proxy. A null or in-process
        // interface fails here.
        OpenIdProxy openIdProxy = (OpenIdProxy) ((OpenIdInterface) prefsCache);
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // The fields must be written in the order the service reads them: token, package,
            // signature hash, then the "OUID" request. The transaction code is 1.
            parcelObtain.writeInterfaceToken("com.heytap.openid.IOpenID");
            parcelObtain.writeString((String) appContext);
            parcelObtain.writeString((String) handler);
            parcelObtain.writeString("OUID");
            openIdProxy.remote.transact(1, parcelObtain, parcelObtain2, 0);
            // Rethrows an exception reported by the service before the result is read.
            parcelObtain2.readException();
            String string = parcelObtain2.readString();
            // Null and empty results both become "".
            return TextUtils.isEmpty(string) ? "" : string;
        } finally {
            // The finally block recycles both parcels, even when transact throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    /**
     * Each file is opened once in mode 0 (MODE_PRIVATE) and cached by name. The same applies to
     * getInt and getString.
     */
    public final boolean getBoolean(String str, String str2, boolean z) {
        HashMap hashMap = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) hashMap.get(str);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(str, Context.MODE_PRIVATE);
            hashMap.put(str, sharedPreferences);
        }
        return sharedPreferences.getBoolean(str2, z);
    }

    /**
     * One editor per file is reused. Edits queued without a commit stay pending until any later
     * commit on that file.
     */
    public final SharedPreferences.Editor getEditor(String str) {
        HashMap hashMap = (HashMap) lock;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) hashMap.get(str);
        if (editor == null) {
            HashMap hashMap2 = (HashMap) prefsCache;
            SharedPreferences sharedPreferences = (SharedPreferences) hashMap2.get(str);
            if (sharedPreferences == null) {
                sharedPreferences = ((Context) appContext).getSharedPreferences(str, Context.MODE_PRIVATE);
                hashMap2.put(str, sharedPreferences);
            }
            editor = sharedPreferences.edit();
            hashMap.put(str, editor);
        }
        return editor;
    }

    public int getInt(int i, String str, String str2) {
        HashMap hashMap = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) hashMap.get(str);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(str, Context.MODE_PRIVATE);
            hashMap.put(str, sharedPreferences);
        }
        return sharedPreferences.getInt(str2, i);
    }

    public String getString(String str, String str2, String str3) {
        HashMap hashMap = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) hashMap.get(str);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(str, Context.MODE_PRIVATE);
            hashMap.put(str, sharedPreferences);
        }
        return sharedPreferences.getString(str2, str3);
    }

    /**
     * Unsupported value types skip the put but still commit whatever is pending. Commit errors off
     * the main thread are swallowed.
     */
    public final void putAndCommit(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            try {
                editor.commit();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        ((ThreadHandler) handler).post(new c0_2(editor, 8));
    }

    public final void putBoolean(String str, String str2, boolean z) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        putAndCommit(editor, str2, z);
    }

    /**
     * Not committed. It is persisted only by a later commit on the same file.
     */
    public final void queueInt(int i, String str, String str2) {
        putValue(getEditor(str), str2, i);
    }

    public final void putInt(int i, String str, String str2) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        putAndCommit(editor, str2, i);
    }

    public final void putLong(long j, String str, String str2) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        putAndCommit(editor, str2, j);
    }

    /**
     * Writes to the fixed launcher preferences file without committing.
     */
    public final void putLauncherValue(String str, String str2) {
        putValue(getEditor("com.welrovan.oreo_preferences"), str, str2);
    }

    public final void putString(String str, String str2, String str3) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        putAndCommit(editor, str2, str3);
    }

    public final void putStringSet(String str, String str2, HashSet hashSet) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        putAndCommit(editor, str2, hashSet);
    }

    /**
     * Always posted to the preferences thread, even when called off the main thread.
     */
    public final void removeAsync(String str, String str2) {
        SharedPreferences.Editor editor = getEditor(str);
        ((HashMap) dirtyFlags).put(str, 0);
        ((ThreadHandler) handler).post(new PairActionRunnable(3, editor, str2));
    }

    /**
     * The removal stays pending until the next commit on this file.
     */
    public final void removeWithoutCommit(String str, String str2) {
        getEditor(str).remove(str2);
    }
}
