/*
 * Three refresh states: the original state, payment succeeded, payment cancelled.
 */
package com.my.data.repository

enum class OrderRefresh {

    ORIGINAL,
    //支付成功
    PAYSUCCESS,
    //支付取消
    PAYCANCEL,
}
