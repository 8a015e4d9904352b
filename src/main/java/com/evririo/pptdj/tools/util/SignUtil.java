/*
 * Signs, verifies, encrypts and decrypts request text. RSA signing and verification go through
 * RSAUtils with the keys held in the two static fields. DES encryption and decryption take their
 * key by index from the string array resource R.array.test_signs. getRandomInt picks that index,
 * and toUrlGetValueJson or toUrlValueJsonHasParams encrypt a JSON string with it and emit the
 * URL-encoded ciphertext as Data and the index as R, so the receiver can look up the same key. Two
 * private helpers merge fields from a new BaseRequestValueInfo into a JSON string.
 */
package com.evririo.pptdj.tools.util;

import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.request.BaseRequestValueInfo;
import com.evririo.pptdj.tools.rsa.RSAUtils;

import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名工具类
 */
public class SignUtil {
    // RSA验签 公钥
    private static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1QRTKvqS0RO2fL9qZ+JZ9pIVmMlu6w5DKm709IG5KLrRqVJ33SiL/4vXWiFlctFWn1IHOJN55exOGUlHsf/eoUFcLwjpEI/uVU+lvwaaaqfIsKqXDlNkEkx03ntAZGiz0g/doI7GigzToOHUDOxvAIOeJXL5qaTOmGdesOZVC2pXYGKt7dyj3jcTNvkOxYBBKwI2wDwjjy5qc2sodTvzR9/bg3qVp7Nb9H+w2NdTzS4DIlOtN134hU4F6SEk0Iy1We8Ou7anSwPPLP+U2Xs5afWvoD/8jTNE/zNVRJc3zGtIIpbTAk5vVUyotCR/tJVnjPEnkg05kpZ929ziYBi9ywIDAQAB";
    // RSA签名 私钥
    private static String privateKey = "YOUR_RSA_PRIVATE_KEY";

    /**
     * RSA验签
     *
     * @param encodedData 待验签的数据
     * @param sign        签名内容
     * @return 验签结果
     */
    public static boolean rsaVerify(String encodedData, String sign) {
        // Any exception from RSAUtils.verify, such as a malformed signature or key, is printed and
        // leaves the result false, so a failure looks the same as a mismatch.
        boolean isVerify = false;
        try {
            // getBytes uses the platform default charset, so signer and verifier must encode the
            // text the same way.
            isVerify = RSAUtils.verify(encodedData.getBytes(), publicKey, sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVerify;
    }

    /**
     * 生成RSA签名
     *
     * @param content 待签名内容
     * @return 签名内容
     */
    public static String rsaSign(String content) {
        // On any exception the empty string is returned, never null.
        String sign = "";
        try {
            sign = RSAUtils.sign(content.getBytes(), privateKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * des加密
     *
     * @param content   未加密内容
     * @param randomint 随机key参数，用于从R.array.test_signs里获取真正key
     * @return 加密内容
     */
    public static String des(String content, int randomint) throws Exception {
        String[] signs =
                LocalApplication.getInstance().getResources()
                        .getStringArray(R.array.test_signs);
        // randomint must be a valid index into the array; getRandomInt yields 0 to 7, so the
        // resource needs at least eight entries, otherwise an ArrayIndexOutOfBoundsException
        // leaves this method uncaught.
        String key = signs[randomint];
        return DesUtil.encodeToKey(content, key.getBytes());
    }

    /**
     * des解密
     *
     * @param content   加密内容
     * @param randomint 随机key参数，用于从R.array.test_signs里获取真正key
     * @return 解密内容，失败时为空字符串
     */
    public static String decode(String content, int randomint) {
        String[] signs =
                LocalApplication.getInstance().getResources()
                        .getStringArray(R.array.test_signs);
        // The key lookup sits outside the try, so a bad index still throws here, while DES
        // failures inside the try only return the empty string.
        String key = signs[randomint];
        String result = "";
        try {
            result = DesUtil.decodeToKey(content, key.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成签名，当前始终返回空字符串
     *
     * @return 签名结果
     */
    public static String sign(String content, int signRandomCount,
                              int randomint) {
        return "";
    }

    /**
     * 随机生成解密key参数 获取0-7的随机数
     *
     * @return 随机的key_index
     */
    public static int getRandomInt() {
        // nextInt(8) returns 0 through 7 inclusive, matching the indices that des and decode read
        // from the key array.
        return new Random().nextInt(8);
    }


    /**
     * 增加基础请求参数
     */
    private static String handleWebBaseRequestValue(String reqJsonValue) {
        // Data stays null if the JSON constructor fails, which makes the method return "". If a
        // later put fails, the partly filled object is returned.
        JSONObject Data = null;
        BaseRequestValueInfo bvi = new BaseRequestValueInfo();
        try {
            Data = new JSONObject(reqJsonValue);
            Data.put("DeviceType", bvi.DeviceType);
            Data.put("Imei", bvi.Imei);
            Data.put("Channel", bvi.Channel);
            Data.put("ClientTimestamp", bvi.ClientTimestamp);
            Data.put("Ver", bvi.Ver);
            Data.put("PackageName", bvi.PackageName);
            Data.put("PackageType", bvi.PackageType);
            Data.put("AliDeviceId", bvi.AliDeviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Data == null ? "" : Data.toString();
    }

    /**
     * 增加基础请求参数(分享增加的基础信息)
     */
    private static String handleWebBaseRequestValueForShare(String reqJsonValue) {
        // Only DeviceType, Channel and Ver are added here, a subset of the fields in
        // handleWebBaseRequestValue.
        JSONObject Data = null;
        BaseRequestValueInfo bvi = new BaseRequestValueInfo();
        try {
            Data = new JSONObject(reqJsonValue);
            Data.put("DeviceType", bvi.DeviceType);
            Data.put("Channel", bvi.Channel);
            Data.put("Ver", bvi.Ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Data == null ? "" : Data.toString();
    }

    /**
     * BaseRequest方式 des加密
     *
     * @return 加密内容
     */
    public static String toUrlGetValueJson(String content) throws Exception {
        // The same index picks the DES key and is sent as R. For example, randomint 3 gives
        // "?Data=<encoded ciphertext>&R=3", and the receiver decrypts with entry 3.
        int randomint = getRandomInt();
        String enContent = des(content, randomint);
        // 此处对加密内容进行URL转码
        return "?Data=" + URLEncoder.encode(enContent, "UTF-8") + "&R="
                + randomint;
    }

    /**
     * Same output as toUrlGetValueJson except that it starts with '&', for appending to a URL that
     * already has a query string.
     */
    public static String toUrlValueJsonHasParams(String content)
            throws Exception {
        int randomint = getRandomInt();
        String enContent = des(content, randomint);
        return "&Data=" + URLEncoder.encode(enContent, "UTF-8") + "&R="
                + randomint;
    }

}
