package com.elravo.user.info

import android.app.Activity

/** /user/edt_info: a titled screen; nothing here tells what else it does. */
class EditInfoActivity : Activity()
