package com.my.data.repository

/**
 * Order kinds for version changes, then for address-count changes.
 */
enum class CREATEORDER {

    //版本升级
    VERSIONUPGRADE,
    //版本续费
    VERSIONRNEW,
    //版本扩容
    DILATATION,
    //地址数升级
    ADDRESSNUMUPGRADE,
    //地址数降级
    ADDRESSNUMDOWNGRADE,
    //地址数续费
    ADDRESSNUMRENEW,

}
