/*
 * An empty Activity, routed at /user/edt_name in the user group.
 */
package com.elravo.user.info

import android.app.Activity

class EditNameActivity : Activity()
