/*
 * POST bodies are read as ISO-8859-1, so multipart bytes pass through unchanged. Each part is
 * stored as upload/<count>_<field name> and returned as its URL, while other bodies are parsed as
 * URL-encoded forms. A failed check throws IllegalStateException, which is answered as code 1 with
 * its message. Uploads and the order counter outlive a test, since start reseeds only the user.
 */
package com.alvotia.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID

/** Stand-in for the API server (http://server.example/): data in memory, answers {code, msg, data}, 0 for ok. */
object ApiServer {
    private var server: HttpServer? = null
    lateinit var url: String
    var user: MutableMap<String, String>? = null
    private lateinit var config: Map<String, String>
    private val files = mutableMapOf<String, ByteArray>()
    private val goods = mapOf("G1001" to 99.0)
    private var orders = 0

    /** Starts once on a free local port, points the app at it (api.url), and seeds the user afresh. */
    @Synchronized
    fun start() {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { handle(it) }
                start()
                url = "http://127.0.0.1:${address.port}/"
            }
            System.setProperty("api.url", url)
            config = mapOf("apk_ver" to "1.1.0", "apk_des" to "修复问题", "nb_apk_link" to url + "update.apk", "cash_price_max" to "5000")
        }
        user = mutableMapOf("id" to "1", "token" to "token-1", "user_nicename" to "Tester", "avatar" to url + "avatar.png")
    }

    /** GET serves uploads and stubs/www; POST answers the service of the query, or of the path. */
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.substring(1)
        var out = files[path] ?: File("stubs/www", path).takeIf { it.isFile }?.readBytes()
        if (ex.requestMethod == "POST") {
            val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val stored = if (!type.startsWith("multipart/")) emptyList() else body.split("--" + type.substringAfter("boundary=")).mapNotNull { part ->
                val head = part.indexOf("\r\n\r\n").takeIf { it > 0 } ?: return@mapNotNull null
                val name = "upload/${files.size}_" + part.substring(0, head).replace(Regex("(?s).*name=\"([^\"]*)\".*"), "$1")
                files[name] = part.substring(head + 4, part.length - 2).toByteArray(Charsets.ISO_8859_1)
                mapOf("url" to url + name)
            }
            val form = body.split("&").filter { stored.isEmpty() && "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val signedIn = user?.get("token") == ex.requestHeaders.getFirst("token")
            val answer = try {
                mapOf("code" to 0, "msg" to "", "data" to answer(ex.requestURI.query?.removePrefix("service=") ?: path, signedIn, form, stored))
            } catch (refused: IllegalStateException) {
                mapOf("code" to 1, "msg" to refused.message)
            }
            out = Gson().toJson(answer).toByteArray()
        }
        ex.sendResponseHeaders(if (out == null) 404 else 200, out?.size?.toLong() ?: -1)
        out?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun answer(service: String, signedIn: Boolean, form: Map<String, String>, stored: List<Map<String, String>>): Any? {
        // Charge orders and the goods and User services require the token header to equal the
        // seeded user's token.
        check(signedIn || !service.matches(Regex("Charge.get(Ali|Wx)Order|goods\\..*|User\\..*"))) { "请先登录" }
        val money = form["money"]?.toDouble() ?: 0.0
        val max = config.getValue("cash_price_max")
        return when (service) {
            "Charge.getAliOrder", "Charge.getWxOrder" -> {
                check(money > 0) { "请输入正确的金额" }
                check(money <= max.toDouble()) { "单笔充值不能超过${max}元" }
                order(service, "C${++orders}", money)
            }
            "goods.getAliOrder", "goods.getWxOrder" -> order(service, form.getValue("order_no"), checkNotNull(goods[form["order_no"]]) { "订单不存在" })
            "Home.getAreaAll" -> if (form["citylevel"] == "2") listOf(mapOf("id" to "11", "name" to "朝阳区"))
                else listOf(mapOf("id" to "1", "name" to "北京"), mapOf("id" to "2", "name" to "上海"))
            "Home.getConfig" -> config
            "Charge.getMoneyList" -> mapOf("list" to listOf(10, 50, 100))
            "User.updateAvatar" -> mapOf("avatar" to stored[0].getValue("url")).also { user!!.putAll(it) }
            "User.destroyAccount" -> null.also { user = null }
            else -> stored.singleOrNull() ?: stored
        }
    }

    /** Alipay's order string, or WeChat's pay parameters signed over their sorted values. */
    private fun order(service: String, orderNo: String, money: Double): Map<String, String> {
        if (service.endsWith("AliOrder")) return mapOf("orderInfo" to "out_trade_no=$orderNo&total_amount=${"%.2f".format(Locale.US, money)}")
        val pay = sortedMapOf("appid" to "YOUR_WX_APP_ID", "partnerid" to "1900000001", "prepayid" to "wx$orderNo", "package" to "Sign=WXPay",
            "noncestr" to UUID.randomUUID().toString().take(8), "timestamp" to "${System.currentTimeMillis() / 1000}")
        return pay + ("sign" to UUID.nameUUIDFromBytes(pay.toString().toByteArray()).toString().replace("-", ""))
    }
}
