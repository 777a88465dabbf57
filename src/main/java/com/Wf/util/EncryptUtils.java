/*
 * Loads an X.509 RSA public key from a stream and encrypts bytes with PKCS#1 v1.5 padding.
 * loadPublicKey produces the PublicKey that encryptData needs. encryptData splits the input into
 * chunks that fit one RSA block and concatenates the ciphertexts, each as long as the modulus in
 * bytes.
 */
package com.Wf.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（R.raw.pub 中的公钥）
 */
public class EncryptUtils {
    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 从输入流读取公钥并关闭流。支持 PEM 文本（"-----BEGIN PUBLIC KEY-----"）、
     * 纯 Base64 文本和 DER 二进制三种 X.509 格式。
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Reads the whole stream into memory. The stream is closed even if reading fails.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            data = out.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // DER 以 SEQUENCE 标记 0x30 开头，否则按文本处理
        byte[] keyBytes;
        // An empty stream takes the text branch, decodes to no bytes and makes generatePublic
        // throw.
        if (data.length > 0 && data[0] == 0x30) {
            keyBytes = data;
        } else {
            // Removes armor lines such as BEGIN/END PUBLIC KEY and all whitespace, leaving only
            // the Base64 body; malformed Base64 makes decode throw.
            String text = new String(data, StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "")
                    .replaceAll("\\s", "");
            keyBytes = Base64.decode(text, Base64.DEFAULT);
        }
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * RSA/ECB/PKCS1Padding 加密。数据超过一块（密钥字节数-11）时分段加密，密文按顺序拼接。
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A PKCS#1 v1.5 block carries at most the modulus byte length minus 11. Example: a
        // 2048-bit key gives 256 - 11 = 245, so 500 bytes become 3 blocks and 768 ciphertext
        // bytes. A key that is not an RSAPublicKey fails the cast.
        int blockSize = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8 - 11;
        // Data that fits one block, including empty data, is encrypted in a single call.
        if (data.length <= blockSize) {
            return cipher.doFinal(data);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            // Each doFinal resets the cipher for the next chunk. The last chunk may be shorter
            // than blockSize.
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
