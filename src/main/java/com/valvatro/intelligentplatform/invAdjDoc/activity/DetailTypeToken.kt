/*
 * Gson type token whose superclass type argument captures TemplateTypeDetailBean.Detail.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import com.google.gson.reflect.TypeToken
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean

class DetailTypeToken : TypeToken<TemplateTypeDetailBean.Detail>() {
}
