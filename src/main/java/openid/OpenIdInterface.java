package openid;

import android.os.IInterface;

/** The device OpenID service's interface (com.heytap.openid.IOpenID), as AIDL generates it. */
public interface OpenIdInterface extends IInterface {
}
