/*
 * Fills the route table for the group user. Each path maps to a RouteMeta that holds the route
 * type, the target class, the same path and the group name. The table is loaded once a path in
 * this group is first requested, and the root table finds it through the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elravo.user.info.EditInfoActivity;
import com.elravo.user.info.EditNameActivity;
import com.elravo.user.report.ReportActivity;
import com.elravo.user.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the provider entry: looking up this path yields the UserServiceImpl object
        // instead of starting a screen.
        atlas.put("/user/user_info_service", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/user_info_service", "user", null, -1, -2147483648));
        atlas.put("/user/edt_name", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/user/edt_name", "user", null, -1, -2147483648));
        atlas.put("/user/edt_info", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/user/edt_info", "user", null, -1, -2147483648));
        atlas.put("/user/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/user/report", "user", null, -1, -2147483648));
    }
}
