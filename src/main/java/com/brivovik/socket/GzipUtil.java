/*
 * Unpacks gzip data and builds binary message frames. decompress(byte[]) wraps the bytes in
 * in-memory streams and hands them to the stream version, which inflates the data in chunks.
 * initBytes lays out a 26-byte big-endian header followed by an optional body, and encodes the
 * numeric fields with int2ByteArray, short2ByteArray and long2Bytes. long2Bytes works through one
 * shared static 8-byte buffer.
 */
package com.brivovik.socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
    private static final int BUFFER = 1024;

    /**
     * long2Bytes writes at index 0 and returns this buffer's backing array itself, so a caller
     * copies the bytes out before the next call, as initBytes does.
     */
    private static ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);

    public static byte[] decompress(byte[] data) throws Exception {
        byte[] output;

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 解压缩
        decompress(bais, baos);

        // The bytes are taken before the streams are closed, so the flush and close that follow do
        // not change the output.
        output = baos.toByteArray();

        baos.flush();
        baos.close();

        bais.close();

        return output;
    }

    /**
     * Reads until the gzip stream reports -1 and writes only the count actually read, so a last
     * chunk of 300 bytes writes 300. Closing the GZIPInputStream in finally also closes the given
     * input stream, but the output stream is left open for the caller. Input that is not gzip
     * makes the constructor or a read throw an IOException.
     */
    public static void decompress(InputStream is, OutputStream os) throws Exception {

        GZIPInputStream gis = new GZIPInputStream(is);

        try {
            int count;
            byte data[] = new byte[BUFFER];
            while ((count = gis.read(data, 0, BUFFER)) != -1) {
                os.write(data, 0, count);
            }
        } finally {
            gis.close();
        }
    }

    public static byte[] initBytes(short subType, byte[] body) {
        // The header is 4 bytes of length, 8 of error code, 2 of message type, 4 of version, 4 of
        // data format and 4 reserved, so the body starts at offset 26.
        int beforeLen = 4 + 8 + 2 + 4 + 4 + 4;
        int totalLen;
        // The length field counts the header too. A 10-byte body gives totalLen 36, written as 00
        // 00 00 24, and a null body gives a 26-byte header-only frame.
        if (body != null) {
            totalLen = beforeLen + body.length;
        } else {
            totalLen = beforeLen;
        }
        byte[] result = new byte[totalLen];
        //(0-3)消息体长度
        byte[] responseMsgLenMsg = int2ByteArray(totalLen);
        //(4-11)错误码
        byte[] errorCodeMsg = long2Bytes(0L);
        //(12-13)消息类型
        byte[] responseSubMsg = short2ByteArray(subType);
        //(14-17)版本号
        byte[] versionMsg = int2ByteArray(1);//默认传1
        //(18-21)数据格式
        byte[] dataFormatMsg = "1001".getBytes();

        //(22-25)保留字段
        byte[] dataTypeMsg = int2ByteArray(0);
        // Each offset is the sum of the lengths before it, giving 0, 4, 12, 14, 18 and 22 only
        // while every piece has the size counted in beforeLen. That includes "1001" in the
        // platform charset, which is one byte per character in any ASCII-compatible charset.
        System.arraycopy(responseMsgLenMsg, 0, result, 0, responseMsgLenMsg.length);
        System.arraycopy(errorCodeMsg, 0, result, responseMsgLenMsg.length, errorCodeMsg.length);
        System.arraycopy(responseSubMsg, 0, result, responseMsgLenMsg.length + errorCodeMsg.length, responseSubMsg.length);
        System.arraycopy(versionMsg, 0, result, responseMsgLenMsg.length + errorCodeMsg.length + responseSubMsg.length, versionMsg.length);
        System.arraycopy(dataFormatMsg, 0, result, responseMsgLenMsg.length + errorCodeMsg.length + responseSubMsg.length + versionMsg.length, dataFormatMsg.length);
        System.arraycopy(dataTypeMsg, 0, result, responseMsgLenMsg.length + errorCodeMsg.length + responseSubMsg.length + versionMsg.length + dataFormatMsg.length, dataTypeMsg.length);

        if (body != null) {
            System.arraycopy(body, 0, result, responseMsgLenMsg.length + errorCodeMsg.length + responseSubMsg.length + versionMsg.length + dataFormatMsg.length + dataTypeMsg.length, body.length);
        }
        return result;
    }

    /**
     * ByteBuffer is big-endian by default, so 1L gives seven zero bytes and then 01.
     */
    public static byte[] long2Bytes(long num) {
        buffer.putLong(0, num);
        return buffer.array();
    }

    /**
     * int值转换为byte[]
     */
    public static byte[] int2ByteArray(int value) {
        // Most significant byte comes first. 36 gives 00 00 00 24, and -1 gives FF FF FF FF,
        // because each shifted value is masked to one byte.
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
    }

    /**
     * short值转换为byte[]
     */
    public static byte[] short2ByteArray(short value) {
        // Big-endian, so 0x0102 gives 01 02 and -2 gives FF FE.
        return new byte[]{
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
    }

}
