// Stand-in for zxing scanner's com.mylhyl.zxing.scanner.decode.QRDecode (library not served):
// decodes the code in a picture file with ZXing core (served) and tells the listener, with null
// results when the file holds no readable code.
package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class QRDecode {

    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        Bitmap bitmap = null;
        if (picturePath != null) {
            try (InputStream in = new FileInputStream(picturePath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // an unreadable file holds no picture
            }
        }
        if (bitmap == null) {
            listener.onScannerCompletion(null, null, null);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
        } catch (ReaderException e) {
            listener.onScannerCompletion(null, null, bitmap);
        }
    }
}
