/*
 * getValue returns 0 instead of null while nothing is set; observers still receive the raw value.
 */
package com.alvotia.base.liveData

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>() {
    override fun getValue(): Int = super.getValue() ?: 0
}
