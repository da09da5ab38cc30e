package com.elravo.user.info

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvotia.base.router.ARouterPath

/** A titled screen; nothing here tells what else it does. */
@Route(path = ARouterPath.User.EDIT_INFO)
class EditInfoActivity : Activity()
