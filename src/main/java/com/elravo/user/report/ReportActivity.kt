package com.elravo.user.report

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvotia.base.router.ARouterPath

/** A titled screen; nothing here tells what else it does. */
@Route(path = ARouterPath.User.REPORT)
class ReportActivity : Activity()
