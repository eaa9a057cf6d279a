/*
 * Immutable value holder pairing an integer type and icon with text.
 */
package com.my.data.bean

data class UserInfoBean(val type:Int, val icon:Int, val txt:String)
