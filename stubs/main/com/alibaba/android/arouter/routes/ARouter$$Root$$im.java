package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The IM stand-in's group, as ARouter's compiler would generate it. */
public class ARouter$$Root$$im implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("im", ARouter$$Group$$im.class);
    }
}
