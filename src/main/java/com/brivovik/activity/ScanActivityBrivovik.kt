/*
 * Scans a QR code with the camera or from a gallery image and hands the decoded text back to the
 * calling activity. initViews styles the scanner view, and the view follows the activity lifecycle
 * through onResume and onPause. Live scans and album picks go through the same check. Non-empty
 * text goes to scanFinish, which sets RESULT_OK with the text under PARSE_RESULT and closes the
 * screen; empty or missing results resume the scanner and show a failure toast. Album access first
 * asks for READ_EXTERNAL_STORAGE and then starts a system picker whose reply arrives in
 * onActivityResult.
 */
package com.brivovik.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.ImageUtil
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.mylhyl.zxing.scanner.OnScannerCompletionListener
import com.mylhyl.zxing.scanner.ScannerOptions
import com.mylhyl.zxing.scanner.decode.QRDecode
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_scan.*

/**
 * @description  扫码
 */
class ScanActivityBrivovik : BrivovikBaseActivity() {
    companion object {
        /**
         * This request code lets onActivityResult tell the album picker's reply apart from other
         * results.
         */
        const val REQUEST_IMAGE = 3
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        initViews()
        setListener()
    }


    override fun onResume() {
        // The camera preview runs only between this call and the matching onPause, so scanning
        // stops while the screen is not in front.
        scannerView.onResume()
        super.onResume()
    }

    override fun onPause() {
        scannerView.onPause()
        super.onPause()
    }

    protected fun initViews() {
        //扫描框配置
        val builder = ScannerOptions.Builder()
            .setFrameCornerColor(resources.getColor(R.color.color_05BE96))
            .setFrameStrokeColor(resources.getColor(R.color.color_05BE96))
            .setLaserLineColor(resources.getColor(R.color.color_05BE96))
            .setTipText(getString(R.string.str_scan))
            .setTipTextColor(resources.getColor(R.color.color_main_text_color))
        val scannerOptions = builder.build()

        with(scannerView) { setScannerOptions(scannerOptions) }

    }

    protected fun setListener() {
        leftIcon.clickWithDebounce {
            // The camera is stopped here before closing instead of waiting for onPause.
            scannerView.onPause()
            finish()
        }
        rightIcon.clickWithDebounce {
            // If the user denies the permission, nothing happens and the scanner stays open.
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    chooseFromAlbum()
                }
            }
        }

        scannerView.setOnScannerCompletionListener(object : OnScannerCompletionListener {
            override fun onScannerCompletion(
                rawResult: Result?,
                parsedResult: ParsedResult?,
                barcode: Bitmap?
            ) {
                if (rawResult != null) {
                    val text = rawResult.text
                    Log.d("setScannerCompletion", "setScannerCompletion: $text")
                    if (StringUtils.isNotEmpty(text)) {
                        scanFinish(text)
                    } else {
                        // The scanner is resumed so scanning goes on after a result with no text.
                        scannerView.onResume()
                        ToastUtils.showToast(getString(R.string.str_parse_fail))
                    }
                } else {
                    scannerView.onResume()
                    ToastUtils.showToast(getString(R.string.str_parse_fail))
                }
            }

        })
    }

    /**
     * 扫描结束，向上一个页面返回解析结果
     */
    private fun scanFinish(result: String) {
        val intent = Intent()
        val bundle = Bundle()
        // The caller reads the decoded text back from the PARSE_RESULT extra.
        bundle.putString("PARSE_RESULT", result)
        intent.putExtras(bundle)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 从相册中选择图片
     */
    private fun chooseFromAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        //跳转到调用系统图库
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only replies to the album request that carry an Intent are handled; anything else is
        // left to the base class.
        if (requestCode == REQUEST_IMAGE && data != null) {
            val uri = data.data
            if (uri == null) {
                ToastUtils.showToast(getString(R.string.str_parse_fail))
                return
            }
            // The picker returns a content Uri, so it is turned into a file path for the decoder,
            // which reports through the same kind of listener as the camera.
            val imagePath = ImageUtil.getImageAbsolutePath(this, uri)
            QRDecode.decodeQR(imagePath, OnScannerCompletionListener { rawResult, parsedResult, barcode ->
                if (rawResult != null) {
                    val text = rawResult.text
                    Log.d("setScannerCompletion", "setScannerCompletion: $text")
                    if (StringUtils.isNotEmpty(text)) {
                        scanFinish(text)
                    } else {
                        scannerView.onResume()
                        ToastUtils.showToast(getString(R.string.str_parse_fail))
                    }
                } else {
                    scannerView.onResume()
                    ToastUtils.showToast(getString(R.string.str_parse_fail))
                }
            })
        }
    }
}
