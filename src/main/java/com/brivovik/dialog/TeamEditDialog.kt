/*
 * Lets the user change the current team's logo and name and save both to the server. initView
 * registers with EventBus, fills the views from UserUtils.getCurrentTeam() and wires the clicks.
 * For a new logo, the camera or album opens through the host activity, and the chosen path comes
 * back as a UdunEvent with code 1019. showAndUploadLogo then compresses and uploads that image and
 * keeps the returned URL in teamLogoPath. Confirm sends that URL and the shown name in one PUT,
 * and dismiss ends the EventBus registration that initView began.
 */
package com.brivovik.dialog

import android.Manifest
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.donkingliang.imageselector.utils.ImageSelector
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * unit is run from the more-operations popup's callback, just before this dialog closes.
 */
class TeamEditDialog(context: Context, val unit: () -> Unit) :
    BaseDialog(context) {
    /**
     * 团队Logo地址
     */
    lateinit var teamLogoPath: String

    /**
     * A new LoadingDialog is made for each upload and replaces any earlier one held here.
     */
    private var loading: LoadingDialog? = null

    override fun initView(container: View?) {
        // Registration lets onEvent receive the picked image path; it stays active until dismiss
        // unregisters.
        EventBus.getDefault().register(this)

        // Seeding with the stored photo means confirming without a new upload resends the existing
        // logo.
        teamLogoPath = UserUtils.getCurrentTeam().profilePhoto

        findViewById<LinearLayout>(R.id.moreOperation).clickWithDebounce {
            // The popup's callback runs unit first and then closes this dialog.
            TeamOperationNewDialog(context) { unit.invoke();dismiss() }.showPop(findViewById<LinearLayout>(R.id.moreOperation))
        }

        findViewById<LinearLayout>(R.id.close).clickWithDebounce {
            dismiss()
        }
        findViewById<TextView>(R.id.teamRename).text = UserUtils.getCurrentTeam().teamName
        //团队头像
        findViewById<TeamAvaterView>(R.id.teamAvater).setData(
            UserUtils.getCurrentTeam().profilePhoto, UserUtils.getCurrentTeam().teamName
        )

        //团队photo
        findViewById<RelativeLayout>(R.id.teamAvaterLayout).clickWithDebounce {
            TeamLogoDialog(context).apply {
                setOnSelectedListener(object : TeamLogoDialog.OnSelectedListener {
                    override fun onSelected(type: Int) {
                        if (type == 1) {
                            // The cast needs a BrivovikBaseActivity host. takePhoto runs only when
                            // the request reports true, that is when both camera and storage are
                            // granted.
                            RxPermissions(this@TeamEditDialog.context as BrivovikBaseActivity).request(
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe {
                                if (it) {
                                    takePhoto()
                                }
                            }
                        } else {
                            // Any type other than 1 opens the album instead of the camera.
                            pickAlbum()
                        }
                    }
                })
                show()
            }
        }
        //修改团队名称
        findViewById<TextView>(R.id.teamRename).clickWithDebounce {
            TeamRenameDialog(getContext(), object : TeamRenameDialog.OnTeamRenameCompleteListener {
                override fun onComplete(newName: String) {
                    // A rename only changes this TextView; nothing is saved until confirm reads
                    // the text back.
                    findViewById<TextView>(R.id.teamRename).text = newName
                }
            }).show()
        }

        //确认修改
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            // The request body holds the current logo URL and whatever name the TextView shows,
            // including an unsaved rename.
            val json = JSONObject()
            json.put("profilePhoto", teamLogoPath)
            json.put("teamName", findViewById<TextView>(R.id.teamRename).text.toString())

            // The basic info goes to the current team's URL from UserUtils, while the logo upload
            // uses BaseHost.BASE_URL.
            EasyHttp.put(BaseHost.TEAM_BASIC_INFO).baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json").upJson(json.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // The locally stored team is changed only after the server accepts the
                        // edit, then serialized back into storage.
                        UserUtils.getCurrentTeam().apply {
                            profilePhoto = teamLogoPath
                            teamName = findViewById<TextView>(R.id.teamRename).text.toString()
                            //更新存储的团队信息
                            UserUtils.setCurrentTeam(GsonUtil.GsonString(this))
                        }
                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                        // Posts event 1002 with an empty message to other subscribers before
                        // closing.
                        EventBus.getDefault().post(UdunEvent(1002, ""))
                        dismiss()
                    }

                    // On failure the dialog stays open with its edits, so the user can confirm
                    // again.
                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                })
            )
        }
    }

    fun pickAlbum() {
        // The selector returns its result to the host activity under request code 1000, not to
        // this dialog. The cast throws unless the dialog was built with a BrivovikMainActivityBrivovik
        // context.
        ImageSelector.builder().useCamera(false).setSingle(true).start(context as BrivovikMainActivityBrivovik, 1000)
    }


    fun takePhoto() {
        // This uses the same request code 1000 as the album, so both results arrive through the
        // same 1019 event.
        ImageSelector.builder().onlyTakePhoto(true).start(context as BrivovikMainActivityBrivovik, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UdunEvent) {
        // Only code 1019 is acted on; every other event code is ignored here.
        when (event.eventCode) {
            1019 -> {
                // A null message becomes "" and fails the next check, so no upload starts.
                val realFilePaths = event.eventMsg.orEmpty()
                if (!realFilePaths.isNullOrEmpty()) {
                    showAndUploadLogo(realFilePaths)
                }
            }
        }
    }

    private fun showAndUploadLogo(realFilePaths: String) {
        loading = LoadingDialog(context)
        loading?.show()
        // With ignoreBy(100), Luban leaves files under 100 KB uncompressed. The compressed file
        // then goes to the upload endpoint as the multipart part "file".
        Luban.with(context).load(realFilePaths).ignoreBy(100).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.d("Luban", "Compress onStart: ")
            }

            override fun onSuccess(i: Int, file: File?) {
                // The placeholder image is hidden as soon as compression succeeds, before the
                // upload has finished.
                findViewById<ImageView>(R.id.teamAvaterPhoto).visibility = View.GONE
                Log.d("Luban", "Compress onSuccess: " + file)
                file?.let {
                    val fileRQ: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, fileRQ).build()
                    EasyHttp.post(BaseHost.UPLOAD).baseUrl(BaseHost.BASE_URL).requestBody(body).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // The uploaded image's URL replaces teamLogoPath, so the next confirm
                            // sends it.
                            teamLogoPath = data.optString("url")
                            findViewById<TeamAvaterView>(R.id.teamAvater).setData(teamLogoPath)
                            // The !! relies on loading having been set at the start of
                            // showAndUploadLogo.
                            loading!!.dismiss()
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                            loading!!.dismiss()
                        }
                    }))
                }
            }

            // When compression fails, nothing is uploaded and teamLogoPath keeps its previous
            // value.
            override fun onError(i: Int, throwable: Throwable) {
                loading!!.dismiss()
                Log.d("Luban", "Compress onError: $throwable")
            }
        }).launch()
    }

    /**
     * This runs on close, after a successful confirm and from the popup callback, and pairs the
     * unregister with the register in initView.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
        loading?.dismiss()
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_edit_team
    }

}
