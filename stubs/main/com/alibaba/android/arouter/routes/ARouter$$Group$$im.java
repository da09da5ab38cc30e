package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvotia.im.ImMessageServiceImpl;

import java.util.Map;

/** The IM stand-in's route, as ARouter's compiler would generate it. */
public class ARouter$$Group$$im implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/im/im_service", RouteMeta.build(RouteType.PROVIDER, ImMessageServiceImpl.class, "/im/im_service", "im", null, -1, -2147483648));
    }
}
