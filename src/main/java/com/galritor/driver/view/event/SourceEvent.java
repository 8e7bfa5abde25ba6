/*
 * Holds one public, mutable int code that is 0 unless given.
 */
package com.galritor.driver.view.event;

public class SourceEvent {
    public int type =0;

    public SourceEvent(){
    }
    public SourceEvent(int type){
        this.type = type ;
    }
}
