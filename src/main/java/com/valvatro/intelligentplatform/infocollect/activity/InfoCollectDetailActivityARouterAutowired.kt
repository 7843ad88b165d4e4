/*
 * Copies the "id" and "needLogin" intent extras into InfoCollectDetailActivity's fields when
 * ARouter injects it.
 */
package com.valvatro.intelligentplatform.infocollect.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" suffix on the target's class name
open class `InfoCollectDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as InfoCollectDetailActivity
    // When there are no extras or the key has no value, the field keeps its current value.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    substitute.needLogin = substitute.intent.extras?.getString("needLogin", substitute.needLogin) ?: substitute.needLogin
  }
}
