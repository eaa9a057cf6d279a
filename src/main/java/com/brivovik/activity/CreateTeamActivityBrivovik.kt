/*
 * Lets the user create a team from a name of 4 to 30 characters and an optional logo. The logo
 * comes from the album or the camera through ImageSelector with request code 1000, and
 * onActivityResult keeps the first chosen path in teamAvatar. createTeam checks the name and then
 * either compresses and uploads the logo before calling realCreate, or calls realCreate at once.
 * realCreate posts the team and stores the response as the current team. It then fetches the team
 * info again, posts an event and opens the main screen, with the loading dialog from createTeam
 * dismissed on the request failures or once the team info arrives.
 */
package com.brivovik.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.TeamLogoDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.donkingliang.imageselector.utils.ImageSelector
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import java.io.File
import kotlinx.android.synthetic.main.activity_create_team.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CreateTeamActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Shown by createTeam before any work starts and dismissed from the network and compression
     * callbacks.
     */
    lateinit var loading: LoadingDialog

    /**
     * Held so onDestroy can dismiss it; each tap on the logo area replaces it with a new dialog.
     */
    private var teamLogoDialog: TeamLogoDialog? = null
    /**
     * Empty means no logo. After picking it holds a local file path; after a successful upload it
     * holds the returned url only while the create request is built.
     */
    var teamAvatar = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_team)
        loading = LoadingDialog(this)
        activity_finish.clickWithDebounce {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(team_name.windowToken, 0)
            finish()
        }
        team_logo_layout.clickWithDebounce {
            teamLogoDialog = TeamLogoDialog(this)
            teamLogoDialog!!.selectedSource.observe(this, {
                // A source of 1 takes the camera path; any other value, including null, opens the
                // album.
                if (it == null || it != 1) {
                    pickAlbum()
                } else {
                    // Camera and storage permissions are requested together, and if they are
                    // refused nothing else happens.
                    RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe {
                        if (it) {
                            takePhoto()
                        }
                    }
                }
            })
            teamLogoDialog!!.show()

        }
        team_name_hint.text = getString(R.string.str_team_name_length)
        team_name.requestFocus()
        // The soft keyboard is requested 100 ms after the focus request rather than at once in
        // onCreate.
        team_name.postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(team_name, 1)
        }, 100)
        // The GO key runs the same length check as createTeam and hides the keyboard first. It
        // returns true in every case, so the editor action is always consumed.
        team_name.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_GO) {
                val teamNameStr = team_name.text.toString()
                if (TextUtils.isEmpty(teamNameStr)) {
                    ToastUtils.showToast(getString(R.string.str_team_name_length))
                    return@OnEditorActionListener true
                }
                // For example, "abc" (3) or a 31-character name shows the length toast, while
                // "abcd" (4) goes on to createTeam.
                if (teamNameStr.length < 4 || teamNameStr.length > 30) {
                    ToastUtils.showToast(getString(R.string.str_team_name_length))
                } else {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(team_name.windowToken, 0)
                    createTeam()
                }

            }
            return@OnEditorActionListener true
        })
        create_team.clickWithDebounce {
            createTeam()
        }
    }

    /**
     * Repeats the length check because the create button calls it directly, not only through the
     * GO key.
     */
    private fun createTeam() {
        val teamNameStr = team_name.text.toString()
        if (TextUtils.isEmpty(teamNameStr)) {
            ToastUtils.showToast(getString(R.string.str_team_name_length))
            return
        }
        if (teamNameStr.length < 4 || teamNameStr.length > 30) {
            ToastUtils.showToast(getString(R.string.str_team_name_length))
        } else {
            loading.show()
            // With a picked path, the team is created only after compression and upload succeed;
            // without one, it is created at once with an empty profilePhoto.
            if (!StringUtils.isEmpty(teamAvatar)) {
                // Luban's ignoreBy is in kilobytes, so images under 100 KB are passed through
                // uncompressed.
                Luban.with(this)
                    .load(teamAvatar)                                   //传入要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            //压缩开始前调用
                            Log.d("Luban", "Compress onStart: ")
                        }

                        override fun onSuccess(index: Int, file: File?) {
                            //压缩成功后调用，返回压缩后的图片文件
                            Log.d("Luban", "Compress onSuccess: " + file)
                            if (file != null) {
                                val mediatType = "application/json".toMediaTypeOrNull()
                                val fileBody = file.asRequestBody(mediatType)
                                // The compressed file is sent as the multipart form field "file";
                                // the server's JSON reply is expected to carry the stored image's
                                // "url".
                                val requestBody = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM) //表单类型
                                    .addFormDataPart("file", file.name, fileBody)
                                    .build()
                                EasyHttp.post(BaseHost.UPLOAD)
                                    .baseUrl(BaseHost.BASE_URL)
                                    .requestBody(requestBody)
                                    .execute(JSONObjectCallBack(object :
                                        JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            // The server url replaces the local path, so
                                            // realCreate sends the url as profilePhoto; the
                                            // local path is kept for a later attempt.
                                            val localPath = teamAvatar
                                            teamAvatar = data.optString("url")
                                            realCreate(teamNameStr)
                                            // Restoring is valid here because realCreate puts
                                            // teamAvatar into its JSON body synchronously before
                                            // its own request starts.
                                            teamAvatar = localPath
                                        }

                                        override fun onFail(
                                            code: String?,
                                            msg: String?,
                                            data: JSONObject?
                                        ) {
                                            loading.dismiss()
                                            ToastUtils.showToast(msg)
                                        }
                                    }))
                            }

                        }

                        // A compression failure ends the attempt with the generic creation-failed
                        // toast; no upload or create request is sent.
                        override fun onError(index: Int, e: Throwable?) {
                            //当压缩过程出现问题时调用
                            Log.d("Luban", "Compress onError: " + e)
                            loading.dismiss()
                            ToastUtils.showToast(getString(R.string.str_creation_failed))
                        }

                    }).launch();    //启动压缩
            } else {
                realCreate(teamNameStr)
            }

        }
    }

    /**
     * Builds the body {profilePhoto, teamName} from the current teamAvatar, so callers must set it
     * to the uploaded url or leave it empty beforehand. The create response is saved as the
     * current team before the info request. That request takes its base url from
     * UserUtils.getCurrentUrl(), read after that save.
     */
    fun realCreate(teamName: String) {
        val json = JSONObject()
        try {
            json.put("profilePhoto", teamAvatar)
            json.put("teamName", teamName)
        } catch (e: JSONException) {
            loading.dismiss()
            e.printStackTrace()
        }

        EasyHttp.post(BaseHost.CREATE_TEAM)
            .baseUrl(BaseHost.BASE_URL)
            .headers("Content-Type", "application/json")
            .upJson(json.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    UserUtils.setCurrentTeam(data.toString())
                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                loading.dismiss()
                                // The fuller team info overwrites the create response stored a
                                // moment earlier.
                                UserUtils.setCurrentTeam(data.toString())
                                // Subscribers on the default EventBus receive event 1005 before
                                // the main screen opens and this screen finishes.
                                EventBus.getDefault().post(UdunEvent(1005, ""))
                                startActivity(Intent(this@CreateTeamActivityBrivovik, BrivovikMainActivityBrivovik::class.java))
                                finish()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                loading.dismiss()
                                ToastUtils.showToast(msg)
                            }

                        }))
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                    loading.dismiss()
                }

            }))
    }

    /**
     * Album and camera both use request code 1000, so onActivityResult handles their results the
     * same way.
     */
    private fun pickAlbum() {
        ImageSelector.builder()
            .useCamera(false) // 设置是否使用拍照
            .setSingle(true) //设置是否单选
            .start(this, 1000) // 打开相册
    }

    private fun takePhoto() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开相册
            .start(this, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored; resultCode itself is not checked.
        if (requestCode == 1000 && data != null) {
            val selectPath = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            selectPath?.run {
                // An empty selection keeps any earlier logo path.
                if (this.size != 0) {
                    teamAvatar = this[0]
                    val params = team_logo.layoutParams
                    // The logo view is resized to 96 dp square, converted to pixels, before the
                    // picked image is drawn into it as a circle.
                    params.width = CommonUtils.dip2px(this@CreateTeamActivityBrivovik, 96f) // 宽
                    params.height = CommonUtils.dip2px(this@CreateTeamActivityBrivovik, 96f)
                    team_logo.layoutParams = params
                    Glide.with(this@CreateTeamActivityBrivovik)
                        .load(teamAvatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(team_logo)

                }
            }
        }
    }

    /**
     * Dismissing the dialog here keeps its window from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        teamLogoDialog?.run {
            dismiss()
        }
    }
}
