/*
 * Holds the avatar url returned by updateAvatar, or null when it is absent.
 */
package com.elravo.user.bank

class UpdateAvatarBean(val avatar: String? = null)
