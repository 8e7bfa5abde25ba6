/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package com.galritor.driver.view.event;

public class ContactFinishEvent {
}
