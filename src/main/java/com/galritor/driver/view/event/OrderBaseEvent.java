/*
 * Event object carrying a single public int code that defaults to 0.
 */
package com.galritor.driver.view.event;

public class OrderBaseEvent {
    public int type = 0;

    public OrderBaseEvent(){
    }
    public OrderBaseEvent(int type){
        this.type = type ;
    }

}
