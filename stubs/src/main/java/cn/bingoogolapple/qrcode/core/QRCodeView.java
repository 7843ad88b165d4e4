// Stand-in for BGAQRCode 1.3.x (cn.bingoogolapple.qrcode): scanner view; this host has no camera, so the preview yields no frame and reports no code to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(-1, -1));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the preview; without a camera on the host it stays dark and delivers no frame. */
    public void startCamera() {
        // Never calls onScanQRCodeOpenCameraError, which the library reports when the camera
        // cannot be opened.
        cameraOpen = true;
    }

    public void startSpotAndShowRect() {
        if (!cameraOpen) {
            startCamera();
        }
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void stopCamera() {
        cameraOpen = false;
        scanBoxView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
