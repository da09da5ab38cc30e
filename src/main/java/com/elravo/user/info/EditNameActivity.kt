package com.elravo.user.info

import android.app.Activity

/** /user/edt_name: a titled screen; nothing here tells what else it does. */
class EditNameActivity : Activity()
