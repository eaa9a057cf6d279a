// Stand-in for zxing scanner's com.mylhyl.zxing.scanner.ScannerView (library not served): shows
// the camera preview (android.hardware.Camera) between onResume() and onPause(), decodes preview
// frames with ZXing core (served) until a code is found, then stops scanning and tells the
// listener; onResume() scans again. It draws the viewfinder (frame, corners, laser line, tip text)
// from ScannerOptions. Without a camera it shows only the viewfinder.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView surfaceView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScannerOptions options = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener listener;
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(-1, -1));
        surfaceView.getHolder().addCallback(this);
        setWillNotDraw(false);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
        if (camera == null) {
            openCamera();
        } else {
            camera.setOneShotPreviewCallback(this);
        }
        invalidate();
    }

    public void onPause() {
        resumed = false;
        releaseCamera();
    }

    private void openCamera() {
        if (!surfaceReady || !resumed) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    /**
     * Decoding runs here, over the whole preview frame, on the thread the camera was opened on,
     * which is the main thread when onResume() comes from an activity. The library decodes on a
     * thread of its own and only within the viewfinder frame.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!resumed || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            cam.setOneShotPreviewCallback(this);
            return;
        } finally {
            reader.reset();
        }
        // a code was found: scanning stops until onResume()
        int[] pixels = source.renderThumbnail();
        Bitmap barcode = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
                Bitmap.Config.ARGB_8888);
        if (listener != null) {
            listener.onScannerCompletion(result, ResultParser.parseResult(result), barcode);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        float corner = side / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(options.getFrameStrokeColor());
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStrokeWidth(4 * density);
        paint.setColor(options.getFrameCornerColor());
        float[][] corners = {{left, top, 1, 1}, {left + side, top, -1, 1},
                {left, top + side, 1, -1}, {left + side, top + side, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * corner, c[1], paint);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * corner, paint);
        }
        if (resumed) {
            float y = top + side * ((System.currentTimeMillis() % 2000L) / 2000f);
            paint.setStrokeWidth(2 * density);
            paint.setColor(options.getLaserLineColor());
            canvas.drawLine(left + corner / 2, y, left + side - corner / 2, y, paint);
            postInvalidateOnAnimation();
        }
        String tip = options.getTipText();
        if (tip != null && !tip.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.getTipTextColor());
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(tip, getWidth() / 2f, top + side + 24 * density, paint);
        }
    }
}
