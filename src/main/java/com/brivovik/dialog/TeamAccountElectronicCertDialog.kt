/*
 * Presents a team-account order as an electronic certificate card and lets the user save that card
 * to the device gallery. initView fills the team name from UserUtils.getCurrentTeam and, when
 * entity is non-null, the order description, amount, creation and completion times, passing each
 * text through StringUtils.removeEmpty. The upload button snapshots the llContent layout into a
 * Bitmap and hands it to saveBitmapFile. That method requests storage permissions, inserts the
 * image through MediaStore, broadcasts a media scan and shows a success or failure toast.
 */
package com.brivovik.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class TeamAccountElectronicCertDialog(context: Context,val entity: TeamAccountOrderBean?) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_team_account_electronic_cert

    override fun initView(view: View) {
        UserUtils.getCurrentTeam()?.let {
            findViewById<TextView>(R.id.tvTeamName).text = StringUtils.removeEmpty(it.teamName)
        }
        // With a null entity these four fields keep their layout text; only the team name can
        // still be filled.
        entity?.let {
            findViewById<TextView>(R.id.tvTeamDes).text =
                StringUtils.removeEmpty(it.description)
            findViewById<TextView>(R.id.tvTeamAccountOrderAmount).text =
                context.getString(R.string.str_name196) +
                        StringUtils.removeEmpty(it.amount)

            findViewById<TextView>(R.id.tvTeamAccountOrderCreateTime).text =
                StringUtils.removeEmpty(it.createdTime)

            findViewById<TextView>(R.id.tvTeamAccountOrderCompleteTime).text =
                StringUtils.removeEmpty(it.updatedTime)
        }
        findViewById<Button>(R.id.btn_upload).clickWithDebounce {
            // Enabling the drawing cache first lets getDrawingCache return a bitmap of llContent
            // as currently drawn; a null result is ignored by saveBitmapFile.
            findViewById<LinearLayout>(R.id.llContent).setDrawingCacheEnabled(true)
            val drawingCache: Bitmap? = findViewById<LinearLayout>(R.id.llContent).getDrawingCache()
            // The dialog's Context must be an Activity here, and saveBitmapFile further requires
            // it to be a FragmentActivity for RxPermissions.
            saveBitmapFile(context as Activity, drawingCache)

        }
        findViewById<LinearLayout>(R.id.llDialogDismiss).clickWithDebounce {
            dismiss()
        }
    }
    /**
     * Returns silently on a null or recycled bitmap, so an empty snapshot gives no toast. The
     * permission request is asynchronous: the save runs inside the subscriber only when both
     * permissions are granted, and a denial shows nothing.
     */
    fun saveBitmapFile(activity: Activity, bit: Bitmap?) {
        if(null==bit){
            return
        }
        if(bit.isRecycled){
            return
        }
        val rxPermission = RxPermissions(activity as FragmentActivity)
        rxPermission.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    try {
                        // The display name embeds the current time in milliseconds so repeated
                        // saves get distinct names; insertImage returns the new entry's URI
                        // string, which the scan broadcast parses.
                        val insertImage = MediaStore.Images.Media.insertImage(activity.contentResolver,
                            bit,"share_live_${System.currentTimeMillis()}.jpeg",
                            "share_live")
                        // 最后通知图库更新
                        activity.sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insertImage)))
                        ToastUtils.showToast(activity.getString(R.string.str_name208))
                    } catch (exception: java.lang.Exception) {
                        Log.e("Exception", "ltt saveBitmapFile0 Exception:" + exception.message)
                        exception.printStackTrace()
                        ToastUtils.showToast(activity.getString(R.string.str_name209))
                    }
                }
            }
    }
}
