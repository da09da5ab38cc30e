package com.alvotia.io.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alvotia.base.bean.PartnerCityBean;
import com.alvotia.base.viewModel.BaseViewModel;
import com.alvotia.base.viewModel.BaseViewModelKt;
import com.alvotia.http.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

/** Lists the server's areas; a tap returns that area's id and name. */
public class LocationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择地区");
        ListView listView = new ListView(this);
        setContentView(listView);
        BaseViewModel model = new ViewModelProvider(this).get(BaseViewModel.class);
        BaseViewModelKt.requestRs(model, continuation -> RetrofitClient.INSTANCE.getApi().getAreaAll("1", "1", continuation),
                (List<PartnerCityBean> areas) -> {
                    List<String> names = new ArrayList<>();
                    for (PartnerCityBean area : areas) {
                        names.add(area.getName());
                    }
                    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        setResult(RESULT_OK, new Intent().putExtra("id", areas.get(position).getId()).putExtra("name", areas.get(position).getName()));
                        finish();
                    });
                    return null;
                }, response -> {
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return null;
                }, false, "请求网络中...");
    }
}
