/*
 * Checks purchase signature verification with a freshly generated RSA key pair. Only the untouched
 * data under the signing key passes, and a key that can't be decoded throws.
 */
package com.calvilin.spidermanroleamong22.inapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private static final String DATA = "{\"productId\":\"iap.spiderman.1\",\"purchaseState\":1}";

    @Test
    public void onlyAnUntamperedSignatureUnderItsOwnKeyVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(DATA.getBytes());
        // Encoded without line breaks; Security's DEFAULT decoding accepts this form.
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(key, DATA, signature));
        // Changing each 1 to 2 alters the signed bytes, so verification fails.
        assertFalse(Security.verifyPurchase(key, DATA.replace('1', '2'), signature));
        // The app's own key differs from the generated one.
        assertFalse(Security.verifyPurchase(Config.BASE64, DATA, signature));
        assertFalse(Security.verifyPurchase(key, "", signature));
        // '*' is not a base64 character, so decoding fails and gives false instead of throwing.
        assertFalse(Security.verifyPurchase(key, DATA, "not*base64"));
    }

    @Test(expected = IOException.class)
    public void aKeyThatCannotBeDecodedThrows() throws IOException {
        // This is well-formed base64 whose bytes are no X.509 key, so key parsing fails and
        // becomes IOException.
        Security.verifyPurchase("bm90IGEga2V5", DATA, "c2lnbmF0dXJl");
    }
}
