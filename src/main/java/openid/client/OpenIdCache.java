/*
 * Caches SharedPreferences and editors by preference name, and also asks a bound OpenID service
 * for an OUID; the two constructors give the shared fields different types, so an instance serves
 * only one of these roles. Reads open a preference file once and keep it in a map. Every write for
 * a name goes through one cached editor. Commits run on the calling thread unless it is the main
 * thread, in which case they are posted to a background HandlerThread. getOuid sends the package
 * name and signature hash over the binder that OpenIdServiceConnection stores in prefsCache.
 */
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
    /**
     * Created on the first getInstance call from the application context, and returned unchanged
     * after that.
     */
    public static OpenIdCache instance;
    /**
     * Map from preference name to SharedPreferences in the Context role, or the OpenIdInterface
     * written by the service connection (null after a disconnect) in the service role.
     */
    public Object prefsCache;
    /**
     * Application context in the Context role, or the caller's package name, which getOuid fills
     * in on its first call.
     */
    public Object appContext;
    /**
     * ThreadHandler on "prefs_thread" in the Context role, or the cached SHA1 hex of the caller's
     * signature in the service role.
     */
    public Object handler;
    /**
     * Monitor that the connection notifies on connect in the service role, or a map from
     * preference name to its single cached editor in the Context role.
     */
    public final Object lock;
    /**
     * Holds the service connection, or a map in which each put and remove method records the
     * preference name with value 0.
     */
    public final Object dirtyFlags;

    public OpenIdCache() {
        this.prefsCache = null;
        this.appContext = null;
        this.handler = null;
        this.lock = new Object();
        // The connection keeps a reference back to this instance so it can publish the binder and
        // notify lock.
        this.dirtyFlags = new OpenIdServiceConnection(this);
    }

    public OpenIdCache(Context context) {
        HandlerThread handlerThread = new HandlerThread("prefs_thread");
        this.prefsCache = new HashMap();
        this.lock = new HashMap();
        this.dirtyFlags = new HashMap();
        this.appContext = context.getApplicationContext();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        this.handler = new ThreadHandler(handlerThread.getLooper(), 1);
    }

    /**
     * For package "a.b" this gives "a.b_preferences", the name Android uses for an app's default
     * preferences.
     */
    public static String getDefaultPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Only stages the value without committing. Types outside the six handled, such as Double, are
     * silently dropped, and a Set must contain only Strings.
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

    public static OpenIdCache getInstance(Context context) {
        if (instance == null) {
            instance = new OpenIdCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Commits whatever the cached editor for this name has staged, for example values from
     * queueInt or removeWithoutCommit.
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
        Signature[] signatures;
        String signatureHash;
        // The package name is resolved once and reused on later calls.
        if (TextUtils.isEmpty((String) appContext)) {
            appContext = context.getPackageName();
        }
        // The signature hash is computed once and cached. If no signature is found, null is
        // cached, so the lookup is tried again on the next call.
        if (TextUtils.isEmpty((String) handler)) {
            String packageName = (String) appContext;
            try {
                // Only the first signature is hashed.
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                signatures = null;
            }
            if (signatures == null || signatures.length <= 0) {
                signatureHash = null;
            } else {
                byte[] signatureBytes = signatures[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    signatureHash = null;
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(signatureBytes);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // Maps each byte to exactly two lowercase hex digits. For -1, 255|256
                            // = 0x1ff gives "ff", and for 10, 266 = 0x10a gives "0a", so a 20-byte
                            // digest yields 40 characters.
                            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                        }
                        signatureHash = sb.toString();
                    }
                } catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                    signatureHash = null;
                }
            }
            this.handler = signatureHash;
        }
        // Relies on the interface that OpenIdServiceConnection.onServiceConnected stored in
        // prefsCache.
        OpenIdProxy openIdProxy = (OpenIdProxy) ((OpenIdInterface) prefsCache);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The service reads the fields in this order: interface token, package name, signature
            // hash, then the "OUID" id type.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString((String) appContext);
            data.writeString((String) handler);
            data.writeString("OUID");
            // Transaction code 1 with flags 0 is a blocking call that returns once the reply
            // parcel is filled.
            openIdProxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote before its result.
            reply.readException();
            String ouid = reply.readString();
            // A null or empty reply becomes "", so callers never receive null.
            return TextUtils.isEmpty(ouid) ? "" : ouid;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean getBoolean(String prefsName, String key, boolean defaultValue) {
        HashMap prefsByName = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) prefsByName.get(prefsName);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefsByName.put(prefsName, sharedPreferences);
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Keeping one editor per name lets staged edits from several calls build up until a single
     * commit writes them together.
     */
    public final SharedPreferences.Editor getEditor(String prefsName) {
        HashMap editors = (HashMap) lock;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) editors.get(prefsName);
        if (editor == null) {
            HashMap prefsByName = (HashMap) prefsCache;
            SharedPreferences sharedPreferences = (SharedPreferences) prefsByName.get(prefsName);
            if (sharedPreferences == null) {
                sharedPreferences = ((Context) appContext).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                prefsByName.put(prefsName, sharedPreferences);
            }
            editor = sharedPreferences.edit();
            editors.put(prefsName, editor);
        }
        return editor;
    }

    public int getInt(int defaultValue, String prefsName, String key) {
        HashMap prefsByName = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) prefsByName.get(prefsName);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefsByName.put(prefsName, sharedPreferences);
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String prefsName, String key, String defaultValue) {
        HashMap prefsByName = (HashMap) prefsCache;
        SharedPreferences sharedPreferences = (SharedPreferences) prefsByName.get(prefsName);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) appContext).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefsByName.put(prefsName, sharedPreferences);
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Uses the same type dispatch as putValue, then commits. A failing commit off the main thread
     * is swallowed. On the main thread the editor is posted to the background handler instead.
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

    public final void putBoolean(String prefsName, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        putAndCommit(editor, key, value);
    }

    /**
     * Stages only, so the value is written by the next commit on this name's editor.
     */
    public final void queueInt(int value, String prefsName, String key) {
        putValue(getEditor(prefsName), key, value);
    }

    public final void putInt(int value, String prefsName, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        putAndCommit(editor, key, value);
    }

    public final void putLong(long value, String prefsName, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        putAndCommit(editor, key, value);
    }

    /**
     * Targets one fixed preference name and stages the value without committing.
     */
    public final void putLauncherValue(String key, String value) {
        putValue(getEditor("com.welrovan.oreo_preferences"), key, value);
    }

    public final void putString(String prefsName, String key, String value) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        putAndCommit(editor, key, value);
    }

    public final void putStringSet(String prefsName, String key, HashSet values) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        putAndCommit(editor, key, values);
    }

    /**
     * Staging and committing are left to a runnable on the background thread, which receives the
     * editor and key.
     */
    public final void removeAsync(String prefsName, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap) dirtyFlags).put(prefsName, 0);
        ((ThreadHandler) handler).post(new PairActionRunnable(3, editor, key));
    }

    /**
     * The removal takes effect only when this name's editor is later committed.
     */
    public final void removeWithoutCommit(String prefsName, String key) {
        getEditor(prefsName).remove(key);
    }
}
