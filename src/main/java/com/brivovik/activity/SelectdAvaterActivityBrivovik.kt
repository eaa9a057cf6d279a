/*
 * Lets the user change their profile photo, either by picking one of the server's default avatars
 * or by supplying their own image from the album or camera. Two fields hold the pending choice.
 * Tapping a default sets selectedAvater and clears rawAvater, and picking a local image does the
 * reverse, so at most one is non-empty when save is pressed. On save, a default avatar URL goes
 * straight to the change-avatar endpoint, while a local image is compressed, uploaded, and its
 * returned url is then sent to the same endpoint. On success, the cached current user gets the new
 * photo and an UdunEvent with code 1024 is posted on EventBus.
 */
package com.brivovik.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.brivovik.R
import com.brivovik.adapter.DefaultAvaterAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.TeamLogoDialog
import com.brivovik.extensions.clickWithDebounce
import com.donkingliang.imageselector.utils.ImageSelector
import com.my.data.BaseHost
import com.my.data.bean.CurrentUserBean
import com.my.data.bean.DefaultAvaterBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SelectdAvaterActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private val avaterList = ArrayList<DefaultAvaterBean>()
    private lateinit var adapter: DefaultAvaterAdapter

    lateinit var loading: LoadingDialog
    private lateinit var teamLogoDialog: TeamLogoDialog
    /**
     * URL of the chosen default avatar. It is empty until a default is tapped and is cleared again
     * when a local image is picked.
     */
    var selectedAvater = ""
    /**
     * Local file path of an album or camera image waiting for compression and upload. It is
     * cleared when a default avatar is tapped.
     */
    private var rawAvater = ""

    @SuppressLint("CheckResult", "ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selectd_avater)
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            this.finish()
        }
        loading = LoadingDialog(this)
        teamLogoDialog = TeamLogoDialog(this)
        // The dialog reports the chosen source through LiveData: 1 opens the camera, and any other
        // value, null included, opens the album.
        teamLogoDialog.selectedSource.observe(this) { source ->
            if (source != null && source == 1) {
                val rxPermission = RxPermissions(this)
                // The camera opens only when the permission request emits true; a denial leaves
                // the screen unchanged.
                rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
                    if (aBoolean) {
                        takePhoto()
                    }
                }
            } else {
                pickAlbum()
            }
        }
        val u = UserUtils.getCurrentUser()
        if (u != null) {
            // The avatar view gets the photo URL plus the nickname's first character.
            findViewById<TeamAvaterView>(R.id.current_avater).setData(u.profilePhoto, u.nickName.substring(0, 1))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.all_avatars)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = DefaultAvaterAdapter(avaterList)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Marks only the tapped item as selected and clears the rest. For example, tapping
                // position 2 in a list of four leaves index 2 alone selected.
                for (i in avaterList.indices) {
                    val it = avaterList[i]
                    it.isSelected = i == position
                    avaterList[i] = it
                }
                adapter.notifyDataSetChanged()

                selectedAvater = avaterList[position].avater
                findViewById<TeamAvaterView>(R.id.current_avater).setData(avaterList[position].avater, u!!.nickName.substring(0, 1))
                // Clearing the local path makes save take only the default-URL branch.
                rawAvater = ""
            }

        })
        recyclerView.adapter = adapter
        EasyHttp.get(BaseHost.DEFAULT_AVATER_LIST)
                .baseUrl(BaseHost.BASE_URL)
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        // Each successful response replaces the whole list. The body is read as a
                        // JSON array of strings, and each string becomes an unselected bean.
                        avaterList.clear()
                        val beans = GsonUtil.jsonToList(data.toString(), String::class.java)
                        for (i in beans.indices) {
                            val value = DefaultAvaterBean()
                            value.avater = (beans[i])
                            value.isSelected = (false)
                            avaterList.add(value)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    // On failure the list keeps whatever it held before.
                    override fun onFail(code: String, msg: String, data: JSONArray) {
                    }
                }))

        findViewById<Button>(R.id.save).clickWithDebounce {
            // Save does nothing until either a default avatar or a local image has been chosen.
            if (!TextUtils.isEmpty(selectedAvater) || !TextUtils.isEmpty(rawAvater)) {
                val param = JSONObject()
                param.put("photoUrl", selectedAvater)
                if (!TextUtils.isEmpty(selectedAvater)) {
                    loading.show()
                    // The default URL is percent-encoded into the query string by hand. Characters
                    // such as "&" or "?" inside it would otherwise split or end the parameter.
                    EasyHttp.put(BaseHost.CHANGE_USER_AVATER + "?photoUrl=" + URLEncoder.encode(selectedAvater, "UTF-8"))
                            .baseUrl(BaseHost.BASE_URL)
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                @SuppressLint("SetTextI18n")
                                override fun onSuccess(data: JSONObject?) {
                                    ToastUtils.showToast(getString(R.string.str_set_success))
                                    // Reads the stored user JSON under "currentUser" from MMKV,
                                    // swaps in the new photo URL, and hands the re-serialized JSON
                                    // to UserUtils.setCurrentUser before broadcasting event 1024.
                                    val currentUserBean = GsonUtil.GsonToBean<CurrentUserBean>(MMKVUtils.getString("currentUser"), CurrentUserBean::class.java)
                                    currentUserBean.profilePhoto = selectedAvater
                                    UserUtils.setCurrentUser(GsonUtil.GsonString(currentUserBean))
                                    EventBus.getDefault().post(UdunEvent(1024, ""))
                                    loading.dismiss()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(msg)
                                    loading.dismiss()
                                }
                            }))
                }
                // A local image instead goes through compression and a two-request upload chain.
                if (!TextUtils.isEmpty(rawAvater)) {
                    showAndUploadLogo(rawAvater)
                }
            }
        }
        findViewById<Button>(R.id.customize).clickWithDebounce {
            teamLogoDialog.show()
        }
    }

    /**
     * Album picking is limited to one image with no camera tile. It shares request code 1000 with
     * takePhoto, so onActivityResult handles both the same way.
     */
    private fun pickAlbum() {
        ImageSelector
                .builder()
                .useCamera(false)
                .setSingle(true)
                .start(this, 1000)
    }

    private fun takePhoto() {
        ImageSelector
                .builder()
                .onlyTakePhoto(true)
                .start(this, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled. If the "select_result" list is missing or empty, the
        // method returns without changing the selection.
        if (requestCode == 1000 && data != null) {
            val imagePathList = data.getStringArrayListExtra("select_result")
            if (imagePathList == null || imagePathList.size == 0)
                return
            // Only the first path is used, since both pickers are set up for a single image.
            rawAvater = imagePathList[0]
            // Picking a local image drops any default choice, both in the field and in the list
            // highlight, so save takes the upload path.
            selectedAvater = ""
            findViewById<TeamAvaterView>(R.id.current_avater).setData(rawAvater, UserUtils.getCurrentUser().nickName)
            for (i in avaterList.indices) {
                val it = avaterList[i]
                it.isSelected = false
                avaterList[i] = it
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the loading dialog before a chain of asynchronous steps. First Luban compresses the
     * image, leaving files under 100 KB as they are. Next the result is posted as multipart, then
     * the returned url is sent to the change-avatar endpoint. The network failure callbacks and
     * the compression error callback each dismiss the dialog.
     */
    private fun showAndUploadLogo(path: String) {
        loading.show()
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.d("Luban", "Compress onStart: ")
                    }

                    override fun onSuccess(index: Int, compressFile: File?) {
                        Log.d("Luban", "Compress onSuccess: $compressFile")
                        // Upload only proceeds when Luban hands back a file.
                        if (compressFile != null) {
                            val requestFile = compressFile.asRequestBody("image/*".toMediaTypeOrNull())
                            // The image travels as the single form field "file", named after the
                            // compressed file, with a generic image media type.
                            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", compressFile.name, requestFile).build()
                            EasyHttp.post(BaseHost.UPLOAD)
                                    .baseUrl(BaseHost.BASE_URL)
                                    .requestBody(body)
                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            // The "url" field of the upload response becomes the
                                            // new profile photo.
                                            val teamLogoPath = data.optString("url")
                                            // Unlike the default-avatar branch, photoUrl is passed
                                            // through params, so the request library handles its
                                            // encoding instead of it being added to the URL by
                                            // hand.
                                            EasyHttp.put(BaseHost.CHANGE_USER_AVATER)
                                                    .params("photoUrl", teamLogoPath)
                                                    .baseUrl(BaseHost.BASE_URL)
                                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                        override fun onSuccess(data: JSONObject?) {
                                                            ToastUtils.showToast(getString(R.string.str_set_success))
                                                            // Same cache update as for a default avatar, but it
                                                            // stores the uploaded URL.
                                                            val currentUserBean = GsonUtil.GsonToBean<CurrentUserBean>(MMKVUtils.getString("currentUser"), CurrentUserBean::class.java)
                                                            currentUserBean.profilePhoto = teamLogoPath
                                                            UserUtils.setCurrentUser(GsonUtil.GsonString(currentUserBean))
                                                            EventBus.getDefault().post(UdunEvent(1024, ""))
                                                            loading.dismiss()
                                                        }

                                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                            ToastUtils.showToast(msg)
                                                            loading.dismiss()
                                                        }
                                                    }))
                                        }

                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                            ToastUtils.showToast(msg)
                                            loading.dismiss()
                                        }
                                    }))
                        }
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        loading.dismiss()
                        Log.d("Luban", "Compress onError: $e")
                    }
                }).launch()
    }

    /**
     * Dismisses both dialogs so neither stays attached to the window after the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        teamLogoDialog.dismiss()
        loading.dismiss()
    }
}
