package com.my.data.util

import com.galvolia.MpchdLib
import com.my.data.BaseHost
import com.uduncloud.crypto.ChainLib

/**
 * Stateless wrappers over the ChainLib and MpchdLib singletons. The suspend variants never suspend
 * or switch dispatcher, so each native call runs on the caller's thread.
 */
class GlobalScopeUtils {
    companion object {
        /**
         * 估算带宽消耗
         *
         * @param parameter 参数
         * @param mainCoinType 主链类型
         * @param reserved 预留
         */
        suspend fun estimateBandwidthFun(
            parameter: String,
            mainCoinType: String,
            reserved: String
        ): String {
            // mainCoinType arrives as text and goes through toInt() before the library call, so a
            // non-numeric value such as "abc" throws NumberFormatException and the library is
            // never reached. The same holds for every wrapper here.
            return ChainLib.getInstance()
                .estimateBandwidth(parameter, mainCoinType.toInt(), reserved)
        }

        /**
         * 生成转账交易参数
         *
         * @param toAddress to地址
         * @param amount 转账金额
         * @param mainCoinType 主链类型
         */
        suspend fun transferParamsAbiFun(
            toAddress: String,
            amount: String,
            mainCoinType: String
        ): String {
            return ChainLib.getInstance().transferParamsAbi(toAddress, amount, mainCoinType.toInt())
        }

        /**
         * 验证地址.
         *
         * @param rAddress r地址
         * @param mainCoinType 主链类型
         */
        fun verifyAddressFun(rAddress: String, mainCoinType: String): String {
            return ChainLib.getInstance().verifyAddress(rAddress, mainCoinType.toInt())
        }

        /**
         * 生成交易详情
         *
         * @param param 交易参数
         * @param mainCoinType 主链类型
         */
        suspend fun buildRawTransactionFun(param: String, mainCoinType: String): String {
            return ChainLib.getInstance().buildRawTransaction(param, mainCoinType.toInt())
        }

        /**
         * Blocking twin of buildRawTransactionFun for callers outside a coroutine. It makes the
         * same call.
         */
        fun buildRawTransaction(param: String, mainCoinType: String): String {
            return ChainLib.getInstance().buildRawTransaction(param, mainCoinType.toInt())
        }


        /**
         * 获取某笔交易的签名概要.
         *
         * @param rawTx 交易详情
         * @param mainCoinType 主链类型
         */
        suspend fun rawTransactionSigningHashFun(rawTx: String, mainCoinType: String): String {
            // The library takes the coin type first and rawTx second, the reverse of this
            // wrapper's parameters. Keep that order when editing.
            return ChainLib.getInstance()
                .rawTransactionSigningHash(mainCoinType.toInt(), rawTx)
        }

        fun rawTransactionSigningHash(rawTx: String, mainCoinType: String): String {
            return ChainLib.getInstance()
                .rawTransactionSigningHash(mainCoinType.toInt(), rawTx)
        }

        /**
         * 获取批量交易的签名概要
         *
         * @param rawTx 交易详情列表
         * @param mainCoinType 主链类型
         * @param reserved 预留
         */
        suspend fun rawTransactionSigningHashesFun(
            rawTx: String,
            mainCoinType: String,
            reserved: String
        ): String {
            // Here too the coin type goes before rawTx, and reserved is passed last, unchanged.
            return ChainLib.getInstance()
                .rawTransactionSigningHashes(mainCoinType.toInt(), rawTx, reserved)
        }

        /**
         * MPC签名-单签名
         *
         * @param url    mpc服务器地址
         * @param keyshare keyshare加密密钥
         * @param payload  待签名消息
         * @param signCode 加密密钥
         * @param path path为派生key的路径
         */
        suspend fun signFun(
            url: String,
            keyshare: String,
            payload: String,
            signCode: String,
            path: String
        ): String {
            // Fills config with BaseHost.MPC_SIGN_CONFIG and, having six arguments, binds to the
            // six-parameter signFun overload below.
            return signFun(url, keyshare, BaseHost.MPC_SIGN_CONFIG, payload, signCode, path)
        }

        /**
         * url and signCode are nullable here and go to MpchdLib as given. The suspend signFun
         * requires them non-null.
         */
        fun sign(
            url: String?,
            keyshare: String,
            payload: String,
            signCode: String?,
            path: String
        ): String {
            return sign(url, keyshare, BaseHost.MPC_SIGN_CONFIG, payload, signCode, path)
        }

        /**
         * MPC签名-批签名
         *
         * @param url    mpc服务器地址
         * @param keyshare keyshare加密密钥
         * @param messages messages消息
         * @param signCode 加密密钥
         * @param paths paths为派生key的路径
         */
        fun batchSign(
            url: String?,
            keyshare: String,
            messages: String,
            signCode: String?,
            paths: String
        ): String {
            // Uses the same fixed BaseHost.MPC_SIGN_CONFIG as single signing. messages and paths
            // are passed through as single strings and are not parsed here.
            return MpchdLib.getInstance().signbatch(
                url,
                keyshare,
                BaseHost.MPC_SIGN_CONFIG,
                messages,
                signCode,
                paths
            )
        }

        /**
         * MPC签名-单签名
         *
         * @param url    mpc服务器地址
         * @param keyshare keyshare加密密钥
         * @param config 配置
         * @param message  待签名消息
         * @param signCode 加密密钥
         * @param path path为派生key的路径
         */
        suspend fun signFun(
            url: String,
            keyshare: String,
            config: String,
            message: String,
            signCode: String,
            path: String
        ): String {
            // Calls the blocking sign directly, so the whole MPC signing call runs on the
            // coroutine's current thread.
            return sign(url, keyshare, config, message, signCode, path)
        }

        fun sign(
            url: String?,
            keyshare: String,
            config: String,
            payload: String,
            signCode: String?,
            path: String
        ): String {
            return MpchdLib.getInstance()
                .sign(url, keyshare, config, payload, signCode, path)
        }

        /**
         * 插入签名
         *
         * @param result 签名结果
         * @param mainCoinType 主链类型
         * @param rawTx 交易详情
         */
        suspend fun insertSignatureFun(
            result: String,
            mainCoinType: String,
            rawTx: String
        ): String {
            // The library order is result, coin type, then rawTx, which matches this wrapper's
            // parameter order.
            return ChainLib.getInstance().insertSignature(result, mainCoinType.toInt(), rawTx)
        }

        fun insertSignature(result: String, mainCoinType: String, rawTx: String): String {
            return ChainLib.getInstance().insertSignature(result, mainCoinType.toInt(), rawTx)
        }

        /**
         * 插入多个签名
         *
         * @param signatures 签名结果列表
         * @param mainCoinType 主链类型
         * @param rawTx 交易详情
         * @param reserved 预留
         */
        suspend fun insertSignaturesFun(
            signatures: String,
            mainCoinType: String,
            rawTx: String,
            reserved: String
        ): String {
            return ChainLib.getInstance()
                .insertSignatures(signatures, mainCoinType.toInt(), rawTx, reserved)
        }

        /**
         * 创建mpc助记词
         *
         * @param mpcUrl mpc地址
         * @param config mpc配置
         * @param code 加密code
         */
        suspend fun keygenFun(mpcUrl: String, config: String, code: String): String {
            // Goes to MpchdLib. The no-argument keygenFun further down is a separate overload that
            // calls ChainLib instead.
            return MpchdLib.getInstance().keygen(mpcUrl, config, code)
        }


        /**
         * mkeygenFun 恢复mpc助记词
         *
         * @param mpcUrl mpc地址
         * @param config mpc配置
         * @param code 加密code
         * @param phrase 钱包私钥符串
         * @param passwd 助记词
         */
        suspend fun mkeygenFun(
            mpcUrl: String,
            config: String,
            code: String,
            phrase: String,
            passwd: String
        ): String {
            return MpchdLib.getInstance().mkeygen(mpcUrl, config, code, phrase, passwd)
        }

        /**
         * 创建助记词
         *
         * @param langCode 语言类型
         * @param size 助记词数量
         */
        suspend fun createMnemonicFun(langCode: String, size: Int): String {
            return ChainLib.getInstance().createMnemonic(langCode, size)
        }

        /**
         * 助记词校验
         *
         * @param createMnemonic 助记词
         */
        suspend fun parseMnemonicFun(createMnemonic: String): String {
            return ChainLib.getInstance().parseMnemonic(createMnemonic)
        }


        /**
         * 生成主xpub
         *
         * @param point point
         * @param chainCode chainCode
         */
        suspend fun generateMasterXpubFun(point: String, chainCode: String): String {
            return ChainLib.getInstance().generateMasterXpub(point, chainCode)
        }


        /**
         * 签名工具：生成交易私钥文件
         */
        fun keygenFun(): String {
            // Takes no arguments and calls ChainLib.keygen(), unlike the MPC keygenFun(mpcUrl,
            // config, code).
            return ChainLib.getInstance().keygen()
        }

        /**
         * 签名工具：json的摘要
         *
         * @param json json
         */
        fun jsonDigestFun(json: String): String {
            return ChainLib.getInstance().jsonDigest(json)
        }


        /**
         * 签名工具：签名
         *
         * @param privateKey 交易私钥文件
         */
        fun signFun(privateKey: String, data: String): String {
            // The library takes data first and privateKey second, the reverse of this wrapper's
            // parameters.
            return ChainLib.getInstance().sign(data, privateKey)
        }

        /**
         * 签名工具：哈希
         *
         * @param data 数据
         */
        fun hashFun(data: String): String {
            return ChainLib.getInstance().hash(data)
        }
    }

}
