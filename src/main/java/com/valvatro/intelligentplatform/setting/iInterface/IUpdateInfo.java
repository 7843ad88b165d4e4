/*
 * Callback reporting whether the update presenter's version fetch succeeded.
 */
package com.valvatro.intelligentplatform.setting.iInterface;

public interface IUpdateInfo {

    void updateInfoRes(boolean vailable);
}
