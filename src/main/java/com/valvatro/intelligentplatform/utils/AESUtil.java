/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and carries the ciphertext
 * as Base64 text. All methods share the static key and IV, and constructing an instance with a key
 * replaces the key for every later call. encryptOS and decryptOS use the key bytes as they are and
 * mark ciphertext with an "idp_" prefix. encrypt and decrypt first pad or cut the key to 16
 * characters and add no prefix, so text must be decrypted by the method of the same pair. Failures
 * are caught and turned into null.
 */
package com.valvatro.intelligentplatform.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具包
 *
 */
public class AESUtil {

    /**
     * Static, so it is shared by all callers; its byte length must be a valid AES key length for
     * the OS pair, otherwise init throws and the method returns null.
     */
    private static String sKey = "YOUR_AES_KEY_16B";
    private static String ivParameter = "YOUR_AES_IV_16BY";
    private static final String AES = "AES";
    // CBC/PKCS5Padding
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "UTF-8";


    /**
     * Replaces the static key for the whole process, not just for this instance.
     */
    public AESUtil(String sKey) {
        AESUtil.sKey = sKey;
    }

    public AESUtil(){

    }
    /**
     * OS加密
     *
     * @param encData 需要加密的内容
     * @return
     */
    public static String encryptOS(String encData) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER); // 创建密码器
            byte[] byteContent = sKey.getBytes(); // 加密密钥
            // The raw key bytes are used without padding, unlike encrypt.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byteContent, AES),
                    new IvParameterSpec(ivParameter.getBytes())); // 初始化为加密模式的密码器
            byte[] result = cipher.doFinal(encData.getBytes(CHARSET)); // 加密

            String originKey = "idp_";
            // The DEFAULT flag wraps long output and ends it with a line break, which
            // Base64.decode accepts.
            return originKey + Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptOS(String encStr) {
        try {
            // Only text with the prefix plus more than 16 characters is decrypted; anything else,
            // plain text included, is returned unchanged. A null argument throws inside the try
            // and yields null.
            if(encStr.startsWith("idp_") && encStr.length() > "idp_".length() +16){
                String realText = encStr.substring("idp_".length());
                // The key is read as ASCII here but as default-charset bytes in encryptOS. These
                // match for ASCII keys.
                byte[] raw = sKey.getBytes("ASCII");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
                Cipher cipher = Cipher.getInstance(CIPHER);
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));
                byte[] original = cipher.doFinal(Base64.decode(realText, Base64.DEFAULT));
                return new String(original, CHARSET);
            }else {
                return encStr;
            }
        } catch (Exception e) {
            return null;
        }
    }


    public static String encrypt(String encStr) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER); // 创建密码器
            // 密钥补齐或截取为16位
            byte[] byteContent = get16Key(sKey).getBytes();// 加密密钥
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byteContent, AES),
                    new IvParameterSpec(ivParameter.getBytes())); // 初始化为加密模式的密码器
            byte[] result = cipher.doFinal(encStr.getBytes(CHARSET));

            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String decStr) {
        try {
            // Must apply the same 16-character padding as encrypt so both sides derive the same
            // key.
            byte[] raw = get16Key(sKey).getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));
            byte[] original = cipher.doFinal(Base64.decode(decStr, Base64.DEFAULT));
            return new String(original, CHARSET);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prints a round trip through both method pairs with timings. decryptOS on the unprefixed
     * input returns it unchanged, which the second decryption line shows.
     */
    public static void test() {
        String TestCont = "P@ssw0rd";
        System.out.println(TestCont + "  长度为" + TestCont.length());
        long time = System.currentTimeMillis();
        String enContent = encryptOS(TestCont);
        System.out.println("加密后的字串是：" + enContent + "长度为" + enContent.length());
        //加密
        String enStringBykey=encrypt(TestCont);
        System.out.println("enStringBykey:"+enStringBykey);

        time = System.currentTimeMillis() - time;
        System.out.println("加密耗时：" + time + "毫秒");
        System.out.println("-------------------------------------");
        time = System.currentTimeMillis();
        // 解密
        String deContent = decryptOS(enContent);
        String deContentIml = decryptOS(TestCont);
        System.out.println("解密后的字串是：" + deContent + "  长度为" + deContent.length());
        System.out.println("原密码解密:"+deContentIml);
        time = System.currentTimeMillis() - time;
        System.out.println("解密耗时：" + time + "毫秒");
        //解密
        String DeStringBykey=decrypt(enStringBykey);
        System.out.println("DeStringBykey:"+DeStringBykey);
    }

    private static String get16Key(String key) {
        // Pads with 'a' characters and then keeps the first 16. For example, "abc" becomes "abc"
        // followed by 13 'a's, and a 20-character key loses its last 4 characters.
        String tmpKey = key + "aaaaaaaaaaaaaaaa";
        tmpKey = tmpKey.substring(0, 16);
        return tmpKey;
    }
}
