/*
 * User profile kept at users/<uid>; the subscription end is in epoch milliseconds.
 */
package com.zentania.dt11.app.models

class ModelUser {
    var name: String? = null
    var number: String? = null
    var email: String? = null
    var isBlocked = false
    var isAdmin = false
    var subscriptionEndDateLong = 0L
}
