/*
 * Registers four activity routes for the "app" group into a path-to-route map that the caller
 * supplies. Each entry is keyed by its path and holds a RouteMeta naming the target activity, the
 * group and any expected parameter names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvotia.io.ui.activity.MainActivity;
import com.alvotia.io.ui.activity.WebActivity;
import com.alvotia.io.ui.activity.webview.WebViewActivity;
import com.alvotia.io.ui.location.LocationActivity;

import java.util.Map;

/**
 * Holds no state of its own; loadInto only writes into the map it is given, so calling it again
 * just overwrites the same four keys.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps "MainActivity" in mixed case while the path stored in the RouteMeta is
        // lower-cased; with no parameters, null is passed instead of a map.
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
        // Declares four named parameters for this route, each paired with a numeric code:
        // stopTime, url, taskId and energy.
        atlas.put("/app/html", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/html", "app", new java.util.HashMap<String, Integer>(){{put("stopTime", 3); put("url", 8); put("taskId", 3); put("energy", 8); }}, -1, -2147483648));
        // Takes only a url parameter, carried with the same code as url on the html route.
        atlas.put("/app/html_test", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/html_test", "app", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
        atlas.put("/app/select_location", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/app/select_location", "app", null, -1, -2147483648));
    }
}
