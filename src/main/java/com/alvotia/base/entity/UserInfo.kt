package com.alvotia.base.entity

/**
 * Data of the signed-in user, kept as JSON by UserServiceImpl; logout publishes an instance with
 * every field null.
 */
class UserInfo(
    var id: String? = null,
    var token: String? = null,
    var user_nicename: String? = null,
    var avatar: String? = null
)
