/*
 * Registers the im group with its one provider route, /im/im_service, to ImMessageServiceImpl.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alvotia.im.ImMessageServiceImpl

/** The IM stand-in's route group, as ARouter's compiler would generate it. */
class `ARouter$$Root$$im` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["im"] = `ARouter$$Group$$im`::class.java
    }
}

class `ARouter$$Group$$im` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/im/im_service"] = RouteMeta.build(RouteType.PROVIDER, ImMessageServiceImpl::class.java, "/im/im_service", "im", null, -1, Int.MIN_VALUE)
    }
}
