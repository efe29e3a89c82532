/*
 * Sends text or a local image file to a remote translation endpoint and turns the JSON reply into
 * a result bean stamped with the current time. Both methods put the input, as text or Base64, and
 * the source and target codes from the config into a map of string arrays, add auth fields through
 * AuthV3Util with the YdKeys key and secret, then post it. A bean comes back only when its
 * errorCode is "0"; a thrown error or a missing image file returns null.
 */
package com.example.module_yd_translate.util

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.lib_ydutil.utils.AuthV3Util
import com.example.lib_ydutil.utils.FileUtil
import com.example.lib_ydutil.utils.HttpUtil
import com.example.lib_ydutil.utils.YdKeys
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.LazyThreadSafetyMode

class TranslateManager {

    private val TAG = "TranslateManager"

    companion object {
        /**
         * Built on first access; SYNCHRONIZED mode gives concurrent first callers the same single
         * instance.
         */
        val instance: TranslateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TranslateManager()
        }
    }

    fun translate(txt: String, config: TranslateConfig): TextTransResultBean? {
        try {
            Log.d(TAG, "translate: 翻译配置=" + config)
            val paramsMap = HashMap<String, Array<String>>()
            // 这个数组中可以放多个参数值，这个按照文档来处理
            paramsMap["q"] = arrayOf(txt)
            paramsMap["from"] = arrayOf(config.from.code)
            paramsMap["to"] = arrayOf(config.to.code)
            // Runs only after q, from and to are in the map, since it receives the filled map.
            AuthV3Util.addAuthParams(YdKeys.getKey(), YdKeys.getSecret(), paramsMap)
            // doPost hands back the reply bytes directly, so this call waits for the network
            // response.
            val result = HttpUtil.doPost("https://openapi.youdao.com/api", null, paramsMap, "application/json")
            Log.d(TAG, "translateText: 翻译返回=" + String(result, StandardCharsets.UTF_8))
            var textTransResultBean = GsonUtils.fromJson(String(result, StandardCharsets.UTF_8), TextTransResultBean::class.java)
            if ("0" == textTransResultBean.errorCode && textTransResultBean != null) {
                // Local receipt time in epoch milliseconds, not a time taken from the reply.
                textTransResultBean.stamp = System.currentTimeMillis()
                Log.d(TAG, "translateText: textTransResultBean=" + textTransResultBean)
                return textTransResultBean
            }
        } catch (ex: Throwable) {
            // Catching Throwable also turns JSON parse errors and network failures into a null
            // result.
            Log.i(TAG, "translateText: ex:" + ex.message)
            return null
        }
        return null
    }

    fun translatePic(picPath: String, config: TranslateConfig): PicTransResultBean? {
        try {
            Log.d(TAG, "translate: 翻译配置=" + config)
            val paramsMap = HashMap<String, Array<String>>()
            val file= File(picPath)
            //文件不存在，直接返回
            if(!file.exists())
            {
                return null
            }
            // 这个数组中可以放多个参数值，这个按照文档来处理
            val imgBase64 = FileUtil.loadMediaAsBase64(picPath)
            // A null Base64 result throws here, and the catch below turns that into a null return.
            paramsMap["q"] = arrayOf(imgBase64!!)
            paramsMap["from"] = arrayOf(config.from.code)
            paramsMap["to"] = arrayOf(config.to.code)
            //1:返回完整json，0或null:只返回图片文件
            paramsMap["type"] = arrayOf("1")
            //1:渲染(渲染后的图),0不渲染，返回json的data节点中按照语种进行json区分 ["1"]
            paramsMap["render"] = arrayOf("1")
            AuthV3Util.addAuthParams(YdKeys.getKey(), YdKeys.getSecret(), paramsMap)
            val result = HttpUtil.doPost("https://openapi.youdao.com/ocrtransapi", null, paramsMap, "application/json")
            val resultTxt=String(result, StandardCharsets.UTF_8)
            Log.d(TAG, "translatePic: 翻译返回=" + resultTxt)

            var imgTransResultBean = GsonUtils.fromJson(resultTxt, PicTransResultBean::class.java)

            if ("0" == imgTransResultBean.errorCode && imgTransResultBean != null) {
                imgTransResultBean.stamp= System.currentTimeMillis()
                Log.d(TAG, "translatePic: imgTransResultBean=" + imgTransResultBean)
                return imgTransResultBean
            }
        } catch (ex: Throwable) {
            Log.i(TAG, "translatePic: ex:" + ex.message)
            return null
        }
        return null
    }
}
