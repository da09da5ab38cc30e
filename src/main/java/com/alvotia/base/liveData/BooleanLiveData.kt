/*
 * getValue returns false instead of null while nothing is set; observers still receive the raw
 * value.
 */
package com.alvotia.base.liveData

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
