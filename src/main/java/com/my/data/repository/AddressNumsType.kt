package com.my.data.repository

/**
 * Kind of change to an address count: renew, upgrade or downgrade.
 */
enum class AddressNumsType {
    //续费
    RENEW,
    //升级
    UPGRADE,
    //降级
    DWONGRADE,

}
