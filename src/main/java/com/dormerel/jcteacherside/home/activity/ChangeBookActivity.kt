/*
 * Lets the user pick a textbook. initData sends one request for the user's book list, then fills
 * two RecyclerViews with AddBookAdapter: one with resultData.public_book and one with
 * resultData.school_book. When an adapter reports a chosen book guid, its callback shows a
 * confirmation dialog. Confirming posts that guid to the change-book endpoint, and a response
 * closes the activity. Both lists use the same confirm-and-post path and differ only in their
 * source list.
 */
package com.dormerel.jcteacherside.home.activity

import android.app.AlertDialog
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.home.adapter.AddBookAdapter
import com.dormerel.jcteacherside.home.bean.HomeBookBean
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import okhttp3.Request

class ChangeBookActivity : BaseKtActivity() {

    override fun setLayout(): Int {
        return R.layout.activity_change_book
    }

    /**
     * The back button closes the screen without sending any change request.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_cb_back).setOnClickListener {
            finish()
        }
    }

    /**
     * The adapters are set only inside onResponse, so both lists stay empty until the book list
     * arrives; on error nothing is shown and the lists remain empty.
     */
    override fun initData() {
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.userAllBookList,
            UtilEncryption.encryption1(Constant.userAllBookList,"js",this),
            object : ResultCallback<HomeBookBean>() {

                override fun onError(request: Request, exception: Exception) {

                }

                // Inside response.run, resultData resolves on the HomeBookBean and plain this is
                // the bean, which is why the activity is referenced as this@ChangeBookActivity for
                // context.
                override fun onResponse(response: HomeBookBean) = response.run {
                    findViewById<RecyclerView>(R.id.rv_cb1).adapter = AddBookAdapter(this@ChangeBookActivity, resultData.public_book,
                        object : AddBookAdapter.FinishCallBackAddBook() {
                            // The adapter calls this with the guid of the selected book; nothing
                            // is sent to the server until the user confirms in the dialog.
                            override fun callBack(bookGuid: String) {
                                val builder = AlertDialog.Builder(this@ChangeBookActivity)
                                builder.setTitle("提示")
                                builder.setMessage("确定要选择这本教材吗？")
                                // Cancelling only dismisses the dialog; the activity stays open so
                                // another book can be chosen.
                                builder.setNegativeButton("取消") { dialog, id -> dialog.cancel() }
                                // Builds a body of the form {"book_guid": bookGuid}; inside run,
                                // this is that JsonObject handed to encryption, while
                                // this@ChangeBookActivity supplies the context.
                                builder.setPositiveButton("确定") { dialog, id ->
                                    (JsonObject().apply { addProperty("book_guid",bookGuid) }).run {
                                        OkHttpManagerKt.postAsync1(
                                            Constant.mainUrl + Constant.userChangeBook,
                                            UtilEncryption.encryption(Constant.userChangeBook,this, this@ChangeBookActivity),
                                            object : ResultCallback<String>() {

                                                override fun onError(request: Request, exception: Exception) {

                                                }

                                                // The activity closes only once a response arrives;
                                                // on error it stays open with no feedback.
                                                override fun onResponse(response: String) {
                                                    finish()
                                                }
                                            }, "加载中"
                                        )
                                    }

                                }
                                // A new dialog is built for every selection, so each one is
                                // confirmed separately.
                                builder.create().show()
                            }

                        })
                    // Same select, confirm and post flow as the first list, but fed from
                    // resultData.school_book.
                    findViewById<RecyclerView>(R.id.rv_cb2).adapter = AddBookAdapter(this@ChangeBookActivity, resultData.school_book,
                        object : AddBookAdapter.FinishCallBackAddBook() {
                            override fun callBack(bookGuid: String) {
                                val builder = AlertDialog.Builder(this@ChangeBookActivity)
                                builder.setTitle("提示")
                                builder.setMessage("确定要选择这本教材吗？")
                                builder.setNegativeButton("取消") { dialog, id -> dialog.cancel() }
                                builder.setPositiveButton("确定") { dialog, id ->
                                    (JsonObject().apply { addProperty("book_guid",bookGuid) }).run {
                                        OkHttpManagerKt.postAsync1(
                                            Constant.mainUrl + Constant.userChangeBook,
                                            UtilEncryption.encryption(Constant.userChangeBook,this, this@ChangeBookActivity),
                                            object : ResultCallback<String>() {

                                                override fun onError(request: Request, exception: Exception) {

                                                }

                                                // As with the first list, a successful change closes
                                                // the activity.
                                                override fun onResponse(response: String) {
                                                    finish()
                                                }
                                            }, "加载中"
                                        )
                                    }

                                }
                                builder.create().show()
                            }

                        })
                }
            }
        )
    }
}
