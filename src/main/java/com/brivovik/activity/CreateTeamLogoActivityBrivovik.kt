/*
 * Lets the user choose or photograph a team logo, uploads it, and then creates a team from that
 * logo URL and the team name passed in the launching intent. Tapping pick_logo shows
 * TeamLogoDialog, whose selectedSource value opens either the camera (once permissions are
 * granted) or the album through ImageSelector, both under request code 1000. onActivityResult
 * sends the first returned path to showAndUploadLogo, which compresses the image with Luban,
 * uploads it, keeps the returned URL in teamLogoPath and shows it circle-cropped. The create_team
 * button posts the name and teamLogoPath, then fetches the current team info before opening the
 * main screen. One LoadingDialog is shared by every request and is dismissed on each success or
 * failure callback and in onDestroy.
 */
package com.brivovik.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.TeamLogoDialog
import com.brivovik.extensions.clickWithDebounce
import com.donkingliang.imageselector.utils.ImageSelector
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class CreateTeamLogoActivityBrivovik : BrivovikBaseActivity() {

    private lateinit var teamLogoDialog: TeamLogoDialog
    private lateinit var inputedTeamName: String

    lateinit var loading: LoadingDialog

    var teamLogoPath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_team_logo)

        loading = LoadingDialog(this)

        // The !! throws if the activity was started with no extras at all, while a missing
        // "teamName" key falls back to the empty string.
        inputedTeamName = intent.extras!!.getString("teamName", "")

        findViewById<TextView>(R.id.team_name).text = inputedTeamName

        teamLogoDialog = TeamLogoDialog(this)

        // 1 means take a photo with the camera; anything else opens the album
        teamLogoDialog.selectedSource.observe(this) {
            when (it) {
                1 -> {
                    // Both permissions are requested together, and RxPermissions emits true only
                    // when all of them are granted; on a denial nothing happens and the dialog
                    // choice is ignored.
                    RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe {
                        if (it) {
                            takePhoto()
                        }
                    }
                }
                else -> {
                    pickAlbum()
                }
            }
        }

        findViewById<RelativeLayout>(R.id.pick_logo).clickWithDebounce {
            teamLogoDialog.show()
        }

        findViewById<ImageView>(R.id.left_icon).clickWithDebounce {
            finish()
        }

        findViewById<Button>(R.id.create_team).clickWithDebounce {
            loading.show()

            val json = JSONObject()
            try {
                json.put("profilePhoto", teamLogoPath)
                json.put("teamName", inputedTeamName)
            } catch (e: JSONException) {
                e.printStackTrace()
                loading.dismiss()
            }

            // The body is sent as raw JSON rather than form fields, so the Content-Type header is
            // set by hand to match upJson.
            EasyHttp.post(BaseHost.CREATE_TEAM)
                .baseUrl(BaseHost.BASE_URL)
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    // The loading dialog stays visible across both chained requests, and only the
                    // inner callbacks or the outer onFail dismiss it.
                    override fun onSuccess(response: JSONObject) {

                        //创建完team变成了当前行为的


                        UserUtils.setCurrentTeam(response.toString())

                        // This follow-up request takes its base URL from UserUtils.getCurrentUrl
                        // rather than BASE_URL, and its response overwrites the team that was just
                        // stored from the create response.
                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    loading.dismiss()
                                    UserUtils.setCurrentTeam(data.toString())
                                    // EventBus subscribers receive code 1005 with an empty payload
                                    // before the main screen starts and this activity finishes.
                                    EventBus.getDefault().post(UdunEvent(1005, ""))
                                    startActivity(Intent(this@CreateTeamLogoActivityBrivovik, BrivovikMainActivityBrivovik::class.java))
                                    finish()
                                }

                                override fun onFail(errCode: String?, errMsg: String?, data: JSONObject?) {
                                    loading.dismiss()
                                    ToastUtils.showToast(errMsg)
                                }

                            }))


                    }

                    override fun onFail(errCode: String?, errMsg: String?, data: JSONObject?) {

                        loading.dismiss()
                        ToastUtils.showToast(errMsg)

                    }
                }))

        }

    }

    private fun pickAlbum() {
        // useCamera(false) hides the camera tile and setSingle(true) limits the selection to one
        // image; the request code must match the 1000 checked in onActivityResult.
        ImageSelector.builder().useCamera(false).setSingle(true).start(this, 1000)
    }

    private fun takePhoto() {
        // Shares request code 1000 with pickAlbum, so both sources end in the same
        // onActivityResult branch.
        ImageSelector.builder().onlyTakePhoto(true)   //仅拍照，不打开相册
            .start(this, 1000)
    }

    /**
     * resultCode is not checked, so a non-null data Intent with a non-empty "select_result" list
     * is enough to start an upload, and only its first path is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data != null) {
            val path = data.getStringArrayListExtra("select_result")

            if (path != null && path.size != 0) {

                showAndUploadLogo(path[0])

            }
        }
    }

    private fun showAndUploadLogo(path: String) {

        loading.show()

        // ignoreBy(100) tells Luban to leave images smaller than 100 KB uncompressed; the listener
        // callbacks then drive the upload.
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.d("Luban", "Compress onStart: ")
                }

                override fun onSuccess(index: Int, file: File?) {
                    Log.d("Luban", "Compress onSuccess: ${file}")

                    file?.let {

                        // The placeholder image is hidden as soon as compression succeeds, before
                        // the upload result is known.
                        findViewById<ImageView>(R.id.pick_img).visibility = View.GONE
                        // The compressed file goes into a multipart form under the part name
                        // "file", keeping the compressed file's own name.
                        val fileBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                        //创建requestBody
                        val requestBody: RequestBody =
                            MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.name, fileBody)
                                .build()

                        EasyHttp.post(BaseHost.UPLOAD)
                            .baseUrl(BaseHost.BASE_URL)
                            .requestBody(requestBody)
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(response: JSONObject) {
                                    // optString returns the empty string when "url" is missing,
                                    // and that value is what create_team later sends as
                                    // profilePhoto.
                                    teamLogoPath = response.optString("url")
                                    // Memory and disk caching are both skipped so that each new
                                    // upload is fetched fresh rather than shown from cache; the
                                    // application context keeps Glide's load independent of this
                                    // activity's lifecycle.
                                    Glide.with(this@CreateTeamLogoActivityBrivovik.applicationContext)
                                        .load(teamLogoPath)
                                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(findViewById<ImageView>(com.brivovik.R.id.team_logo))

                                    loading.dismiss()
                                }

                                override fun onFail(errCode: String?,
                                                    errMsg: String?,
                                                    data: JSONObject?) {
                                    ToastUtils.showToast(errMsg)
                                    loading.dismiss()
                                }
                            }))
                    }
                }

                // A compression error only logs and hides the loading dialog, so the user sees no
                // message and teamLogoPath keeps its previous value.
                override fun onError(index: Int, e: Throwable?) {
                    loading.dismiss()
                    Log.d("Luban", "Compress onError: ${e}")
                }
            }).launch()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops the shared dialog from outliving the activity's window if a
        // request is still pending when the screen closes.
        loading.dismiss()
    }

}
