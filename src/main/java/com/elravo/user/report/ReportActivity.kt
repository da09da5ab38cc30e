package com.elravo.user.report

import android.app.Activity

/** /user/report: a titled screen; nothing here tells what else it does. */
class ReportActivity : Activity()
