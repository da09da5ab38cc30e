/*
 * An empty Activity subclass with no behavior of its own.
 */
package com.elravo.user.bank

import android.app.Activity

class SelectBankCardActivity : Activity()
