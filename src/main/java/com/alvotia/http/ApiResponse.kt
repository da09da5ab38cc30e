package com.alvotia.http

/** The server's answer: code 0 is ok, any other code comes with msg. */
class ApiResponse<T>(val code: Int, val msg: String, val data: T?)
