package com.elravo.user.bank

import android.app.Activity

/** Opens with its title (the manifest's label); nothing here tells what else it does. */
class SelectBankCardActivity : Activity()
