/*
 * Collects ARouter route strings as compile-time constants, grouped by feature: chat, tasks, an
 * empty shop group, friends, user screens and app-level pages. Callers hand these to ARouter for
 * navigation. A destination resolves only if it is registered under exactly the same string, so
 * changing a value here without changing its registration breaks navigation to it.
 */
package com.alvotia.base.router

/**
 * Each path has the form /group/name. ARouter takes the first segment as the group by default, so
 * Friend routes fall in group ff and App routes in group app.
 */
object ARouterPath {


    object Im{

        /**
         * Const values are inlined into calling code at compile time, so modules built against an
         * older value keep using it until they are recompiled.
         */
        const val IM_INDEX = "/im/im_index"

        const val IM_SERVICE = "/im/im_service"

        const val PUSH_SERVICE = "/im/push_service"

        const val RED_PACKET = "/im/im_packet"

        const val ROOM = "/im/im_room"

        const val SEARCH = "/im/im_search"
    }

    object Task{

        const val MAIN = "/task/main"

        const val LEVEL = "/task/level"

        const val JACK_POT = "/task/jack_pot"

        const val TASK_BOX = "/task/task_box"

        const val RELEASE_SWITCH = "/task/switch_release"

        const val TASK_MANAGER = "/task/taskManagerActivity"

        const val MANAGER_COIN = "/task/taskCoinActivity"

        const val TASK_DETAIL_COIN = "/task/task_coin_detail"

        const val MANAGER_TEAM = "/task/taskTeamActivity"

        const val TASK_DETAIL_TEAM = "/task/task_team_detail"

        const val MANAGER_PX = "/task/taskPXActivity"

        const val TASK_DETAIL_PX = "/task/task_px_detail"

        const val MY_ORDER = "/task/myOrderActivity"

        const val TASK_DETAIL_NORMAL = "/task/task_normal_detail"

        const val SEARCH = "/task/search"

        const val DAY_TASK = "/task/task_day"
    }

    /**
     * Declares no routes, so this object offers no shop destinations.
     */
    object Shop{

    }

    object Friend{

        const val INDEX = "/ff/index"

        const val DETAIL = "/ff/detail"

        const val RELEASE = "/ff/release"

        const val SEARCH = "/ff/search"
    }


    object User{

        const val SHARE = "/user/user_share"

        const val TEAM = "/user/user_team"

        const val STOCK = "/user/user_stock"

        const val USER_INFO_SERVICE = "/user/user_info_service"

        /**
         * Unlike its siblings, this constant's name is mixed-case. Renaming a constant affects
         * only its callers, while the string value is what must match the registration.
         */
        const val Login = "/user/Login"

        const val AUTH = "/user/user_auth"

        const val ME = "/user/me"

        const val EDIT_INFO = "/user/edt_info"

        const val RP_USER = "/user/rp_user"

        const val EDIT_NAME = "/user/edt_name"

        const val RECHARGE = "/user/recharge"

        const val BALANCE = "/user/balance"

        const val IN_COME = "/user/in_come"

        const val BANK = "/user/bank"

        const val WITH_DRAW = "/user/with_draw"

        const val RECORD = "/user/record"

        const val MESSAGE = "/user/message"

        const val SET_UP = "/user/set_up"

        const val RANK = "/user/user_rank"

        const val PROXY_CENTER = "/user/proxy_center"

        const val REPORT = "/user/report"
    }

    object App {

        const val H5 = "/app/html"

        const val H5_TEST = "/app/html_test"

        const val MainActivityPath = "/app/MainActivity"

        const val SELECT_LOCATION = "/app/select_location"
    }
}
