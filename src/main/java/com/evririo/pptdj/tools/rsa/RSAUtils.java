/*
 * Signs bytes and checks signatures with RSA over SHA-1, taking keys as Base64 text: a PKCS#8
 * private key for signing and an X.509 public key for checking. Each call decodes its key and
 * creates its own Signature object, so no state is shared between calls.
 */
package com.evririo.pptdj.tools.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA 签名与验签，密钥和签名均为 Base64
 */
public class RSAUtils {

    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    public static String sign(byte[] data, String privateKey) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec));
        signature.update(data);
        // NO_WRAP keeps the signature on a single line; verify decodes with DEFAULT, which accepts
        // the text with or without line breaks.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(keySpec));
        signature.update(data);
        // A signature that does not match returns false, while a malformed key or malformed Base64
        // throws instead.
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
