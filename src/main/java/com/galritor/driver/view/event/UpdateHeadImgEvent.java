/*
 * Serializable event carrying an int code (default 0) and an optional string. The constructors set
 * neither, just the code, or both.
 */
package com.galritor.driver.view.event;

import java.io.Serializable;

public class UpdateHeadImgEvent implements Serializable {
    public int type = 0;
    public String headImg ;
    public UpdateHeadImgEvent(){
    }
    public UpdateHeadImgEvent(int type){
        this.type = type;
    }

    public UpdateHeadImgEvent(int type,String headImg){
        this.type = type;
        this.headImg = headImg ;
    }
}
