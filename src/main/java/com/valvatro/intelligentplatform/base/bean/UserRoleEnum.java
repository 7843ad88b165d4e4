/*
 * Defines the user roles, each with a display label and an integer sequence, and maps an integer
 * back to its role by a linear search that falls back to OTHER.
 */
package com.valvatro.intelligentplatform.base.bean;

import java.io.Serializable;

/**
 * 角色枚举
 */
public enum UserRoleEnum implements Serializable {
    SHOP_MANAGER("店长", 0),
    AREA_MANAGER("区域经理", 1), // 区域经理
    BIG_AREA_MANAGER("大区经理", 2),// 大区经理
    PRODUCT_OPERATION_SPECIALIST ("商品运营专员", 3), //商品运营专员
    PRODUCT_OPERATION_MANAGER("商品运营主管",4),//商品运营主管
    PRODUCT_OPERATION_MANAGER2("商品运营经理",5),//商品运营经理
    SHOP_ASSISTANT("店员",6),
    OTHER("其他",7),
    ;


    private String displayName;
    private int sequence;

    UserRoleEnum(String displayName, int sequence) {
        this.displayName = displayName;
        this.sequence = sequence;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSequence() {
        return sequence;
    }

    // 根据 sequence 查找对应的角色
    public static UserRoleEnum getBySequence(int sequence) {
        // Sequences 0 to 7 are unique, so the first match is the only one: 3 gives
        // PRODUCT_OPERATION_SPECIALIST, while 9 or -1 finds nothing and gives OTHER, never null.
        for (UserRoleEnum sourceEnum : UserRoleEnum.values()) {
            if (sourceEnum.getSequence() == sequence) {
                return sourceEnum;
            }
        }
        return OTHER; // 未找到时返回 OTHER
    }
}
