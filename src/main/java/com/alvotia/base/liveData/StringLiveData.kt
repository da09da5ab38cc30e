package com.alvotia.base.liveData

import androidx.lifecycle.MutableLiveData

/** Reads "" until a value is set. */
class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String = super.getValue() ?: ""
}
