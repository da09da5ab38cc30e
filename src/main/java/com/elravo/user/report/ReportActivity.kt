/*
 * An empty Activity, routed at /user/report in the user group.
 */
package com.elravo.user.report

import android.app.Activity

class ReportActivity : Activity()
