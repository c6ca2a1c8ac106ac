/*
 * Checks a purchase's signed data against its base64 signature. It uses SHA1withRSA and an RSA
 * public key decoded from the base64 X.509 constant. Missing inputs give false. Key, algorithm or
 * base64 failures surface as IOException.
 */
package checks;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Purchase signature check against the app's licence key (RSA, SHA1withRSA, base64). The key is
 * the store's and is not in this tree, so no purchase verifies.
 */
public final class FileUtil {
    public static final String PUBLIC_KEY = "";

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        // Any empty input ends the check as not verified instead of throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes() uses the platform default charset, so the signature must cover the data
            // in that encoding.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad base64 (IllegalArgumentException) and key or algorithm errors are wrapped, so
            // callers handle a single checked type.
            throw new IOException("Invalid key or signature", e);
        }
    }
}
