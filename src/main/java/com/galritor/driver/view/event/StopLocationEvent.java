/*
 * Empty class; MainActivity posts it and also receives it to stop location updates.
 */
package com.galritor.driver.view.event;

public class StopLocationEvent {
}
