package com.elravo.user.bank

import android.app.Activity

/** A titled screen; nothing here tells what else it does. */
class SelectBankCardActivity : Activity()
