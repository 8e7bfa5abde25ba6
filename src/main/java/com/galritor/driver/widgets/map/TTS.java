/*
 * Declares speech playback: init, playText, stopSpeak, destroy, and an ICallBack completion
 * callback.
 */
package com.galritor.driver.widgets.map;

public interface TTS {

	
	public void playText(String text);
	public void init();
	public boolean isPlaying();
	public void stopSpeak();
	public void destroy();
	public void setCallback(ICallBack callback);
	
}
