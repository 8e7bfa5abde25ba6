package com.galritor.driver.widgets.map;

/**
 * 播放语音后状态返回参数
 */
public interface ICallBack {

    /**
     * 播放语音后状态返回参数
     *
     * @param type 状态
     */
    public void onCompleted(int type);
}
