/*
 * Lists all areas from getAreaAll and returns the picked area's id and name to the caller.
 */
package com.alvotia.io.ui.location

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alvotia.base.viewModel.BaseViewModel
import com.alvotia.base.viewModel.requestRs
import com.alvotia.http.RetrofitClient

class LocationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "选择地区"
        val list = ListView(this)
        setContentView(list)
        // A plain BaseViewModel only supplies the scope that requestRs runs in.
        val model = ViewModelProvider(this)[BaseViewModel::class.java]
        model.requestRs({ RetrofitClient.api.getAreaAll() }, { areas ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, areas.orEmpty().map { it.name })
            list.setOnItemClickListener { _, _, i, _ ->
                setResult(RESULT_OK, Intent().putExtra("id", areas!![i].id).putExtra("name", areas[i].name))
                finish()
            }
        }, { Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show() })
    }
}
