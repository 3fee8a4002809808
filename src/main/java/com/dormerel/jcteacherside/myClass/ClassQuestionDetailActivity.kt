/*
 * Shows the class question detail screen; the only behaviour wired up is the back icon, which
 * finishes the activity, and initData loads nothing.
 */
package com.dormerel.jcteacherside.myClass

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import kotlinx.android.synthetic.main.activity_class_question_detail.*

class ClassQuestionDetailActivity : BaseKtActivity(){
    override fun setLayout(): Int {
        return R.layout.activity_class_question_detail
    }

    override fun initView() {
        iv_cqd_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
