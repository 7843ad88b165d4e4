/*
 * Sales snapshot for one display category in one store: 14-day turnover, 7-day arrivals and 14-day
 * sales, all as BigDecimals that may be null.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.math.BigDecimal;

public class DisplaySaleInfoDTO {
    public String displayCode; //陈列编码
    public String displayName;//陈列名称
    public BigDecimal turnoverDays;//陈列-近14日周转
    public String storeCode; //门店编码
    public BigDecimal arrivalQuantity7d;//近7日到货数量
    public BigDecimal saleAmt14d;//近14日销售额

}
