/*
 * getValue returns an empty string instead of null while nothing is set; observers still receive
 * the raw value.
 */
package com.alvotia.base.liveData

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String = super.getValue() ?: ""
}
