/*
 * Checks how BaseViewModel.flowRequest turns a backend answer into an emitted value or a thrown
 * exception. A backend stub is started before each test and stopped after it. One test signs in
 * through the real login call and reads the first emitted value. The others hand flowRequest a
 * ready-made BaseResponse and check which exception the flow throws when collected.
 */
package com.valvatro.intelligentplatform.base

import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.base.exception.NonToastNetworkException
import com.valvatro.intelligentplatform.base.exception.StoreLossException
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.utils.AESUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendStub

/** How the view models judge a backend answer (BaseViewModel.flowRequest). */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private lateinit var backend: BackendStub
    private lateinit var vm: BaseViewModel

    @Before
    fun setUp() {
        backend = BackendEnv.start()
        vm = BaseViewModel()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds the login body as the app does: the password goes through AESUtil.encryptOS before
     * makeRequestBody wraps the map.
     */
    private fun signIn(password: String) = vm.makeRequestBody(
        mapOf("username" to "manager01", "password" to AESUtil.encryptOS(password), "version" to "2.6.1")
    )

    /**
     * Runs the suspend block under runBlocking and returns what it threw, or null when it finished
     * normally.
     */
    private fun failureOf(block: suspend () -> Unit): Throwable? = runBlocking {
        try {
            block()
            null
        } catch (e: Throwable) {
            e
        }
    }

    @Test
    fun code200IsEmitted() = runBlocking {
        val answer = vm.flowRequest(false) { login(signIn("Pass@1234")) }.first()
        assertEquals("manager01", answer.data.loginName)
    }

    @Test
    fun msgCode10207EndsWithoutToast() {
        val answer = BaseResponse<Any>().apply {
            code = "400"
            msgCode = 10207
            msg = "单据已被他人处理"
        }
        // A non-200 code that carries msgCode 10207 must end the flow with
        // NonToastNetworkException, so no toast is shown for it.
        val e = failureOf { vm.flowRequest(false) { answer }.first() }
        assertTrue(e is NonToastNetworkException)
    }

    @Test
    fun codes601To605BecomeStoreLossException() {
        val answer = BaseResponse<Any>().apply {
            code = "603"
            msg = """{"title":"超出库存","content":["G001","G002"]}"""
        }
        val e = failureOf { vm.flowRequest(false) { answer }.first() }
        // The cast fails the test unless a StoreLossException came out; its msg JSON has been
        // parsed into a title and a content list.
        e as StoreLossException
        assertEquals("603", e.costumeCode)
        assertEquals("超出库存", e.msg.title)
        assertEquals(listOf("G001", "G002"), e.msg.content)
    }
}
