/*
 * Exposes a one-shot, high-accuracy AMap location request to web page JavaScript and sends the
 * result back as a JSON map through a registered callback. The constructor configures the location
 * client and leaves it stopped. When the page calls getLocationAction, the work is posted to the
 * main thread and location permissions are requested. It then either starts the client or reports
 * the refusal at once. Both outcomes reach mCallBack under the name receiveLocation, so results
 * are only logged until setCallBack has been called.
 */
package com.valvatro.intelligentplatform.jsbridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.webkit.JavascriptInterface
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LocationJsBridge(val context: Context) : IBridge {
    var locationOption: AMapLocationClientOption
    var mLocationClient: AMapLocationClient
    /**
     * JavaScript interface methods run on a WebView background thread, so the permission request
     * and client start are posted to the main looper through this handler.
     */
    var handler = Handler(Looper.getMainLooper())

    companion object {
        // Function name passed with every location payload, whether the fix succeeded, failed or
        // was refused.
        val CALLBACK_LOCATION = "receiveLocation"

        val BRIDGE_TAG = "intshelfLocation"
    }

    /**
     * Stays null until setCallBack is called, so earlier results are logged and then dropped.
     */
    var mCallBack: IBridge.CallBack? = null

    init {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY")
        mLocationClient = AMapLocationClient(context)
        // Builds the payload for every fix, and longitude, latitude and address are filled in even
        // when the fix reports an error.
        mLocationClient.setLocationListener { location ->
            val map: ArrayMap<String, String> = ArrayMap()
            map["longitude"] = location.getLongitude().toString()
            map["latitude"] = location.getLatitude().toString()
            map["address"] = location.getAddress()
            // Error code 12 becomes errorCode "1", the same code used for a permission refusal.
            // Any other nonzero code becomes "2", and success gives "0" with no errorMsg key.
            if (location.errorCode != 0) {
                LogUtils.d("code : " + location.errorCode + " , info: " + location.errorInfo)
                if (location.errorCode == 12) {
                    map["errorCode"] = "1"
                    map["errorMsg"] = location.errorInfo
                } else {
                    map["errorCode"] = "2"
                    map["errorMsg"] = location.errorInfo
                }
            } else {
                map["errorCode"] = "0"
            }

            LogUtils.d("定位信息：" + GsonUtils.toJson(map))
            mCallBack?.callBack(CALLBACK_LOCATION, GsonUtils.toJson(map))
        }
        locationOption = AMapLocationClientOption()
        //设置定位场景：签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // 高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //获取一次定位结果
        locationOption.isOnceLocation = true
        //获取最近精度最高的一次定位结果：
        locationOption.isOnceLocationLatest = true
        //设置是否需要显示地址信息
        locationOption.isNeedAddress = true
        // 设置是否允许模拟定位
        locationOption.setMockEnable(false)
        //设置是否开启缓存
        locationOption.isLocationCacheEnable = false
        mLocationClient.setLocationOption(locationOption)
        // 先停止定位
        mLocationClient.stopLocation()
    }

    @JavascriptInterface
    fun getLocationAction() {
        LogUtils.d("H5 请求定位开始")
        handler.post {
            val rxPermission = RxPermissions(context as Activity)
            rxPermission
                .request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                )
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // Requesting several permissions together emits one Boolean, which is true
                    // only when all of them were granted.
                    override fun onNext(t: Boolean) {
                        if (t) {
                            mLocationClient.startLocation()
                        } else {
                            val map: ArrayMap<String, String> = ArrayMap()
                            // A refusal sends zero coordinates and an empty address, so the page
                            // must check errorCode before using them.
                            map["longitude"] = "0"
                            map["latitude"] = "0"
                            map["address"] = ""
                            map["errorCode"] = "1"
                            map["errorMsg"] = "用户拒绝权限申请"
                            LogUtils.d("定位失败：" + GsonUtils.toJson(map))
                            mCallBack?.callBack(CALLBACK_LOCATION, GsonUtils.toJson(map))
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                })
        }
    }

    override fun getBridgeTag(): String {
        return BRIDGE_TAG
    }


    override fun setCallBack(callBack: IBridge.CallBack?) {
        mCallBack = callBack
    }

    /**
     * 检测是否是自己Activity的回传requestCode
     */
    override fun checkRequestCode(code: Int): Boolean {
        // This bridge handles no activity results, so every request code is declined.
        return false
    }

    /**
     * 获取回传给js的function名称
     */
    override fun getJsCallBackFunc(resquestCode: Int): String {
        return ""
    }
}
