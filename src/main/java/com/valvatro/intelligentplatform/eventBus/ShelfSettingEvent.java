/*
 * Mutable message object bundling two ShelfInfoBean references, the current one and the one from
 * before cropping, along with three ints. Every field is private and reached only through a plain
 * getter and setter, with no validation. Unset ints therefore read as zero and unset beans as
 * null.
 */
package com.valvatro.intelligentplatform.eventBus;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

public class ShelfSettingEvent {
    private ShelfInfoBean shelfInfoBean;
    private ShelfInfoBean preShelfInfoBean;//裁切前的原始数据

    /**
     * No status values are defined here; what each one means is settled by the code that sends and
     * handles the event.
     */
    private int status;
    private int fragmentFloor;//裁切图片后返回当前的货层位置
    private int cropNum;//裁切个数

    public void setShelfInfoBean(ShelfInfoBean shelfInfoBean){
        this.shelfInfoBean = shelfInfoBean;
    }
    public ShelfInfoBean getShelfInfoBean(){
        return shelfInfoBean;
    }

    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return status;
    }

    public int getFragmentFloor() {
        return fragmentFloor;
    }

    public void setFragmentFloor(int fragmentFloor) {
        this.fragmentFloor = fragmentFloor;
    }

    public void setCropNum(int cropNum) {
        this.cropNum = cropNum;
    }

    public int getCropNum() {
        return cropNum;
    }

    public void setPreShelfInfoBean(ShelfInfoBean preShelfInfoBean){
        this.preShelfInfoBean = preShelfInfoBean;
    }

    public ShelfInfoBean getPreShelfInfoBean(){
        return preShelfInfoBean;
    }

}
