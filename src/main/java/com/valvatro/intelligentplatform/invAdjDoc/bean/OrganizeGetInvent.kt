/*
 * BaseBean response whose data map starts empty, not null, and holds string-typed stock figures
 * per string key.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

import java.util.HashMap

class OrganizeGetInvent  : BaseBean() {
    var data:HashMap<String,Data> = HashMap()
    data class Data(val availableInvent:String,val hqInvent:String, val inTransitInvent:String, val inventoryNum:String, val skuCode:String, val storeCode:String, val trialInvent:String)
}
