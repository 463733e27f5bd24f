package com.calvilin.spidermanroleamong22.inapp;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that purchase data was signed by the store: signature is the base64 SHA1withRSA
 * signature of signedData under the base64 X.509 RSA public key.
 */
public class Security {

    /**
     * True only when the signature verifies; an empty argument or a signature that is not valid
     * base64 gives false, and a key that can't be decoded throws IOException.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Empty data, key or signature is rejected before any decoding, so none of these ever
        // throws.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            // Bad base64 or a key that fails to parse throws IOException, unlike the signature
            // failures below, which give false.
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key: " + e);
        }
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes() uses the platform default charset (UTF-8 on Android), and the signature
            // must cover exactly these bytes.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (GeneralSecurityException e) {
            // A signature of the wrong length for the key fails here and gives false.
            return false;
        }
    }
}
