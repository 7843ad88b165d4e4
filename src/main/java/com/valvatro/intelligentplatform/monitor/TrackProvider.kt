/*
 * Queues tracking events in memory, mirrors the queue to a JSON file in the app's external data
 * directory, and uploads it through TrackEventPresenter. onInit must be called before onEvent.
 * Each onEvent appends one event, trims the queue, saves it, posts every queued event in turn and
 * then saves only the events that were not accepted. The Mutex makes loading, appending and
 * uploading run one at a time.
 */
package com.valvatro.intelligentplatform.monitor

import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.valvatro.intelligentplatform.base.exception.ToastNetworkException
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.monitorlib.core.ITrackProvider
import com.valvatro.monitorlib.core.TrackParams
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

/**
 * desc   : 通用埋点上传
 */
class TrackProvider(override var enabled: Boolean = true, override var name: String = "通用埋点上传") :
    ITrackProvider {

    /**
     * One queued event, serialized to and from the save file by Gson.
     */
    data class UploadTrackBean(val eventName: String, val params: TrackParams)

    lateinit var mPresenter: TrackEventPresenter
    lateinit var data: MutableList<UploadTrackBean>
    /**
     * With a threshold of 1, every onEvent uploads the whole queue.
     */
    val uploadSize = 1
    val editLock = Mutex()
    val MONITOR_LOG_SAVE_PATH: String =
        PathUtils.getExternalAppDataPath() + "/monitor_data.txt"

    override fun onInit() {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The Mutex is taken before onInit returns, so the withLock section in onEvent
            // waits until the saved queue is loaded.
            editLock.withLock {
                // With UNDISPATCHED start the lock is taken on the caller's thread; yield then
                // suspends, so the file work below runs on GlobalScope's default dispatcher
                // instead of blocking onInit's caller.
                yield()
                mPresenter = TrackEventPresenter()
                val file = File(MONITOR_LOG_SAVE_PATH)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val jsonData: String = FileIOUtils.readFile2String(file)
                // An empty file gives an empty queue, and so does unparseable content, which the
                // next save then overwrites.
                data =
                    if (!TextUtils.isEmpty(jsonData)) try {
                        GsonUtil.getGsonList(jsonData, UploadTrackBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mutableListOf()
                    } else mutableListOf()
            }

        }
    }


    override fun onEvent(eventName: String, params: TrackParams) {
        GlobalScope.launch(Dispatchers.IO) {
            editLock.withLock {
                try {
                    LogUtils.d(name, "事件保存到本地：$eventName, params:$params")
                    // data is lateinit and set by the coroutine started in onInit, which holds
                    // editLock until it is set.
                    data.add(UploadTrackBean(eventName, params))
                    // Keeps the newest 100 events by dropping from the front; at 101 entries index
                    // 0 is removed.
                    while (data.size > 100) {
                        data.removeAt(0)
                    }
                    // Saving before the upload means queued events are still on disk if the
                    // process dies while the calls are blocking.
                    FileIOUtils.writeFileFromString(MONITOR_LOG_SAVE_PATH, GsonUtils.toJson(data))
                    if (data.size >= uploadSize) {
                        var successData = mutableListOf<UploadTrackBean>()
                        data.forEach { bean ->
                            LogUtils.d(name, "开始上传事件：$eventName, params:$params")
                            val call = mPresenter.postEvent(TrackEventReq.getReq(bean.eventName, bean.params))
                            // Each event has its own try, so a failed call leaves that event
                            // queued and the loop goes on to the next one.
                            try {
                                call.execute().body()?.let {
                                    // Only code "200" counts as accepted; any other code, or a
                                    // null body, throws and is caught just below.
                                    if (it.code == "200") {
                                        LogUtils.d(name, "上传事件成功：$eventName, params:$params")
                                        successData.add(bean)
                                        // Passes the server's eventId to TrackEventReq before the
                                        // next event is posted.
                                        TrackEventReq.setPreEventId(it.data.eventId)
                                    } else throw ToastNetworkException(it.msg)
                                } ?: kotlin.run { throw ToastNetworkException("网络异常请重试") }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtils.d(name, "上传事件网络请求失败：$eventName, params:$params, msg:${e.message}")
                            }
                        }
                        // removeAll compares by data-class equality, so every entry equal to an
                        // accepted one is removed.
                        data.removeAll(successData)
                        FileIOUtils.writeFileFromString(
                            MONITOR_LOG_SAVE_PATH,
                            if (ListUtils.isEmptyList(data)) "" else GsonUtils.toJson(data)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.d(name, "上传事件失败：$eventName, params:$params, msg:${e.message}")
                    // The delay runs while the lock is still held, so the next waiting onEvent
                    // starts at least one second later.
                    delay(1000)
                }
            }
        }
    }


}
