package com.dormerel.jcteacherside.report.fragment

import androidx.fragment.app.Fragment

/** Declared for ReportActivity's fourth page, which the activity does not create. */
class ReportFragment4 : Fragment()
